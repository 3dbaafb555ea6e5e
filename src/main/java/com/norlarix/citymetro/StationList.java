/*
 * Shows a list of stations in one of several modes chosen by the "stationListCalledFrom" intent
 * extra: picking a from or to station with a search filter, listing the stations nearest the
 * device, or showing the stations of a route branch or of a whole line. It reads the static maps
 * in Main and closes at once if any of them is empty. Rows come either from DBOps.getLineDetails
 * through getStations or from the location callback; both fill lineDetailsList and then call
 * setStations, which builds a new adapter over it. Nearby mode starts with a permission request
 * whose result taps the location button, which starts location updates; the callback stops them
 * after the first fix. For a route with timetable data, a button opens a separate timetable app or
 * offers to install it.
 */
package com.norlarix.citymetro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TreeMap;

public class StationList extends AppCompatActivity
{
    // UI
    RecyclerView rvStations;
    /**
     * Replaced with a new instance every time setStations runs; the search listener filters
     * whichever instance is current and does nothing while this is still null.
     */
    stationsRecyclerViewAdapter rvStationsAdapter;
    TextView tvLineName, tvLatitude, tvLongitude, tvLocation;
    SearchView searchView;
    ConstraintLayout clLocation;
    ProgressBar progressBar;
    ImageButton ibLocation;
    Button btTimeTable;
    // app
    String stationListCalledFrom, installSource, toStn, fromStn, line, branch, toStnNumber, fromStnNumber, ascDesc = "ASC";
    /**
     * Filled only in route mode; the timetable button shows only when all three are non-empty, and
     * its click sends them as extras.
     */
    String ttLine, ttFromStn, ttToStn;
    /**
     * Static and read only in route mode, after the list loads; when non-empty it replaces the
     * route text in the line header.
     */
    public static String loopDirectionStr;
    /**
     * Each entry is one row for the adapter; the location callback writes entries with
     * "recordType" set to "stn" and "value" set to a station code.
     */
    ArrayList<HashMap<String, String>> lineDetailsList = new ArrayList<>();
    // db
    DBOps db;
    // location
    Timer locationRequestTimer;
    SharedPreferences defaultSettings;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    /**
     * Registered in onCreate, before the activity starts, because the activity result API accepts
     * registration only before the STARTED state.
     */
    ActivityResultLauncher<String[]> locationPermissionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);

        // The lookups below index these maps directly, so if any of them is empty the activity
        // closes without building its screen.
        if(Main.linesInfoMap.size() == 0 || Main.linesBranchesInfoMap.size() == 0 || Main.stationsInfoMap.size() == 0)
        {
            finish();
        }
        else
        {
            defaultSettings = getSharedPreferences("localPreferences", MODE_PRIVATE);

            // get intent params
            Intent thisIntent = getIntent();
            // Any extra may be null; line and branch choose which records getStations loads, and
            // the two station numbers bound the range and set the direction.
            line = thisIntent.getStringExtra("line");
            branch = thisIntent.getStringExtra("branch");
            fromStn = thisIntent.getStringExtra("fromStn");
            fromStnNumber = thisIntent.getStringExtra("fromStnNumber");
            toStn = thisIntent.getStringExtra("toStn");
            toStnNumber = thisIntent.getStringExtra("toStnNumber");
            // The switch below runs on this value, so a null here throws a NullPointerException
            // there, since a switch on a null String does that.
            stationListCalledFrom = thisIntent.getStringExtra("stationListCalledFrom");

            tvLineName = findViewById(R.id.tvLineName);
            searchView = findViewById(R.id.searchView);
            clLocation = findViewById(R.id.clLocation);
            ibLocation = findViewById(R.id.ibLocation);
            tvLatitude = findViewById(R.id.tvLatitude);
            tvLongitude = findViewById(R.id.tvLongitude);
            tvLocation = findViewById(R.id.tvLocation);
            progressBar = findViewById(R.id.progressBar);
            rvStations = findViewById(R.id.rvStations);
            btTimeTable = findViewById(R.id.btTimeTable);

            // The address line stays hidden until the geocoder returns an address.
            tvLocation.setVisibility(View.GONE);

            // location
            locationPermissionRequest = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result ->
                {
                    // A permission missing from the result map gives null, which is why both
                    // checks test for null before unboxing.
                    Boolean fineLocationGranted = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
                    Boolean coarseLocationGranted = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);

                    // Either grant runs the same path as a manual tap on the location button; with
                    // neither, requestLocationAccess shows a dialog that closes the screen.
                    if (fineLocationGranted != null && fineLocationGranted)
                    {
                        // permission granted - fine location
                        ibLocation.performClick();
                    }
                    else if (coarseLocationGranted != null && coarseLocationGranted)
                    {
                        // only approximate location access granted
                        ibLocation.performClick();
                    }
                    else
                    {
                        // no location access granted.
                        requestLocationAccess();
                    }
                });
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // Runs on each location update; it reads from the views and the station maps and
            // rewrites lineDetailsList.
            locationCallback = new LocationCallback()
            {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult)
                {
                    // Each location in the batch repeats the whole lookup, and the last one
                    // processed decides the list and the coordinates shown.
                    for (Location location : locationResult.getLocations())
                    {
                        String myLat = String.valueOf(location.getLatitude());
                        // The coordinate text is cut to ten characters for display, so
                        // "19.0760123456" becomes "19.0760123"; the full double is still used for
                        // distances.
                        if(myLat.length() > 10)
                            myLat = myLat.substring(0, 10);

                        String myLng = String.valueOf(location.getLongitude());
                        if(myLng.length() > 10)
                            myLng = myLng.substring(0, 10);

                        tvLatitude.setText(String.format("%s: %s", getResources().getString(R.string.latitude), myLat));
                        tvLongitude.setText(String.format("%s: %s", getResources().getString(R.string.longitude), myLng));
                        // Undoes the disabled button and the progress bar set up in the click
                        // handler.
                        ibLocation.setEnabled(true);
                        progressBar.setVisibility(View.GONE);

                        // Updates stop after the first fix, so each tap gives one lookup; tapping
                        // again registers the callback anew.
                        fusedLocationClient.removeLocationUpdates(locationCallback);

                        // get nearest stations
                        TreeMap<Double, String> stationsByDistance = new TreeMap<>();
                        HashMap<String, String> stationRecord, stationInfoMap = new HashMap<>();
                        double disDiff;
                        // Every code in the selection list must have a stationsInfoMap entry with
                        // numeric latitude and longitude, or this loop throws. Distance is the sum
                        // of the absolute degree differences: a station at 19.10, 72.85 seen from
                        // 19.08, 72.88 scores 0.02 + 0.03 = 0.05.
                        for(int s=0; s< Main.stationsListForSelection.size(); s++)
                        {
                            String stnCode = Main.stationsListForSelection.get(s);
                            stationInfoMap = new HashMap<>();
                            stationInfoMap = Main.stationsInfoMap.get(stnCode);
                            String lat = stationInfoMap.get("latitude");
                            String lng = stationInfoMap.get("longitude");
                            disDiff = Math.abs(Double.parseDouble(lat) - location.getLatitude()) +
                                    Math.abs(Double.parseDouble(lng) - location.getLongitude());
                            // A station at a distance already taken gets the next double up, so
                            // stations at equal distance keep distinct keys.
                            Double key = disDiff;
                            while(stationsByDistance.containsKey(key)) key = Math.nextUp(key);
                            // TreeMap keeps keys ascending, so the nearest stations come first.
                            stationsByDistance.put(key, stnCode);
                        }
                        // The keys come out in ascending order, so index k holds the k-th nearest
                        // station.
                        ArrayList<Double> keysArray = new ArrayList<>(stationsByDistance.keySet());
                        lineDetailsList = new ArrayList<>();
                        stationRecord = new HashMap<>();
                        // At most ten rows; with fewer stations, all of them are shown.
                        int maxStations = 10;
                        if(keysArray.size() < maxStations)
                        {
                            maxStations = keysArray.size();
                        }
                        for(int k=0; k<maxStations; k++)
                        {
                            Double key = keysArray.get(k);
                            String stnCode = stationsByDistance.get(key);
                            stationRecord = new HashMap<>();
                            stationRecord.put("recordType", "stn");
                            stationRecord.put("value", stnCode);
                            lineDetailsList.add(stationRecord);
                        }

                        // Replaces whatever the list showed with the nearest stations, in order of
                        // distance.
                        setStations();
                        Toast.makeText(StationList.this, getResources().getString(R.string.nearestStationsMessage), Toast.LENGTH_SHORT).show();

                        // get current address from lat/lng
                        Geocoder geocoder = new Geocoder(StationList.this, Locale.getDefault());
                        // getFromLocation may wait on the network, so it runs on its own thread
                        // and the address is shown on the main thread. On IOException the
                        // address line keeps its ".." placeholder and stays hidden.
                        if(Geocoder.isPresent())
                        {
                            // This worker thread touches no view directly; the only UI change is
                            // posted back through runOnUiThread.
                            new Thread(() ->
                            {
                                try
                                {
                                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                    if(addresses.size() > 0)
                                    {
                                        String address = addresses.get(0).getAddressLine(0);
                                        runOnUiThread(() ->
                                        {
                                            tvLocation.setText(String.format("%s: %s", getResources().getString(R.string.location), address));
                                            tvLocation.setVisibility(View.VISIBLE);
                                        });
                                    }
                                }
                                catch(IOException e)
                                {
                                    e.printStackTrace();
                                }
                            }).start();
                        }

                    }
                }
            };

            // A value that matches no case leaves the views as the layout defines them and the
            // list without an adapter.
            switch (stationListCalledFrom)
            {
                case "etFrom":
                    // hide line name
                    tvLineName.setVisibility(View.GONE);
                    // show search view
                    searchView.setVisibility(View.VISIBLE);
                    clLocation.setVisibility(View.GONE);
                    // hide Time Table
                    btTimeTable.setVisibility(View.GONE);
                    // set activity title
                    setTitle(String.format(getResources().getString(R.string.select), getResources().getString(R.string.fromStation)));
                    // recycler view
                    getStations();
                    // Scrolls to the station chosen earlier; indexOf gives -1 when the value is
                    // not in the selection list.
                    if(fromStn != null && !fromStn.equals(""))
                    {
                        int selPos = Main.stationsListForSelection.indexOf(fromStn);
                        rvStations.scrollToPosition(selPos);
                    }
                    // Focus goes to the search field so typing filters the list at once.
                    searchView.setFocusable(true);
                    searchView.requestFocusFromTouch();
                    break;

                case "etTo":
                    // hide line name
                    tvLineName.setVisibility(View.GONE);
                    // show search view
                    searchView.setVisibility(View.VISIBLE);
                    clLocation.setVisibility(View.GONE);
                    // hide Time Table
                    btTimeTable.setVisibility(View.GONE);
                    // set activity title
                    setTitle(String.format(getResources().getString(R.string.select), getResources().getString(R.string.toStation)));
                    // recycler view
                    getStations();
                    if(toStn != null && !toStn.equals(""))
                    {
                        int selPos = Main.stationsListForSelection.indexOf(toStn);
                        rvStations.scrollToPosition(selPos);
                    }
                    searchView.setFocusable(true);
                    searchView.requestFocusFromTouch();
                    break;

                // Both nearby modes set up the screen the same way; the list stays empty until a
                // location fix arrives.
                case "nearbyFrom":
                case "nearbyTo":
                    // hide line name
                    tvLineName.setVisibility(View.GONE);
                    // hide search view
                    searchView.setVisibility(View.GONE);
                    clLocation.setVisibility(View.VISIBLE);
                    // hide Time Table
                    btTimeTable.setVisibility(View.GONE);
                    // set activity title
                    setTitle(getResources().getString(R.string.nearestStationsTitle));
                    // ask for location permission; the result handler starts the location lookup
                    locationPermissionRequest.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                    break;

                case "routeListItemClick":
                    // Without a branch nothing in this case runs, so the header stays hidden and
                    // the list has no adapter.
                    if(branch != null && !branch.equals(""))
                    {
                        String branchName, routeText ="";
                        String branchFrom, branchVia, branchTo;
                        int lineBGColor;
                        HashMap<String, String> map = new HashMap<>();
                        HashMap<String, String> stnMap = new HashMap<>();
                        // The branch map supplies the name, the colour parts "colR", "colG" and
                        // "colB", the end stations "branFrom" and "branTo", an optional "branVia"
                        // and "ttLine".
                        map = Main.linesBranchesInfoMap.get(branch);
                        // line branch name
                        branchName = map.get("name");
                        // Each colour part must parse as an int; Color.rgb expects values from 0
                        // to 255.
                        lineBGColor = Color.rgb(Integer.parseInt(map.get("colR")), Integer.parseInt(map.get("colG")), Integer.parseInt(map.get("colB")));

                        // Direction comes from the two station numbers: from 3 to 8 gives "ASC"
                        // and from 8 to 3 gives "DESC"; equal numbers also give "DESC", and a null
                        // number throws here.
                        if(Integer.parseInt(toStnNumber) > Integer.parseInt(fromStnNumber))
                        { ascDesc = "ASC"; } else { ascDesc = "DESC"; }
                        branchFrom = map.get("branFrom");
                        String fromStation = Main.stationsInfoMap.get(branchFrom).get("name");
                        branchVia = map.get("branVia");
                        String viaStation = "";
                        // A missing or empty via station leaves viaStation as "", so the shorter
                        // route text is used.
                        if(branchVia != null && !branchVia.equals(""))
                        {
                            stnMap = new HashMap<>();
                            stnMap = Main.stationsInfoMap.get(branchVia);
                            viaStation = stnMap.get("name");
                        }
                        branchTo = map.get("branTo");
                        stnMap = new HashMap<>();
                        stnMap = Main.stationsInfoMap.get(branchTo);
                        String toStation = stnMap.get("name");
                        routeText = String.format("%s %s %s", fromStation, getResources().getString(R.string.to), toStation);
                        if(!viaStation.equals(""))
                        {
                            routeText = String.format("%s %s %s %s %s", fromStation, getResources().getString(R.string.to), toStation,
                                    getResources().getString(R.string.via), viaStation);
                        }
                        // Going down the branch swaps the ends so the text reads in travel order,
                        // for example "A to B via C" becomes "B to A via C".
                        if(ascDesc.equals("DESC"))
                        {
                            routeText = String.format("%s %s %s", toStation, getResources().getString(R.string.to), fromStation);
                            if(!viaStation.equals(""))
                            {
                                routeText = String.format("%s %s %s %s %s", toStation, getResources().getString(R.string.to), fromStation,
                                        getResources().getString(R.string.via), viaStation);
                            }
                        }

                        // fromStn and toStn are used here as keys of stationsInfoMap, so both must
                        // be station codes with entries there.
                        ttLine = map.get("ttLine");
                        stnMap = new HashMap<>();
                        stnMap = Main.stationsInfoMap.get(fromStn);
                        ttFromStn = stnMap.get("name");
                        stnMap = new HashMap<>();
                        stnMap = Main.stationsInfoMap.get(toStn);
                        ttToStn = stnMap.get("name");

                        tvLineName.setVisibility(View.VISIBLE);
                        // Header text has the form "branch name (route text)".
                        tvLineName.setText(String.format("%s (%s)", branchName, routeText));
                        tvLineName.setBackgroundColor(lineBGColor);
                        // hide search view
                        searchView.setVisibility(View.GONE);
                        clLocation.setVisibility(View.GONE);
                        // show Time Table if line name not null, from station and to station
                        if(Main.city.equals("mumbai")
                                && ttLine != null && !ttLine.equals("")
                                && ttFromStn != null && !ttFromStn.equals("")
                                && ttToStn != null && !ttToStn.equals("")
                        )
                        {
                            // Besides the three timetable values being non-empty, the button needs
                            // Main.city to be "mumbai"; any other city hides it.
                            btTimeTable.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            btTimeTable.setVisibility(View.GONE);
                        }
                        // set activity title
                        setTitle(getResources().getString(R.string.routeDetails));
                        // recycler view
                        getStations();
                        // set loopDirection
                        if(loopDirectionStr != null && loopDirectionStr.length() != 0)
                        {
                            // Runs after getStations and keeps the branch colour, replacing only
                            // the bracketed route text with the loop direction.
                            tvLineName.setText(String.format("%s (%s)", branchName, loopDirectionStr));
                        }
                    }
                    break;

                case "lineClick":
                    // Without a line nothing in this case runs, so the header stays hidden and the
                    // list has no adapter.
                    if(line != null && !line.equals(""))
                    {
                        String lineName = "", lineNameOrg, lineIsLive;
                        HashMap<String, String> map = new HashMap<>();
                        map = Main.linesInfoMap.get(line);
                        lineNameOrg = map.get("name");
                        lineName = lineNameOrg;
                        lineIsLive = map.get("live");
                        // A line with no "live" value counts as live; any value other than "Y"
                        // adds the not-live note to the name.
                        if(lineIsLive != null && !lineIsLive.equals("Y"))
                        {
                            lineName = String.format("%s (%s)", lineNameOrg, getResources().getString(R.string.lineNotLive));
                        }
                        int lineBGColor = Color.rgb(Integer.parseInt(map.get("colR")), Integer.parseInt(map.get("colG")), Integer.parseInt(map.get("colB")));

                        tvLineName.setVisibility(View.VISIBLE);
                        tvLineName.setText(lineName);
                        tvLineName.setBackgroundColor(lineBGColor);
                        // hide search view
                        searchView.setVisibility(View.GONE);
                        clLocation.setVisibility(View.GONE);
                        // hide Time Table
                        btTimeTable.setVisibility(View.GONE);
                        // set activity title
                        setTitle(getResources().getString(R.string.serviceDetails));
                        // recycler view
                        getStations();
                    }
                    break;
            }

            // search view functions
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
            {
                @Override
                public boolean onQueryTextSubmit(String query)
                {
                    // Returning false leaves the submit to SearchView's default handling;
                    // filtering happens only on text changes.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText)
                {
                    // Each change filters the current adapter with the full query text.
                    if(rvStationsAdapter != null)
                        { rvStationsAdapter.getFilter().filter(newText); }
                    return false;
                }
            });

            // location functions
            ibLocation.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // The ".." placeholders stay until a fix arrives or the permission dialog
                    // appears.
                    tvLatitude.setText(String.format("%s: %s", getResources().getString(R.string.latitude), ".."));
                    tvLongitude.setText(String.format("%s: %s", getResources().getString(R.string.longitude), ".."));
                    tvLocation.setText(String.format("%s: %s", getResources().getString(R.string.location), ".."));

                    // The request goes ahead if either permission is granted; only when both are
                    // missing is the user asked.
                    if ((ContextCompat.checkSelfPermission(StationList.this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        &&
                        (ContextCompat.checkSelfPermission(StationList.this,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))
                    {
                        // if neither permission granted then request user
                        requestLocationAccess();
                    }
                    else
                    {
                        // Both are undone by the location callback on the first fix.
                        ibLocation.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                        // Balanced power accuracy with a 1000 ms interval; only the first result
                        // is used, since the callback removes the updates.
                        locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 1000).build();

                        try
                        {
                            // request location
                            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                        }
                        catch(SecurityException se)
                        {
                            // location permission not granted
                            se.printStackTrace();
                            // A SecurityException from the request means no update was registered.
                            Toast.makeText(StationList.this, getResources().getString(R.string.locationNotAvailableMessage), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            // time table function
            btTimeTable.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {
                        //send parameters TO OTHER APP
                        Intent intent = new Intent("com.norlarix.mumbaitraintimetable.tlistL");
                            // The extras carry the timetable line, the two station names and
                            // Main.userLanguage under these keys.
                            intent.putExtra("trainLine", ttLine);
                            intent.putExtra("Sourcevaltxt", ttFromStn);
                            intent.putExtra("Destinationvaltxt", ttToStn);
                            intent.putExtra("langu", Main.userLanguage);
                        // When no installed app handles this action, startActivity throws
                        // ActivityNotFoundException, and the catch below offers to install it.
                        startActivity(intent);
                    }
                    catch (ActivityNotFoundException activityException)
                    {
                        //the application is not installed
                        PackageManager manager = getPackageManager();
                        String thisApp = getApplicationInfo().packageName;
                        // The installer name picks which store link the dialog opens; a null
                        // installer becomes "" so the contains checks below don't throw.
                        installSource = manager.getInstallerPackageName(thisApp);
                        if(installSource == null)
                        {
                            installSource = "";
                        }

                        // create alert dialog box
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StationList.this);
                        alertDialogBuilder
                                .setTitle(getResources().getString(R.string.ttAlertTitle))
                                .setMessage(getResources().getString(R.string.ttAlertMessage))
                                .setNegativeButton(getResources().getString(R.string.cancelButton), new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        dialog.cancel();
                                    }
                                })
                                .setPositiveButton(getResources().getString(R.string.yesButton), new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        dialog.cancel();
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // The default store link; the two checks after it replace
                                        // it when the installer name contains the matching text,
                                        // and the later check wins if both match.
                                        intent.setData(Uri.parse("market://details?id=com.norlarix.mumbaitraintimetable"));
                                        if(installSource.contains("amazon"))
                                            intent.setData(Uri.parse("amzn://apps/android?p=com.norlarix.mumbaitraintimetable"));
                                        if(installSource.contains("samsung"))
                                            intent.setData(Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=com.norlarix.mumbaitraintimetable"));
                                        startActivity(intent);
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A fix that arrives after the screen has gone must not reach its views.
        if(fusedLocationClient != null)
        {
            // fusedLocationClient is still null when onCreate finished early, which is why the
            // check comes first.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    private void getStations ()
    {
        // A new DBOps is made and opened for each call and closed once the query returns.
        db = new DBOps(this, Main.cityDbName);
        try
        {
            db.openDataBase();
            // The result replaces lineDetailsList; on SQLException the previous list stays and
            // setStations still rebuilds the list from it.
            lineDetailsList = DBOps.getLineDetails(line, branch, fromStnNumber, toStnNumber, ascDesc);
            db.close();
        }
        catch(SQLException e)
        {
            e.printStackTrace();
            Toast.makeText(StationList.this, getResources().getString(R.string.dbErrorClearCache), Toast.LENGTH_LONG).show();
        }
        // Runs whether or not the query succeeded, so the adapter always matches lineDetailsList.
        setStations();
    }

    private void setStations ()
    {
        // recycler view
        rvStationsAdapter = new stationsRecyclerViewAdapter(lineDetailsList, stationListCalledFrom, branch);
        // The adapter gets the rows, the screen mode and the branch.
        rvStations.setAdapter(rvStationsAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvStations.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The list keeps its divider when setStations runs again
        if (rvStations.getItemDecorationCount() == 0)
        {
            rvStations.addItemDecoration(dividerItemDecoration);
        }

        // Any touch on the list takes focus off the search field; returning false lets the list
        // still scroll and handle clicks.
        rvStations.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                searchView.clearFocus();
                return false;
            }
        });
    }

    /**
     * Resets the location text to placeholders and asks the user to allow location access. Both
     * buttons finish the activity, so without permission the nearby list never appears; the
     * positive button opens the system location source settings.
     */
    private void requestLocationAccess()
    {
        tvLatitude.setText(String.format("%s: %s", getResources().getString(R.string.latitude), ".."));
        tvLongitude.setText(String.format("%s: %s", getResources().getString(R.string.longitude), ".."));
        tvLocation.setText(String.format("%s: %s", getResources().getString(R.string.location), ".."));
        // create alert dialog box
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StationList.this);
        alertDialogBuilder
            .setTitle(getResources().getString(R.string.permitLocationTitle))
            .setMessage(getResources().getString(R.string.permitLocationMessage))
            .setNegativeButton(getResources().getString(R.string.cancelButton), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.cancel();
                    finish();
                }
            })
            .setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    finish();
                }
            });
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
