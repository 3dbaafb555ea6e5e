/*
 * Hosts three screens picked by the "call" intent extra: the bundled terms page, the settings
 * panel, or a WebView page of taxi data near a location. In the taxi case a local asset page is
 * loaded, and once each page finishes its getTfLTaxiData function is called with the coordinates.
 * mailto and tel links are handed to other apps through send-to and dial intents. The settings
 * panel shows the saved theme, a language spinner whose choice is stored per city in
 * localPreferences, and a connections export button shown only on one device. Changing the
 * language sets the static restartMain flag to "Y"; changing the theme saves it, sets the night
 * mode and recreates the activity.
 */
package com.norlarix.citymetro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

public class Service extends AppCompatActivity {

    SharedPreferences defaultSettings;
    TextView themeLabel;
    WebView wV;
    LinearLayout llSettings;
    Spinner spLanguage;
    String userSavedLanguage;
    String userSavedLanguageName;
    ArrayList<String> languageArray;
    ArrayAdapter languageAdapter;
    /**
     * Set to "Y" whenever the saved language changes; nothing in this class resets it.
     */
    public static String restartMain;
    String stnLatitude;
    String stnLongitude;
    Button btConnections;
    DBOps db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);

        defaultSettings = getSharedPreferences("localPreferences", MODE_PRIVATE);
        themeLabel = findViewById(R.id.tvTheme);
        wV = findViewById(R.id.webView);
        llSettings = findViewById(R.id.llSettings);
        spLanguage = findViewById(R.id.spLanguage);
        btConnections = findViewById(R.id.btConnections);

        Intent intent = getIntent();
        String call = intent.getStringExtra("call");

        // Each case shows exactly one of the WebView and the settings panel; for any other value
        // neither visibility is changed here.
        switch (call) {
            case "terms":
                setTitle(getResources().getString(R.string.terms));
                wV.setVisibility(View.VISIBLE);
                llSettings.setVisibility(View.GONE);
                wV.loadUrl("file:///android_asset/eula.html");
                break;
            case "settings":
                setTitle(getResources().getString(R.string.settings));
                wV.setVisibility(View.GONE);
                llSettings.setVisibility(View.VISIBLE);
                break;
            case "tflTaxiServices":

                // The taxi page needs JavaScript both for its own scripts and for the javascript:
                // call injected below.
                wV.getSettings().setJavaScriptEnabled(true);

                setTitle(getResources().getString(R.string.taxi));
                String rLatitude = intent.getStringExtra("latitude");
                String rLongitude = intent.getStringExtra("longitude");
                // Missing coordinates fall back to a fixed default point, so the page still gets a
                // location.
                if (rLatitude == null) rLatitude = "51.5025";
                if (rLongitude == null) rLongitude = "-0.113056";
                wV.setVisibility(View.VISIBLE);
                llSettings.setVisibility(View.GONE);
                wV.loadUrl("file:///android_asset/tfltaxijson.html");
                // Built from the raw extras: latitude 51.5 and longitude -0.1 give
                // "javascript:getTfLTaxiData(51.5, -0.1)". The values are inserted as number
                // literals.
                String jsCall = "javascript:getTfLTaxiData(" + rLatitude + ", " + rLongitude + ")";
                wV.setWebViewClient(new WebViewClient() {
                    // Runs after every page load; only then does the asset page's function exist
                    // to be called.
                    public void onPageFinished(WebView view, String url) {
                        wV.loadUrl(jsCall);
                    }

                    // Both overloads are overridden because older Android versions call the String
                    // form and newer ones the WebResourceRequest form. Returning true stops the
                    // WebView from navigating by itself, so proceedUrl decides.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        proceedUrl(view, Uri.parse(url));
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        proceedUrl(view, request.getUrl());
                        return true;
                    }

                    // mailto links open a send-to intent and tel links open the dialer with the
                    // number filled in. Any other URL loads in this same WebView.
                    private void proceedUrl(WebView view, Uri uri) {
                        if (uri.toString().startsWith("mailto:")) {
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
                            startActivity(emailIntent);
                        } else if (uri.toString().startsWith("tel:")) {
                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(phoneIntent);
                        } else {
                            view.loadUrl(uri.toString());
                        }
                    }
                });
                break;
        }

        // "light" and "dark" get their own label. Any other stored value, or none, shows the
        // default label, which matches the key removal done in changeTheme.
        String theme = defaultSettings.getString("theme", "");

        if (theme != null && !theme.equals("")) {
            switch (theme) {
                case "light":
                    themeLabel.setText(String.format(getResources().getString(R.string.themeLabel), getResources().getString(R.string.themeLight)));
                    break;
                case "dark":
                    themeLabel.setText(String.format(getResources().getString(R.string.themeLabel), getResources().getString(R.string.themeDark)));
                    break;
                default:
                    themeLabel.setText(String.format(getResources().getString(R.string.themeLabel), getResources().getString(R.string.themeDef)));
                    break;
            }
        } else
            themeLabel.setText(String.format(getResources().getString(R.string.themeLabel), getResources().getString(R.string.themeDef)));

        // Position 0 is the default entry, labelled with the themeDef string. Language names
        // follow in the key order of Main.languageMap, and languageKeys is kept in that same
        // order.
        languageArray = new ArrayList<String>();
        languageArray.add(getResources().getString(R.string.themeDef));
        ArrayList<String> languageKeys = new ArrayList<String>();
        if (Main.languageMap != null) {
            languageKeys = new ArrayList<String>(Main.languageMap.keySet());
            for (int i = 0; i < languageKeys.size(); i++) {
                String key = languageKeys.get(i);
                String value = Main.languageMap.get(key);
                languageArray.add(value);
            }
        }
        languageAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, languageArray);
        spLanguage.setAdapter(languageAdapter);
        userSavedLanguage = defaultSettings.getString(Main.city + "Language", "");

        // The spinner is moved only when the saved key is still in Main.languageMap. Otherwise it
        // stays on the default entry and userSavedLanguageName stays null.
        if (userSavedLanguage != null && !userSavedLanguage.equals("")) {
            if (languageKeys.contains(userSavedLanguage)) {
                userSavedLanguageName = Main.languageMap.get(userSavedLanguage);
                spLanguage.setSelection(languageAdapter.getPosition(userSavedLanguageName));
            }
        } else {
            userSavedLanguage = "";
            userSavedLanguageName = "";
        }

        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also runs for the initial selection. When a saved language was restored the
                // names match and nothing is written. With no saved language, the default entry
                // falls to the map search below and saves nothing unless a language name equals
                // the default label.
                String itemSelected = parent.getItemAtPosition(position).toString();
                if (!itemSelected.equals(userSavedLanguageName)) {
                    // Choosing the default entry removes the per-city key only if a language was
                    // saved. The key is Main.city + "Language", e.g. "londonLanguage" for london.
                    if (itemSelected.equals(getResources().getString(R.string.themeDef)) && !userSavedLanguage.equals("")) {
                        defaultSettings.edit().remove(Main.city + "Language").apply();
                        userSavedLanguage = "";
                        userSavedLanguageName = "";
                        Toast.makeText(getBaseContext(), String.format(getResources().getString(R.string.languageMessage), itemSelected), Toast.LENGTH_SHORT).show();
                        restartMain = "Y";
                    } else {
                        ArrayList<String> languageKeys = new ArrayList<String>();
                        if (Main.languageMap != null) {
                            languageKeys = new ArrayList<String>(Main.languageMap.keySet());
                            // Reverse lookup from the shown name to its key; the first key whose
                            // name matches is saved, and the loop stops there.
                            for (int i = 0; i < languageKeys.size(); i++) {
                                String key = languageKeys.get(i);
                                String value = Main.languageMap.get(key);
                                if (value.equals(itemSelected)) {
                                    defaultSettings.edit().putString(Main.city + "Language", key).apply();
                                    userSavedLanguage = key;
                                    userSavedLanguageName = itemSelected;
                                    Toast.makeText(getBaseContext(), String.format(getResources().getString(R.string.languageMessage), itemSelected), Toast.LENGTH_SHORT).show();
                                    restartMain = "Y";
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // connections export is only shown on the developer's device
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Compares the device's Settings.Secure.ANDROID_ID with a fixed string; on any other
        // device the export button is hidden.
        if (androidId.equals("YOUR_DEVICE_ANDROID_ID"))
            btConnections.setVisibility(View.VISIBLE);
        else btConnections.setVisibility(View.GONE);


        btConnections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                if (ContextCompat.checkSelfPermission(Service.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Service.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {

                    ArrayList<String> connectionsList = new ArrayList<String>();

                    db = new DBOps(Service.this, Main.cityDbName);
                    try {
                        db.openDataBase();
                        connectionsList = DBOps.formConnections();
                        db.close();

                        String txtContent = "";

                        // Each entry is prefixed with a newline, so ["a", "b"] yields "\na\nb" and
                        // the file starts with an empty line.
                        for (int i = 0; i < connectionsList.size(); i++) {
                            txtContent = txtContent + "\n" + connectionsList.get(i);
                        }

                        String fileName = Main.city + "-connections.txt";
                        // getExternalMediaDirs()[0] is the app's media directory on primary shared
                        // storage; an existing file with the same name is overwritten.
                        File file = new File(getExternalMediaDirs()[0], fileName); //create the export file in the app's external media directory
                        try {
                            FileOutputStream fos = new FileOutputStream(file);        //Get Output stream of the file
                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android. A write failure only prints a stack trace, with no message
                            // to the user.
                            fos.write(txtContent.getBytes());                        //write the connections to the file
                            fos.close();                                             //close the file
                            Toast.makeText(getBaseContext(), "File exported - " + file, Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (SQLException sqle) {
                        // A database error also only prints a stack trace, and no file is written.
                        sqle.printStackTrace();
                    }


                }

            }
        });


    }

    /**
     * Lets the user pick light, dark or follow-system. The index of the tapped option selects the
     * switch case, so the options array order must match cases 0, 1 and 2. The choice is saved
     * under "theme" and applied with AppCompatDelegate.setDefaultNightMode, and recreate rebuilds
     * the screen with it. The View parameter is not used.
     */
    public void changeTheme(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Service.this);
        builder.setTitle(getResources().getString(R.string.changeTheme));

        CharSequence[] options = new CharSequence[]{getResources().getString(R.string.themeLight), getResources().getString(R.string.themeDark), getResources().getString(R.string.themeDef)};

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        defaultSettings.edit().putString("theme", "light").apply();
                        themeLabel.setText(String.format(getResources().getString(R.string.themeLabel), getResources().getString(R.string.themeLight)));
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        recreate();
                        break;
                    case 1:
                        defaultSettings.edit().putString("theme", "dark").apply();
                        themeLabel.setText(String.format(getResources().getString(R.string.themeLabel), getResources().getString(R.string.themeDark)));
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        recreate();
                        break;
                    case 2:
                        // Removing the key instead of storing a value makes onCreate fall back to
                        // the default label.
                        defaultSettings.edit().remove("theme").apply();
                        themeLabel.setText(String.format(getResources().getString(R.string.themeLabel), getResources().getString(R.string.themeDef)));
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        recreate();
                        break;
                }
            }
        });
        builder.show();
    }
}
