// Stand-in for Firebase Analytics, whose server is not reachable here: properties stay on the device.
package com.google.firebase.analytics;

import android.content.Context;

import java.util.HashMap;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    final HashMap<String, String> userProperties = new HashMap<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
