/*
 * Runs the main screen of a city metro route planner. It reads the chosen city and per-city
 * options from a private SharedPreferences store, loads that city's data through DBOps into public
 * static collections, and lets the user pick From and To stations and search options before
 * opening the route list. Stations are kept as ids in preferences under keys made of the city name
 * plus "FromStn" or "ToStn", and setStations redraws both fields from those ids and
 * stationsInfoMap. Cities, Service and FilterBranches each set a static restartMain flag that
 * onStart checks and clears before calling recreate, so the next onCreate reloads everything. The
 * screen also hosts a banner ad, a menu, and an in-app review prompt driven by a saved search
 * counter.
 */
package com.norlarix.citymetro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Most of the city and network data lives in public static fields so that it survives recreate()
 * and can be reached from other classes without passing it through intents. Instance fields hold
 * only views, the preference store and the current ad and database objects.
 */
public class Main extends AppCompatActivity {
    LinearLayout llAds;
    TextView tvName;
    RecyclerView rvLinesTypes;
    RecyclerView rvFromStationIcons;
    RecyclerView rvToStationIcons;
    ImageButton ibCityInfo;
    ImageButton ibSwap;
    ImageButton ibIncExcBranches;
    EditText etFrom;
    EditText etTo;
    TextView tvFromStationZone;
    TextView tvToStationZone;
    ImageButton ibNearbyFrom;
    ImageButton ibNearbyTo;
    ImageButton ibMapFrom;
    ImageButton ibMapTo;
    Button btSearch;
    RadioButton rbSortStops;
    RadioButton rbSortChanges;
    Spinner spLimit;
    /**
     * cityName and cityAppTitle stay empty when no city is chosen, because the resource lookups
     * that fill them run only in the city branch of onCreate.
     */
    String cityName = "";
    String cityAppTitle = "";
    String installSource = "";
    String userISOCountryCode = "";
    /**
     * Counts searches since the last successful review request. It is loaded from preferences at
     * the end of onCreate and written back in onStop.
     */
    int searchCounter;

    /**
     * cityListMap, cityArray and cityDbArray are parallel lists filled together by formCityArrays,
     * so index i describes the same city in all three. Each cityListMap entry has the keys "city",
     * "country" and "continent".
     */
    public static ArrayList<HashMap<String, String>> cityListMap = new ArrayList<>();
    ArrayList<String> cityArray;
    ArrayList<String> cityDbArray;
    public static ArrayList<String> continentArray;
    /**
     * Key of the current city, or "" when none is chosen. It is the prefix of every per-city
     * preference key, so "london" gives "londonFromStn", "londonToStn", "londonSortBy",
     * "londonLimit" and "londonLanguage".
     */
    public static String city = "";
    public static String country = "";
    public static String continent = "";
    public static String userLanguage = "";
    public static String cityDbName = "";
    /**
     * Maps each continent key to "On" or "Off". formCityArrays sets all five to "Off", and
     * onCreate then sets the current city's continent to "On".
     */
    public static HashMap<String, String> continentExpandedMap = new HashMap<>();
    public static HashMap<String, String> languageMap = new HashMap<>();
    public static ArrayList<HashMap<String, String>> linesTypesList = new ArrayList<>();
    public static HashMap<String, ArrayList<String>> linesTypesLinesListMap = new HashMap<>();
    public static ArrayList<String> linesList = new ArrayList<>();
    public static HashMap<String, HashMap<String, String>> linesInfoMap = new HashMap<>();
    /**
     * Compared by size with includedLinesBranchesList: when the two sizes differ, onCreate shows
     * the excluded-services snackbar and setStations shows the red settings icon.
     */
    public static ArrayList<String> linesBranchesList = new ArrayList<>();
    public static ArrayList<String> includedLinesBranchesList = new ArrayList<>();
    public static HashMap<String, HashMap<String, String>> linesBranchesInfoMap = new HashMap<>();
    /**
     * Keyed by station id. This class reads the inner keys "name", "zone", "latitude" and
     * "longitude", and setStations does nothing with the station fields while this map is empty.
     */
    public static HashMap<String, HashMap<String, String>> stationsInfoMap = new HashMap<>();
    public static HashMap<String, HashMap<String, String>> stationsAllBranchesMap = new HashMap<>();
    public static HashMap<String, HashMap<String, String>> stationsIncBranchesMap = new HashMap<>();
    public static ArrayList<String> stationsListForSelection = new ArrayList<>();
    public static HashMap<String, String> viaStnMap = new HashMap<>();
    /**
     * When this map is not empty on return from the branch filter screen, onStart writes it to the
     * database through DBOps.updateBranchInclusion before recreating.
     */
    public static HashMap<String, String> branchIncExcMap = new HashMap<>();
    SharedPreferences defaultSettings;
    FirebaseAnalytics mFirebaseAnalytics;
    linesTypesRecyclerViewAdapter rvLinesTypesAdapter;
    AdView adView;
    /**
     * A new DBOps is made, opened and closed around each load or write instead of being held open
     * between calls.
     */
    DBOps db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the steps below matters: the city must be known before setLocale builds its
        // city-prefixed language key, and setLocale must run before setContentView so the layout
        // is inflated with the chosen language.
        super.onCreate(savedInstanceState);

