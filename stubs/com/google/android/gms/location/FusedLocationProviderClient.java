// Stand-in for Google Play services' fused location provider, which runs in Google's apps: it hands
// the callback the device's location as Android's LocationManager reports it, the last known fix
// first, then each update from the enabled providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final HashMap<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Throws SecurityException, as LocationManager does, when no location permission is held. */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) looper = Looper.myLooper();
        Handler handler = new Handler(looper);
        LocationListener listener = location -> deliver(callback, location);
        listeners.put(callback, listener);
        Location lastKnown = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                lastKnown = location;
            }
            locationManager.requestLocationUpdates(provider, request.intervalMillis, 0, listener, looper);
        }
        if (lastKnown != null) {
            Location first = lastKnown;
            handler.post(() -> deliver(callback, first));
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
    }

    private void deliver(LocationCallback callback, Location location) {
        // Updates that arrive after removeLocationUpdates are dropped
        if (listeners.containsKey(callback)) {
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }
    }
}
