/*
 * Shows the ranked routes between the saved from and to stations of the current city and lets the
 * user hide routes by branch. onCreate has DBOps.getRoutes fill the static routeHeaderMap. It then
 * copies the first routes, up to the saved limit, into routeListMapFull with a 1-based
 * routeNumber, and collects every branch they use into routeBranchesList. loadRouteLists derives
 * the displayed routeListMap from routeListMapFull minus the branches in
 * FilterBranches.routeBranchesExcluded. When reloadRoutes holds a non-empty value, onStart
 * rebuilds the list once and refreshes the footer; onDestroy clears the exclusions.
 */
package com.norlarix.citymetro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class RoutesList extends AppCompatActivity {

    SharedPreferences defaultSettings;
    TextView tvLine;
    TextView tvRouteListTile;
    RecyclerView rvRouteList;
    routesListRecyclerViewAdapter rvRouteListAdapter;
    ImageButton ibRouteList;
    TextView tvRouteListFooter;
    /**
     * Keys sort the routes in ascending order, so index 0 of the key list is the first route
     * shown; values hold per-route fields such as routeBranches and routeNumber.
     */
    public static TreeMap<Double, HashMap<String, String>> routeHeaderMap = new TreeMap<Double, HashMap<String, String>>();
    /**
     * Routes actually shown; the adapter keeps this same list object, so it is only ever changed
     * in place.
     */
    public static ArrayList<HashMap<String, String>> routeListMap = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> stnInfoMap = new HashMap<String, String>();
    DBOps db;
    /**
     * Distinct branch names across the listed routes; the filter button opens FilterBranches only
     * when this is non-empty.
     */
    public static ArrayList<String> routeBranchesList = new ArrayList<String>();
    /**
     * All routes within the limit, before any branch exclusion; the footer compares its size with
     * routeListMap to count hidden routes.
     */
    public static ArrayList<HashMap<String, String>> routeListMapFull = new ArrayList<HashMap<String, String>>();
    public static HashMap<String, ArrayList<HashMap<String, String>>> routeItemsListMap = new HashMap<String, ArrayList<HashMap<String, String>>>(); // ROUTE ITEMS
    /**
     * A non-empty value asks onStart to reapply the branch filter; onStart resets it to "" so the
     * reload runs once.
     */
    public static String reloadRoutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routes_list);

        tvLine = findViewById(R.id.tvLine);
        tvRouteListTile = findViewById(R.id.tvRouteListTile);
        rvRouteList = findViewById(R.id.rvRouteList);
        ibRouteList = findViewById(R.id.ibRouteList);
        tvRouteListFooter = findViewById(R.id.tvRouteListFooter);

        // Without station data there is nothing to resolve, so the screen closes itself in the
        // else branch.
        if (Main.stationsInfoMap != null && Main.stationsInfoMap.size() != 0) {

            if (Main.city.equals("newyork")) tvLine.setText(R.string.service);
            defaultSettings = getSharedPreferences("localPreferences", MODE_PRIVATE);
            // The saved station ids are looked up in Main.stationsInfoMap, and their "name" values
            // fill the title.
            String fromStn = defaultSettings.getString(Main.city + "FromStn", "");
            String toStn = defaultSettings.getString(Main.city + "ToStn", "");

            // READ
            stnInfoMap = new HashMap<String, String>();
            stnInfoMap = Main.stationsInfoMap.get(fromStn);
            String fromStnName = stnInfoMap.get("name");
            stnInfoMap = new HashMap<String, String>();
            stnInfoMap = Main.stationsInfoMap.get(toStn);
            String toStnName = stnInfoMap.get("name");

            this.setTitle(String.format(getResources().getString(R.string.routeListTitle), fromStnName, toStnName));

            // GET ROUTES LIST (fills routeHeaderMap)
            db = new DBOps(this, Main.cityDbName);
                // On a database error only a toast is shown; the list is then built from whatever
                // routeHeaderMap already holds.
                try {
                    db.openDataBase();
                    DBOps.getRoutes(fromStn, toStn);
                    db.close();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.dbErrorClearCache), Toast.LENGTH_LONG).show();
                }

            // CREATE LISTVIEW WITH ALL ROUTES (LIMIT APPLIED AS PER SETTINGS)
            String routeLimitSetting = defaultSettings.getString(Main.city + "Limit", "10");
            ArrayList<Double> keys = new ArrayList<Double>(routeHeaderMap.keySet());
            int limit;
            HashMap<String, String> routeHeaderMapItem = new HashMap<String, String>();

            ArrayList<String> routeItemsList = new ArrayList<String>();
            routeListMapFull = new ArrayList<HashMap<String, String>>();
            if (routeLimitSetting.equals("all")) {
                limit = keys.size();
            } else {
                limit = Integer.parseInt(routeLimitSetting);
            }
            if (keys.size() < limit) limit = keys.size();
            int h = 0;
            while (h < limit) {
                // keys is in ascending order, so h walks the lowest-keyed routes first.
                double takeThisRouteHeader = keys.get(h);
                routeHeaderMapItem = new HashMap<String, String>();
                routeHeaderMapItem = routeHeaderMap.get(takeThisRouteHeader);
                // h is incremented before use, so routeNumber runs 1, 2, 3 rather than from 0. The
                // put changes the same map object that routeHeaderMap holds.
                h++;
                routeHeaderMapItem.put("routeNumber", Integer.toString(h));
                routeListMapFull.add(routeHeaderMapItem);

                // GATHER BRANCHES
                String routeBranches = routeHeaderMapItem.get("routeBranches");
                // Example: "[A, B]" becomes "A, B", then "A,B" once spaces are removed, and splits
                // into A and B.
                routeBranches = routeBranches.replace("[", "");
                routeBranches = routeBranches.replace("]", "");
                String []splitBranches = null;
                splitBranches = routeBranches.replace(" ", "").split(",");
                if (splitBranches != null) {
                    for (int i = 0; i < splitBranches.length; i++) {
                        String branch = splitBranches[i];
                        // Only names not yet listed are added, so a branch shared by several
                        // routes appears once.
                        if (!routeBranchesList.contains(branch)) {
                            routeBranchesList.add(branch);
                        }
                    }
                }
            }

            // Must run before the adapter is created so the first display already reflects any
            // exclusions.
            loadRouteLists();

            rvRouteListAdapter = new routesListRecyclerViewAdapter(routeListMap);
            rvRouteList.setLayoutManager(new LinearLayoutManager(this));
            rvRouteList.setAdapter(rvRouteListAdapter);
            rvRouteList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

            ibRouteList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when no branch names were gathered.
                    if (routeBranchesList.size() > 0) {
                        Intent filterBranches = new Intent(RoutesList.this, FilterBranches.class);
                        filterBranches.putExtra("calledFrom", "filterRouteBranches");
                        startActivity(filterBranches);
                    }
                }
            });

        } else {
            finish();
        }

    }

    /**
     * Rebuilds routeListMap from routeListMapFull. It is cleared and refilled in place, so it
     * stays the same list object the adapter was built with. A route is kept only when its
     * routeBranches text, "[A, B]", names none of the excluded branches. Each name is matched
     * whole.
     */
    private void loadRouteLists() { // routeListMap is for display; apply exclusion from filter
        routeListMap.removeAll(routeListMap);
        if (FilterBranches.routeBranchesExcluded != null && FilterBranches.routeBranchesExcluded.size() > 0) {
            HashMap<String, String> routeListMapItem = new HashMap<String, String>();
            for (int i = 0; i < routeListMapFull.size(); i++) {
                String exclude = "";
                routeListMapItem = new HashMap<String, String>();
                routeListMapItem = routeListMapFull.get(i);
                String routeBranches = routeListMapItem.get("routeBranches");
                // Splitting on ", " turns "[A, B]" into the whole names A and B, so contains
                // matches a full name, not a substring.
                List<String> routeBranchNames = Arrays.asList(routeBranches.replace("[", "").replace("]", "").split(", "));
                for (int j = 0; j < FilterBranches.routeBranchesExcluded.size(); j++) {
                    // Example: a route with branches A and B and exclusions [C] leaves exclude as
                    // "X" and is kept. With exclusions [B, C], B matches at j=0, exclude is reset
                    // to "" and the route is dropped.
                    if (routeBranchNames.contains(FilterBranches.routeBranchesExcluded.get(j))) {
                        exclude = "";
                        break;
                    } else exclude = "X";
                }
                if (!exclude.equals("")) {
                    routeListMap.add(routeListMapItem);
                }
            }

        } else routeListMap.addAll(routeListMapFull);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (reloadRoutes != null && !reloadRoutes.equals("")) { // LOAD ROUTES MAP WITH EXCLUSION FILTER APPLIED
            reloadRoutes = "";
            loadRouteLists();
            // The adapter holds routeListMap itself, so refilling that list and notifying is
            // enough to redraw.
            rvRouteListAdapter.notifyDataSetChanged();
        }

        // UPDATE FOOTER WITH TOTAL NOS
        String totalItemsSt = Integer.toString(routeListMap.size());
        tvRouteListFooter.setText(String.format(getResources().getString(R.string.routeListFooter), totalItemsSt));

        // With exclusions active, the filter icon turns red and the footer also states how many
        // routes were hidden. Example: 10 routes in routeListMapFull with 7 shown gives 3 hidden.
        if (FilterBranches.routeBranchesExcluded != null && FilterBranches.routeBranchesExcluded.size() > 0) {
            ibRouteList.setImageResource(R.drawable.ic_red_filter_32);
            tvRouteListFooter.setText(String.format(getResources().getString(R.string.routeListFooterWithExclusion), totalItemsSt, routeListMapFull.size() - routeListMap.size()));
        } else
            ibRouteList.setImageResource(R.drawable.ic_baseline_filter_32);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exclusion list is static, so clearing it here means the next route list starts
        // unfiltered.
        if (FilterBranches.routeBranchesExcluded != null)
        FilterBranches.routeBranchesExcluded.removeAll(FilterBranches.routeBranchesExcluded);
    }
}