        // Get preferences
        defaultSettings = getSharedPreferences("localPreferences", MODE_PRIVATE);

        // Set theme from preferences
        String theme = defaultSettings.getString("theme", "");
        // An empty or missing theme leaves the current night mode untouched, and any stored value
        // other than "dark" or "light" follows the system setting.
        if (theme != null && !theme.equals("")) {
            switch (theme) {
                case "dark":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                case "light":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                default:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
            }
        }

        // Get default city
        city = defaultSettings.getString("city", "");
        // Later code calls city.equals directly, so city has to be a non-null string from here on.
        if (city == null) { city = ""; }

        // Get ISO country code
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Read before formCityArrays, because that method checks this code when it decides on a
        // default city.
        userISOCountryCode = telephonyManager.getNetworkCountryIso();

        // Define city arrays
        formCityArrays();

        // Set city preference if call for shortcut is received
        Intent cityCallIntent = getIntent();
        String cityCallIntentAct = cityCallIntent.getAction();
        // A shortcut launch carries the action "com.norlarix.citymetro.citycall" and a
        // "calledCity" extra. The extra is used only when it names a city in cityArray, and it is
        // saved as the stored city so that later launches open it too.
        if (cityCallIntentAct != null && cityCallIntentAct.equals("com.norlarix.citymetro.citycall")) {
            String calledCity = cityCallIntent.getStringExtra("calledCity");
            if (calledCity != null && cityArray.contains(calledCity)) {
                city = calledCity;
                defaultSettings.edit().putString("city",city).apply();
                cityCallIntent.removeExtra("calledCity"); // Don't reset city if user selects different city after call
            }
        }

        // Set locale
        setLocale();

        // Set layout for activity
        setContentView(R.layout.activity_main);

        // Initialize
        tvName = findViewById(R.id.tvName);
        rvLinesTypes = findViewById(R.id.rvLinesTypes);
        rvFromStationIcons = findViewById(R.id.rvFromStationIcons);
        rvToStationIcons = findViewById(R.id.rvToStationIcons);
        ibCityInfo = findViewById(R.id.ibCityInfo);
        ibSwap = findViewById(R.id.ibSwap);
        ibIncExcBranches = findViewById(R.id.ibIncExcBranches);
        etFrom = findViewById(R.id.etFrom);
        etTo = findViewById(R.id.etTo);
        tvFromStationZone = findViewById(R.id.tvFromStationZone);
        tvToStationZone = findViewById(R.id.tvToStationZone);
        ibNearbyFrom = findViewById(R.id.ibNearbyFrom);
        ibNearbyTo = findViewById(R.id.ibNearbyTo);
        ibMapFrom = findViewById(R.id.ibMapFrom);
        ibMapTo = findViewById(R.id.ibMapTo);
        btSearch = findViewById(R.id.btSearch);
        rbSortStops = findViewById(R.id.rbSortStops);
        rbSortChanges = findViewById(R.id.rbSortChanges);
        spLimit = findViewById(R.id.spLimit);
        llAds = findViewById(R.id.llAds);

        // City selection
        if (city.equals("")) { // Disable city on title button, go to cities if no city is selected
            ibCityInfo.setEnabled(false);
            startActivity(new Intent(this, Cities.class));
        } else { // Get city data from arrays/database
            // The city's position in cityArray picks the matching entries from the other two
            // parallel lists. For example, "paris" is at index 1, which gives database name
            // "paris" and country "france".
            int cityIndex = cityArray.indexOf(city);
            // Get database name
            cityDbName = cityDbArray.get(cityIndex);
            defaultSettings.edit().putString("cityDbName",cityDbName).apply();
            // Get city name
            @SuppressLint("DiscouragedApi") int cityNameId = getResources().getIdentifier(city,"string",getPackageName());
            cityName = getResources().getString(cityNameId);
            // Get city name for app
            @SuppressLint("DiscouragedApi") int cityAppTitleId = getResources().getIdentifier(String.format("%sTitle",city),"string",getPackageName());
            cityAppTitle = getResources().getString(cityAppTitleId);
            // Set city title in app
            tvName.setText(cityAppTitle);
            // Get country name and continent
            HashMap<String, String> cityHashMap = new HashMap<>();
            cityHashMap = cityListMap.get(cityIndex);
            country = cityHashMap.get("country");
            continent = cityHashMap.get("continent");
            // Sets the current city's continent to expanded; formCityArrays has just set every
            // continent to "Off".
            continentExpandedMap.put(continent,"On");
            // Get data from database
            db = new DBOps(this,cityDbName);
            try {
                db.openDataBase();
                languageMap = DBOps.getSupportedLanguages();
                DBOps.getLinesList();
                DBOps.getStationsList();
                DBOps.getViaStnList();
                db.close();
            } catch (SQLException sqlException) {
                sqlException.printStackTrace();
                Toast.makeText(Main.this,getResources().getString(R.string.dbErrorClearCache),Toast.LENGTH_LONG).show();
            }
            // Check if all lines-branches has all services running
            if (includedLinesBranchesList.size() != linesBranchesList.size()) {
                Snackbar.make(btSearch,getResources().getString(R.string.servExcludedMessages),Snackbar.LENGTH_SHORT).show();
            }
            // Set recyclerview adapter
            rvLinesTypesAdapter = new linesTypesRecyclerViewAdapter(linesTypesList);
            rvLinesTypes.setAdapter(rvLinesTypesAdapter);
            rvLinesTypes.setLayoutManager(new LinearLayoutManager(this));
            // Disable in app maps for Chinese cities
            if (city.equals("shenzhen") || city.equals("guangzhou")) {
                ibMapFrom.setVisibility(View.GONE);
                ibMapTo.setVisibility(View.GONE);
                ibNearbyFrom.setVisibility(View.GONE);
                ibNearbyTo.setVisibility(View.GONE);
            }
            // Log city name to firebase analytics
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.setUserProperty("app_city", city);
        }

