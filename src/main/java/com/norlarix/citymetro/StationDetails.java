/*
 * Shows one station's name, the branches serving it and whether it is live, with buttons for a map
 * view and, in London, taxi information. The station id comes from the "stn" extra and is looked
 * up in Main.stationsInfoMap and Main.stationsAllBranchesMap. When station data is absent the
 * activity finishes at once. The taxi button hands the station's coordinates to Service with call
 * "tflTaxiServices".
 */
package com.norlarix.citymetro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class StationDetails extends AppCompatActivity {

    String stn;
    TextView tvStationDetailsTitle;
    RecyclerView rvStationServices;
    TextView tvStationStatus;
    Button btMap;
    Button btTaxi;
    String stnLatitude;
    String stnLongitude;
    String stnLive;
    String stnName;
    SharedPreferences defaultSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_details);
        setTitle(getResources().getString(R.string.stationDetails));

        Intent intent = getIntent();
        stn = intent.getStringExtra("stn");
        defaultSettings = getSharedPreferences("localPreferences", MODE_PRIVATE);

        // The id from the "stn" extra must be a key of both station maps, since their lookups are
        // used directly.
        if (Main.stationsInfoMap != null && Main.stationsInfoMap.size() != 0) {

            HashMap<String, String> stnInfoMap = new HashMap<String, String>();
            stnInfoMap = Main.stationsInfoMap.get(stn);
            stnName = stnInfoMap.get("name");
            stnLatitude = stnInfoMap.get("latitude");
            stnLongitude = stnInfoMap.get("longitude");
            stnLive = stnInfoMap.get("live");

            HashMap<String, String> stationBranches = new HashMap<String, String>();
            ArrayList<String> lineServices = new ArrayList<String>();
            stationBranches = Main.stationsAllBranchesMap.get(stn);

            // Keeps the order of Main.linesBranchesList and takes only branches with a non-empty
            // status at this station. Example: list [A, B, C] with station map {A: "Y", B: ""}
            // gives [A].
            for (int i = 0; i < Main.linesBranchesList.size(); i++) {
                String branch = Main.linesBranchesList.get(i);
                String branchStatus = stationBranches.get(branch);
                if (branchStatus != null && !branchStatus.equals("")) {
                    lineServices.add(branch);
                }
            }

            tvStationDetailsTitle = findViewById(R.id.tvStationDetailsTitle);
            rvStationServices = findViewById(R.id.rvStationServices);
            tvStationStatus = findViewById(R.id.tvStationStatus);
            btMap = findViewById(R.id.btMap);
            btTaxi = findViewById(R.id.btTaxi);

            tvStationDetailsTitle.setText(String.format(getResources().getString(R.string.stnDetailsTitle), stnName));

            linesBranchesRecyclerViewAdapter stationServicesRecyclerViewAdapter = new linesBranchesRecyclerViewAdapter("stationDetails", stn, lineServices);
            rvStationServices.setLayoutManager(new LinearLayoutManager(this));
            rvStationServices.setAdapter(stationServicesRecyclerViewAdapter);
            rvStationServices.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

            // A null live value leaves the layout's default text; any value other than "Y" shows
            // the not-live message.
            if (stnLive != null && !stnLive.equals("Y"))
                tvStationStatus.setText(getResources().getString(R.string.stnNotLive));

            btMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    Intent intent = null;

                    // With no coordinates the tap does nothing.
                    if (stnLatitude != null && stnLongitude != null) {
                        String uri = "geo:" + stnLatitude + "," + stnLongitude;

                        // Needs an active network, or a toast is shown instead. resolveActivity
                        // checks that some app handles geo: URIs; if none does, nothing happens.
                        // Example URI: "geo:51.5,-0.1".
                        if (connMgr.getActiveNetworkInfo() != null) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(uri));
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(StationDetails.this, getResources().getString(R.string.internetOff), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Only London shows the taxi button; it opens the tflTaxiServices page in Service.
            if (Main.city.equals("london")) {
                btTaxi.setVisibility(View.VISIBLE);
                btTaxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                        if (stnLatitude != null && stnLongitude != null) {
                            if (connMgr.getActiveNetworkInfo() != null) {
                                Intent intent = new Intent(StationDetails.this, Service.class);
                                intent.putExtra("call", "tflTaxiServices");
                                intent.putExtra("latitude", stnLatitude);
                                intent.putExtra("longitude", stnLongitude);
                                startActivity(intent);
                            } else {
                                Toast.makeText(StationDetails.this, getResources().getString(R.string.internetOff), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else btTaxi.setVisibility(View.GONE);
            // These two cities hide the map button, even though its listener is already set.
            if (Main.city.equals("shenzhen") || Main.city.equals("guangzhou"))
                btMap.setVisibility(View.GONE);
        } else {
            finish();
        }

    }
}