        // City button - show app and metro details
        ibCityInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(Main.this);
                alert.setTitle(cityAppTitle);
                @SuppressLint("DiscouragedApi") int cityInfoId = getResources().getIdentifier(String.format("%sInfo", city), "string", getPackageName());
                String cityInfo = getResources().getString(cityInfoId);
                alert.setMessage(cityInfo);
                alert.setIcon(R.mipmap.ic_launcher);
                alert.setNegativeButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            }
        });

        // To and Fro stations - On click
        etFrom.setOnClickListener(stnOnClickListener);
        etTo.setOnClickListener(stnOnClickListener);

        // To and Fro stations - On long click
        etFrom.setOnLongClickListener(stnOnLongClickListener);
        etTo.setOnLongClickListener(stnOnLongClickListener);

        // Nearby stations - On click
        ibNearbyFrom.setOnClickListener(nearbyOnClickListener);
        ibNearbyTo.setOnClickListener(nearbyOnClickListener);

        // Nearby stations - On long click
        ibNearbyFrom.setOnLongClickListener(nearbyOnLongClickListener);
        ibNearbyTo.setOnLongClickListener(nearbyOnLongClickListener);

        // Stations - open on map - intent
        ibMapFrom.setOnClickListener(stationMapOnClickListener);
        ibMapTo.setOnClickListener(stationMapOnClickListener);

        // Swap button - swap from and to stations
        ibSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both saved stations are exchanged, an empty one too. For example, From=A and To
                // empty gives From empty and To=A.
                String fromStation = defaultSettings.getString(city + "FromStn", "");
                String toStation = defaultSettings.getString(city + "ToStn", "");
                defaultSettings.edit().putString(city + "FromStn", toStation).putString(city + "ToStn", fromStation).apply();
                // Redraws both fields from the swapped ids. setStations clears a side whose id is
                // now empty.
                setStations();
            }
        });

        // Button to Search
        btSearch.setOnClickListener(new View.OnClickListener() {
            // A search needs both saved station ids. If either is missing or empty, a dialog asks
            // the user to select stations and nothing is saved or started.
            public void onClick(View view) {
                String fromStation = defaultSettings.getString(city + "FromStn", "");
                String toStation = defaultSettings.getString(city + "ToStn", "");
                if (fromStation == null || fromStation.equals("") || toStation == null || toStation.equals("")) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(Main.this);
                    alert.setTitle(cityAppTitle);
                    alert.setMessage(getResources().getString(R.string.selectStn));
                    alert.setIcon(R.mipmap.ic_launcher);
                    alert.setNegativeButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alert.show();
                } else { // Save preferences and activate Results activity
                    // Once the counter reaches 20, every further search calls inAppReview until a
                    // review request succeeds and sets the counter back to 0.
                    searchCounter = searchCounter + 1;
                    if (searchCounter >= 20) {
                        inAppReview();
                    }
                    // "changes" is the starting value, so if neither radio button is checked the
                    // search is sorted by changes.
                    String selSortBy = "changes";
                    if(rbSortChanges.isChecked()) {
                        selSortBy = "changes";
                    } else if(rbSortStops.isChecked()) {
                        selSortBy = "stops";
                    }
                    defaultSettings.edit().putString(city + "SortBy", selSortBy).apply();
                    // Spinner positions 0, 1 and 2 become "10", "20" and "all"; any other position
                    // keeps "10". onStart maps the stored value back to a position. Both choices
                    // are saved under city-prefixed keys before the route list starts.
                    int spIndex = spLimit.getSelectedItemPosition();
                    String selLimitBy = "10";
                    switch (spIndex) {
                        case 0: selLimitBy = "10"; break;
                        case 1: selLimitBy = "20"; break;
                        case 2: selLimitBy = "all"; break;
                    }
                    defaultSettings.edit().putString(city + "Limit", selLimitBy).apply();
                    startActivity(new Intent(Main.this, RoutesList.class));
                }
            }
        });

        // Button to include and exclude branches
        ibIncExcBranches.setOnClickListener(new View.OnClickListener() {
            // The "calledFrom" extra value "incExcBranches" tells FilterBranches which mode it is
            // opened in. When it sets its restartMain flag, onStart saves the changes and
            // recreates this screen.
            public void onClick(View view) {
                Intent branchListIntent = new Intent(Main.this, FilterBranches.class);
                branchListIntent.putExtra("calledFrom","incExcBranches");
                startActivity(branchListIntent);
            }
        });

        // Get installer name for store specific contact
        installSource = getPackageManager().getInstallerPackageName(getApplicationInfo().packageName);
        if (installSource == null) { installSource = ""; }

        // Show info on first run
        if (defaultSettings.getBoolean("isFirstRun", true) && !city.equals("")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getResources().getString(R.string.aboutApp));
            alert.setMessage(R.string.appInfo);
            alert.setIcon(R.mipmap.ic_launcher);
            alert.setNegativeButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    defaultSettings.edit().putBoolean("isFirstRun", false).apply();
                    dialog.cancel();
                }
            });
            alert.setPositiveButton(getResources().getString(R.string.terms), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    termsOfUsage();
                }
            });
            alert.show();
        }

        // Set and show ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                adView = new AdView(Main.this);
                AdSize adSize = getAdSize();
                adView.setAdSize(adSize);
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                llAds.removeAllViews();
                llAds.addView(adView);
            }
        });

        // Get in app review appearance counter
        searchCounter = defaultSettings.getInt("searchCounter", searchCounter);
    }

    @Override
    protected void onStart() {
        // Only the first raised restart flag is handled on each start. Each flag is cleared before
        // recreate(), because static fields survive recreation and a flag left set would make the
        // new instance recreate again.
        super.onStart();
        if (Cities.restartMain != null && !Cities.restartMain.equals("")) {
            Cities.restartMain = "";
            recreate();
        } else if (Service.restartMain != null && !Service.restartMain.equals("")) {
            Service.restartMain = "";
            recreate();
        } else if (FilterBranches.restartMain != null && !FilterBranches.restartMain.equals("")) {
            FilterBranches.restartMain = "";
            // Changes are written only if the branch filter left entries in branchIncExcMap.
            // recreate() runs either way so onCreate reloads the lines and branches from the
            // database.
            if (branchIncExcMap.size() > 0) {
                // Write changes to database
                db = new DBOps(Main.this,cityDbName);
                try {
                    db.openDataBase();
                    DBOps.updateBranchInclusion();
                    db.close();
                } catch (SQLException sqlException) {
                    sqlException.printStackTrace();
                    Toast.makeText(Main.this,getResources().getString(R.string.dbErrorClearCache),Toast.LENGTH_LONG).show();
                }
            }
            recreate();
        } else if (city.equals("")) {
            Toast.makeText(Main.this,getResources().getString(R.string.plChooseCity),Toast.LENGTH_LONG).show();
        } else {
            // Set from and to stations from saved settings
            setStations();

            // Set search preferences from saved preferences
            String sortBy = defaultSettings.getString(city + "SortBy", "changes");
            if (sortBy.equals("stops")) {
                rbSortStops.setChecked(true);
            } else {
                rbSortChanges.setChecked(true);
            }
            // Reverses the mapping saved by the search button, and an unknown stored value falls
            // back to position 0, which is 10 results.
            String limitBy = defaultSettings.getString(city + "Limit", "10");
            switch (limitBy) {
                case "10": spLimit.setSelection(0); break;
                case "20": spLimit.setSelection(1); break;
                case "all": spLimit.setSelection(2); break;
                default: spLimit.setSelection(0);
            }
        }
    }

    @Override
    protected void onResume() {
        // Ad lifecycle calls follow the activity's resume, pause and destroy so the banner stops
        // its work while the screen is not visible.
        super.onResume();
        // Resume AdView
        if (adView != null) { adView.resume(); }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause AdView
        if (adView != null) { adView.pause(); }
    }

    @Override
    protected void onStop() {
        // Saving on every stop keeps the counter across launches even when the activity is later
        // destroyed without another callback.
        super.onStop();
        // Set and save in app review counter
        defaultSettings.edit().putInt("searchCounter", searchCounter).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy AdView
        if (adView != null) { adView.destroy(); }
    }

    /**
     * Opens the station picker for the field that was tapped. It passes both current station ids
     * so the picker can show them, leaves line, branch and station numbers empty, and names the
     * field through "stationListCalledFrom" as "etFrom" or "etTo".
     */
    View.OnClickListener stnOnClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Get existing stations
            String fromStn = defaultSettings.getString(city + "FromStn", "");
            String toStn = defaultSettings.getString(city + "ToStn", "");

            // Set parameters to pass to next activity
            String calledFrom = "";
            String line = "";
            String branch = "";
            switch (view.getId()) {
                case R.id.etFrom:
                    etFrom.clearFocus(); calledFrom = "etFrom"; break;
                case R.id.etTo:
                    etTo.clearFocus(); calledFrom = "etTo"; break;
            }

            Intent stnListIntent = new Intent(Main.this, StationList.class);
            stnListIntent.putExtra("line", line);
            stnListIntent.putExtra("branch", branch);
            stnListIntent.putExtra("fromStn", fromStn);
            stnListIntent.putExtra("fromStnNumber", "");
            stnListIntent.putExtra("toStn", toStn);
            stnListIntent.putExtra("toStnNumber", "");
            stnListIntent.putExtra("stationListCalledFrom",calledFrom);
            startActivity(stnListIntent);
        }
    };

    /**
     * On a long press on a station field, the saved station for that field opens in the station
     * details screen. If the field has no saved station nothing opens, but the method still
     * returns true so the press counts as handled.
     */
    View.OnLongClickListener stnOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            String selectedStnId = "";
            switch (view.getId()) {
                case R.id.etFrom:
                    etFrom.clearFocus();
                    selectedStnId = defaultSettings.getString(city + "FromStn", "");
                    if (selectedStnId == null || selectedStnId.length() == 0) {
                        selectedStnId = "";
                    }
                    break;
                case R.id.etTo:
                    etTo.clearFocus();
                    selectedStnId = defaultSettings.getString(city + "ToStn", "");
                    if (selectedStnId == null || selectedStnId.length() == 0) {
                        selectedStnId = "";
                    }
                    break;
            }
            if (selectedStnId == null || selectedStnId.length() == 0) {
                return true;
            }
            Intent stationDetailsIntent = new Intent(Main.this,StationDetails.class);
            stationDetailsIntent.putExtra("stn",selectedStnId);
            startActivity(stationDetailsIntent);
            return true;
        }
    };

    /**
     * Builds a geo URI from the station's stored coordinates, for example latitude 51.5 and
     * longitude -0.1 give "geo:51.5,-0.1", and opens it in any app that can handle it. An empty id
     * or missing coordinates do nothing. With no active network a toast is shown, and if no app
     * resolves the intent nothing starts.
     */
    private void showStnOnMap(String stationId) {
        if (stationId == null || stationId.equals("")) { return; }
        HashMap<String, String> currentStationMap = new HashMap<>();
        currentStationMap = stationsInfoMap.get(stationId);
        assert currentStationMap != null;
        String currentStationLatitude = currentStationMap.get("latitude");
        String currentStationLongitude = currentStationMap.get("longitude");
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (currentStationLatitude != null && currentStationLongitude != null) {
            String googleMapURI = "geo:" + currentStationLatitude + "," + currentStationLongitude;
            if (conMgr.getActiveNetworkInfo() != null) {
                Intent googleMapIntent = new Intent(Intent.ACTION_VIEW);
                googleMapIntent.setData(Uri.parse(googleMapURI));
                if (googleMapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(googleMapIntent);
                }
            } else {
                Toast.makeText(Main.this, getResources().getString(R.string.internetOff), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the station picker in nearby mode, with "nearbyFrom" or "nearbyTo" as the caller and
     * every station extra left empty.
     */
    View.OnClickListener nearbyOnClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            String calledFrom = "";
            switch (view.getId()){
                case R.id.ibNearbyFrom:
                    calledFrom="nearbyFrom"; break;
                case R.id.ibNearbyTo:
                    calledFrom="nearbyTo"; break;
            }
            Intent nearbyIntent = new Intent(Main.this, StationList.class);
            nearbyIntent.putExtra("line", "");
            nearbyIntent.putExtra("branch", "");
            nearbyIntent.putExtra("fromStn", "");
            nearbyIntent.putExtra("fromStnNumber", "");
            nearbyIntent.putExtra("toStn",  "");
            nearbyIntent.putExtra("toStnNumber", "");
            nearbyIntent.putExtra("stationListCalledFrom", calledFrom);
            startActivity(nearbyIntent);
        }
    };

    /**
     * On a long press on a nearby button, the saved station for that side is shown on the map. An
     * empty id simply returns from showStnOnMap.
     */
    View.OnLongClickListener nearbyOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            String nearbyFromStn = defaultSettings.getString(city + "FromStn", "");
            if (nearbyFromStn == null) {
                nearbyFromStn = "";
            }
            String nearbyToStn = defaultSettings.getString(city + "ToStn", "");
            if (nearbyToStn == null) {
                nearbyToStn = "";
            }
            String selectedStnId = "";
            switch (view.getId()) {
                case R.id.ibNearbyFrom:
                    selectedStnId = nearbyFromStn;
                    break;
                case R.id.ibNearbyTo:
                    selectedStnId = nearbyToStn;
                    break;
            }
            showStnOnMap(selectedStnId);
            return true;
        }
    };

    /**
     * Uses the same From or To choice as the nearby long press, but reacts to the dedicated map
     * buttons and returns nothing because it is a plain click.
     */
    View.OnClickListener stationMapOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String nearbyFromStn = defaultSettings.getString(city + "FromStn", "");
            if (nearbyFromStn == null) {
                nearbyFromStn = "";
            }
            String nearbyToStn = defaultSettings.getString(city + "ToStn", "");
            if (nearbyToStn == null) {
                nearbyToStn = "";
            }
            String selectedStnId = "";
            switch (view.getId()) {
                case R.id.ibMapFrom:
                    selectedStnId = nearbyFromStn;
                    break;
                case R.id.ibMapTo:
                    selectedStnId = nearbyToStn;
                    break;
            }
            showStnOnMap(selectedStnId);
        }
    };

    /**
     * Draws each side only when a station id is saved and stationsInfoMap has data. The title,
     * zone and line icons are refreshed only when the stored name differs from the field text, so
     * a repeat call with the same station changes nothing. For example, calling onStart twice with
     * From unchanged builds the icon adapter only once.
     */
    private void setStations() {
        // Set from and to stations and check mode recyclerviews
        if (stationsInfoMap.size() > 0) {
            // Set from station title, zone, and routes on select stations activity
            HashMap<String, String> stationInfo = new HashMap<>();
            String fromStnId = defaultSettings.getString(city + "FromStn", "");
            if (fromStnId != null && !fromStnId.equals("")) {
                stationInfo = stationsInfoMap.get(fromStnId);
                assert stationInfo != null;
                String fromStationTitle = stationInfo.get("name");
                String fromStationZone = stationInfo.get("zone");
                if (fromStationTitle != null && !fromStationTitle.equals(etFrom.getText().toString())) { // Set station title
                    etFrom.setText(fromStationTitle);
                    if (fromStationZone != null && !fromStationZone.equals("")) { // Set station zone
                        tvFromStationZone.setText(String.format(getResources().getString(R.string.zone), fromStationZone));
                        tvFromStationZone.setVisibility(View.VISIBLE);
                    } else {
                        tvFromStationZone.setVisibility(View.GONE);
                    }
                    // Set station lines recyclerview
                    rvFromStationIcons.setVisibility(View.VISIBLE);
                    stationLinesRecyclerViewAdapter stationLinesAdapter = new stationLinesRecyclerViewAdapter(fromStnId);
                    rvFromStationIcons.setLayoutManager(new LinearLayoutManager(Main.this,LinearLayoutManager.HORIZONTAL,false));
                    rvFromStationIcons.setAdapter(stationLinesAdapter);
                }
            } else {
                // With no saved From station, the field text, its zone and its line icons are cleared.
                etFrom.setText("");
                rvFromStationIcons.setAdapter(null);
                tvFromStationZone.setVisibility(View.GONE);
            }

            // Set to station title, zone, and routes on select stations activity
            String toStnId = defaultSettings.getString(city + "ToStn", "");
            if (toStnId != null && !toStnId.equals("")) {
                stationInfo = new HashMap<>();
                stationInfo = stationsInfoMap.get(toStnId);
                assert stationInfo != null;
                String toStationTitle = stationInfo.get("name");
                String toStationZone = stationInfo.get("zone");
                // Same rules as the From side: the zone label appears only for a non-empty zone,
                // and the icons are rebuilt only when the name changes.
                if (toStationTitle != null && !toStationTitle.equals(etTo.getText().toString())) { // Set station title
                    etTo.setText(toStationTitle);
                    if ( toStationZone != null && !toStationZone.equals("")) { // Set station zone
                        tvToStationZone.setText(String.format(getResources().getString(R.string.zone), toStationZone));
                        tvToStationZone.setVisibility(View.VISIBLE);
                    } else {
                        tvToStationZone.setVisibility(View.GONE);
                    }
                    // Set station lines recyclerview
                    rvToStationIcons.setVisibility(View.VISIBLE);
                    stationLinesRecyclerViewAdapter stationLinesAdapter = new stationLinesRecyclerViewAdapter(toStnId);
                    rvToStationIcons.setLayoutManager(new LinearLayoutManager(Main.this,LinearLayoutManager.HORIZONTAL,false));
                    rvToStationIcons.setAdapter(stationLinesAdapter);
                }
            } else {
                etTo.setText("");
                rvToStationIcons.setAdapter(null);
                tvToStationZone.setVisibility(View.GONE);
            }
        }
        // Runs even when no station data is loaded. The red icon marks that some branches are
        // excluded, judged by the two lists' sizes.
        if (linesBranchesList.size() != includedLinesBranchesList.size()) {
            ibIncExcBranches.setImageResource(R.drawable.ic_red_settings_32);
        } else {
            ibIncExcBranches.setImageResource(R.drawable.ic_baseline_settings_32);
        }
    }

    /**
     * Reads the language saved for the current city, such as "tokyoLanguage". If it is empty, the
     * device locale is kept and its language code is recorded in userLanguage. Otherwise a Locale
     * is built from the stored code. Both cases set the JVM default locale and push a
     * configuration holding only that locale into the base context's resources.
     */
    private void setLocale() {
        userLanguage = defaultSettings.getString(city + "Language", "");
        Locale userLocale = Locale.getDefault(); //Set default locale as default
        Configuration config = new Configuration(); //Create instance of Configuration class
        if (userLanguage != null && !userLanguage.equals("")) { //Set locale to user selection
            userLocale = new Locale(userLanguage);
        } else {
            userLanguage = getResources().getConfiguration().locale.getLanguage();
        }
        Locale.setDefault(userLocale); // Set userLocale as default Locale
        config.locale = userLocale; // Set configuration locale to user local
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds all city and continent lists from scratch, which makes repeated calls idempotent.
     * The order of the blocks below fixes each city's index in the three parallel lists, and a new
     * city must be added to all three in the same block with one of the five continent keys.
     */
    private void formCityArrays() {
        // City array
        cityArray = new ArrayList<>();
        cityDbArray = new ArrayList<>();
        continentArray = new ArrayList<>();
        cityListMap = new ArrayList<>();
        HashMap<String, String> tempCityHashMap = new HashMap<>();
        continentExpandedMap = new HashMap<>();
        if (userISOCountryCode == null) { userISOCountryCode = ""; }
        userISOCountryCode = "zz"; // Stop auto open
        // City's continent
        continentArray.add("africa"); continentExpandedMap.put("africa", "Off");
        continentArray.add("asia"); continentExpandedMap.put("asia", "Off");
        continentArray.add("europe"); continentExpandedMap.put("europe", "Off");
        continentArray.add("namerica"); continentExpandedMap.put("namerica", "Off");
        continentArray.add("samerica"); continentExpandedMap.put("samerica", "Off");
        // City list in array string and hash map
        cityArray.add("london"); cityDbArray.add("london");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "london"); tempCityHashMap.put("country", "england"); tempCityHashMap.put("continent", "europe");
        cityListMap.add(tempCityHashMap);
        // A country default applies only while no city is stored and the country code matches. The
        // first match in list order wins and is saved, because after that city is no longer empty.
        if (city.equals("") && userISOCountryCode.equals("gb")) { city = "london"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("paris"); cityDbArray.add("paris");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "paris"); tempCityHashMap.put("country", "france"); tempCityHashMap.put("continent", "europe");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("fr")) { city = "paris"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("berlin"); cityDbArray.add("berlin");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "berlin"); tempCityHashMap.put("country", "germany"); tempCityHashMap.put("continent", "europe");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("de")) { city = "berlin"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("moscow"); cityDbArray.add("moscow");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "moscow"); tempCityHashMap.put("country", "russia"); tempCityHashMap.put("continent", "europe");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("ru")) { city = "moscow"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("barcelona"); cityDbArray.add("barcelona");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "barcelona"); tempCityHashMap.put("country", "spain"); tempCityHashMap.put("continent", "europe");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("es")) { city = "barcelona"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("madrid"); cityDbArray.add("madrid");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "madrid"); tempCityHashMap.put("country", "spain"); tempCityHashMap.put("continent", "europe");
        cityListMap.add(tempCityHashMap);

        cityArray.add("beijing"); cityDbArray.add("beijing");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "beijing"); tempCityHashMap.put("country", "china"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);

        cityArray.add("guangzhou"); cityDbArray.add("guangzhou");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "guangzhou"); tempCityHashMap.put("country", "china"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);

        cityArray.add("shanghai"); cityDbArray.add("shanghai");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "shanghai"); tempCityHashMap.put("country", "china"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("cn")) { city = "shanghai"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("shenzhen"); cityDbArray.add("shenzhen");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "shenzhen"); tempCityHashMap.put("country", "china"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);

        cityArray.add("hongkong"); cityDbArray.add("hongkong");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "hongkong"); tempCityHashMap.put("country", "china"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("hk")) { city = "hongkong"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("bangalore"); cityDbArray.add("bangalore");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "bangalore"); tempCityHashMap.put("country", "india"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);

        cityArray.add("chennai"); cityDbArray.add("chennai");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "chennai"); tempCityHashMap.put("country", "india"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);

        cityArray.add("delhi"); cityDbArray.add("delhi");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "delhi"); tempCityHashMap.put("country", "india"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("in")) { city = "delhi"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("hyderabad"); cityDbArray.add("hyderabad");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "hyderabad"); tempCityHashMap.put("country", "india"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);

        cityArray.add("mumbai"); cityDbArray.add("mumbai");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "mumbai"); tempCityHashMap.put("country", "india"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);

        cityArray.add("tokyo"); cityDbArray.add("tokyo");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "tokyo"); tempCityHashMap.put("country", "japan"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("jp")) { city = "tokyo"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("singapore"); cityDbArray.add("singapore");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "singapore"); tempCityHashMap.put("country", "singapore"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("sg")) { city = "singapore"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("seoul"); cityDbArray.add("seoul");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "seoul"); tempCityHashMap.put("country", "skorea"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("kr")) { city = "seoul"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("taipei"); cityDbArray.add("taipei");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "taipei"); tempCityHashMap.put("country", "taiwan"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("tw")) { city = "taipei"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("bangkok"); cityDbArray.add("bangkok");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "bangkok"); tempCityHashMap.put("country", "thailand"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("th")) { city = "bangkok"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("dubai"); cityDbArray.add("dubai");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "dubai"); tempCityHashMap.put("country", "uae"); tempCityHashMap.put("continent", "asia");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("ae")) { city = "dubai"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("newyork"); cityDbArray.add("newyork");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "newyork"); tempCityHashMap.put("country", "america"); tempCityHashMap.put("continent", "namerica");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("us")) { city = "newyork"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("saopaulo"); cityDbArray.add("saopaulo");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "saopaulo"); tempCityHashMap.put("country", "brazil"); tempCityHashMap.put("continent", "samerica");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("br")) { city = "saopaulo"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("mexico"); cityDbArray.add("mexico");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "mexico"); tempCityHashMap.put("country", "mexicoCn"); tempCityHashMap.put("continent", "samerica");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("mx")) { city = "mexico"; defaultSettings.edit().putString("city", city).apply(); }

        cityArray.add("cairo"); cityDbArray.add("cairo");
        tempCityHashMap = new HashMap<>();
        tempCityHashMap.put("city", "cairo"); tempCityHashMap.put("country", "egypt"); tempCityHashMap.put("continent", "africa");
        cityListMap.add(tempCityHashMap);
        if (city.equals("") && userISOCountryCode.equals("eg")) { city = "cairo"; defaultSettings.edit().putString("city", city).apply(); }
    }

    /**
     * Inflates the main menu; returning true makes it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return true;
    }

    /**
     * Each handled item returns true to mark the selection as consumed, and any other item goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items
        switch (item.getItemId()) {
            case R.id.selectCity: // Select city
                startActivity(new Intent(this, Cities.class));
                return true;
            case R.id.aboutApp: // About app
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getResources().getString(R.string.aboutApp));
                alert.setMessage(getResources().getString(R.string.appInfo));
                alert.setIcon(R.mipmap.ic_launcher);
                alert.setNegativeButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.setPositiveButton(getResources().getString(R.string.terms), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        termsOfUsage();
                    }
                });
                alert.show();
                return true;
            // Shares a plain-text message formatted with the current city's app title, with the
            // app name as the subject.
            case R.id.shareApp: // Share app
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.messageText), cityAppTitle, "https://apps.example/home"));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                return true;
            // Starts with the default store search URI. It is replaced when the installer name
            // contains one of two store markers, and the second check wins if both match.
            case R.id.otherApps: // Other apps by the developer
                String otherApps = "market://search?q=pub:ExampleDeveloper";
                if (installSource.contains("amazon")) {
                    otherApps = "http://www.amazon.com/gp/mas/dl/android?p=com.norlarix.citymetro&showAll=1";
                }
                if (installSource.contains("samsung")) {
                    otherApps = "http://www.samsungapps.com/appquery/sellerProductList.as?SellerID=SELLER_ID";
                }
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(otherApps)));
                return true;
            // The mail subject holds the app name and city name, with a store tag when the
            // installer name matches a known store. The message goes through a chooser so the user
            // picks the mail app.
            case R.id.contactDev: // Contact developer
                String emailSubject = String.format("Android - %s - %s", getResources().getString(R.string.app_name), cityName);
                if (installSource.contains("amazon")) {
                    emailSubject = String.format("Android Amazon - %s - %s", getResources().getString(R.string.app_name), cityName);
                }
                if (installSource.contains("samsung")) {
                    emailSubject = String.format("Android Samsung - %s - %s", getResources().getString(R.string.app_name), cityName);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("plain/text");
                send.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
                send.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                startActivity(Intent.createChooser(send, "Send mail..."));
                return true;
            // Settings and terms both open the Service screen. The "call" extra, "settings" or
            // "terms", tells it which content to show.
            case R.id.settings: // Settings
                Intent settingsIntent = new Intent(this, Service.class);
                settingsIntent.putExtra("call","settings");
                startActivity(settingsIntent);
                return true;
            case R.id.terms: // Terms of usage
                termsOfUsage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shared by the first-run dialog, the About dialog and the menu, so all three open the terms
     * screen the same way.
     */
    protected void termsOfUsage() {
        Intent serviceInfoIntent = new Intent(this, Service.class);
        serviceInfoIntent.putExtra("call","terms");
        startActivity(serviceInfoIntent);
    }

    /**
     * Works out the ad width in density-independent pixels by dividing the pixel width by the
     * density. For example, 1080 pixels at density 2.625 gives 411.43, which the int cast cuts to
     * 411. That width is then passed to the anchored adaptive banner size for the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Requests review info asynchronously. Only on success is the counter set back to 0 and the
     * review flow launched, so after a failed request the next search at or above 20 tries again.
     * The completion of the launched flow is ignored on purpose.
     */
    public void inAppReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> requestReviewFlow = reviewManager.requestReviewFlow();
        requestReviewFlow.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                searchCounter = 0;
                // We can get the ReviewInfo object
                Task<Void> launchReviewFlow = reviewManager.launchReviewFlow(Main.this, reviewInfo);
                launchReviewFlow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });
    }
}
