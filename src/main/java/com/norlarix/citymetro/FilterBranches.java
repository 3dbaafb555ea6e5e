/*
 * Lets the user hide branches in one of two modes, chosen by the "calledFrom" intent extra. In
 * "incExcBranches" mode it lists every loaded branch and edits the include/exclude state held in
 * Main, which is the included list plus the ON/OFF map, and sets restartMain to "Y". In that mode
 * the options menu also offers a by-type include or exclude, which goes through
 * includeExcludeByType. In any other mode it lists only the included branches on the current
 * route, and its reset clears routeBranchesExcluded and sets RoutesList.reloadRoutes. All of this
 * state lives in static fields of Main, RoutesList and this class, so Main's lists must be loaded
 * before this screen opens.
 */
package com.norlarix.citymetro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ************************************************************************************
 * FilterBranches.java
 * <p>
 * Activity for Filtering (remove a few branches temporarily from the screen) the
 * Menu Items - showing all the branches AND/OR
 * Includes/Excludes (turn off or on branches) the
 * Settings - excluding branches and including back the previously excluded branches - held in an Array
 * <p>
 * *************************************************************************************
 */

public class FilterBranches extends AppCompatActivity {

    /**
     * Compared only against "incExcBranches"; any other value puts the screen in route-filter
     * mode.
     */
    String calledFrom;   // Filter Branches or Include Exclude Branches

    TextView tvFilterTitle;  // Explanation text shown above the list
    RecyclerView rvFilterBranches;
    Button btReset;

    /**
     * Built once in onCreate from the chosen mode and branch list; the reset and by-type handlers
     * change the shared lists in Main and then ask it to redraw.
     */
    linesBranchesRecyclerViewAdapter rvAdapter;

    // Set from this Activity to notify to Main Activity to Restart/Recreate/Refresh
    public static String restartMain;

    // Branches excluded by the filter for the current route
    public static ArrayList<String> routeBranchesExcluded = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_branches);

// Get the Filter type from previous Activity
        calledFrom = getIntent().getStringExtra("calledFrom");


// Initialise the Variables
        tvFilterTitle = findViewById(R.id.tvFilterTitle);
        rvFilterBranches = findViewById(R.id.rvFilterBranches);
        btReset = findViewById(R.id.btReset);

        // With no branches loaded there is nothing to filter, so the activity closes before any
        // listener is attached.
        if (Main.linesBranchesList == null || Main.linesBranchesList.size() == 0) {
            finish();

        } else {

            if (calledFrom.equals("incExcBranches")) {
                setTitle(getResources().getString(R.string.incExcTitle));
                tvFilterTitle.setText(getResources().getString(R.string.incExcMessage));
                // Include/exclude mode lists every loaded branch, whether currently included or
                // not, so excluded ones can be turned back on.
                rvAdapter = new linesBranchesRecyclerViewAdapter(calledFrom, "", Main.linesBranchesList);
            } else {
                setTitle(getResources().getString(R.string.filterTitle));
                tvFilterTitle.setText(getResources().getString(R.string.filterMessage));
                // Exclude Branches not relevant to the current Route Number selected to be shown in drop down!
                ArrayList<String> rvStrBranchesList = new ArrayList<>();
                // Keeps the included list's order and drops branches not on the current route.
                // Example: included [A, B, C] and route branches [B, C, D] give the list [B, C].
                for (int i = 0; i < Main.includedLinesBranchesList.size(); i++) {
                    String branchName = Main.includedLinesBranchesList.get(i);
                    if (RoutesList.routeBranchesList.contains(branchName))
                        rvStrBranchesList.add(branchName);
                }
                rvAdapter = new linesBranchesRecyclerViewAdapter(calledFrom, "", rvStrBranchesList);
            }

            rvFilterBranches.setLayoutManager(new LinearLayoutManager(this));
            rvFilterBranches.setAdapter(rvAdapter);
            rvFilterBranches.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

// Listener for the Reset button
            btReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builderReset = new AlertDialog.Builder(FilterBranches.this);
                    builderReset.setTitle(getResources().getString(R.string.reset));
                    builderReset.setMessage(R.string.incExcReset);
                    builderReset.setIcon(R.mipmap.ic_launcher);
                    builderReset.setNegativeButton(getResources().getString(R.string.cancelButton), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builderReset.setPositiveButton(getResources().getString(R.string.yesButton), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

// Reset either initial branches for include exclude or all branches for the route number
                            if (calledFrom.equals("incExcBranches")) {

                                if (Main.includedLinesBranchesList.size() != Main.linesBranchesList.size()) { // Check that some Branches are excluded and need to be included back again

                                    String branch;
                                    for (int i = 0; i < Main.linesBranchesList.size(); i++) { // Since at least one branch is excluded, check for a particular branch is there in the included list, if not it means it was excluded from the filter routine, so reset it to included
                                        branch = Main.linesBranchesList.get(i);
                                        if (!Main.includedLinesBranchesList.contains(branch)) {
                                            // Re-included branches are appended, so they move to
                                            // the end of the included list. Example: loaded [A, B,
                                            // C, D, E] with included [A, C, E] adds B then D,
                                            // giving [A, C, E, B, D], each marked ON.
                                            Main.includedLinesBranchesList.add(branch);
                                            Main.branchIncExcMap.put(branch, "ON");
                                        }
                                    }
                                    // Set only when at least one branch came back; a reset with
                                    // everything already included leaves the flag unchanged.
                                    restartMain = "Y";
                                }
                            } else {
                                // Route mode does not touch Main's include state; it empties this
                                // activity's excluded list and tells RoutesList to reload, and
                                // does nothing when that list is already empty.
                                if (routeBranchesExcluded.size() > 0) {
                                    routeBranchesExcluded.removeAll(routeBranchesExcluded); // Clear all the excluded Branches, so the full list can be shown
                                    RoutesList.reloadRoutes = "Y";
                                }
                            }

// Notify changes in the RecycleView
                            rvAdapter.notifyDataSetChanged();


                            // The confirmation shows even when the reset had nothing to change.
                            Snackbar.make(btReset, getResources().getString(R.string.incExcResetCompleted), Snackbar.LENGTH_SHORT).show();
                        }
                    });
                    builderReset.show();
                }
            });
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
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
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_filter_branches_menu, menu);
        return true;
    }

    /**
     * Runs before the menu is shown, so the filter-all entry is hidden in route-filter mode and
     * the by-type dialog can only be reached from include/exclude mode.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Filter All visible only for Include Exclude
        menu.findItem(R.id.filterAll).setVisible(calledFrom.equals("incExcBranches"));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {

            case R.id.filterAll:
// Display a dialog for excluding/including All lines by Type
                HashMap<String, String> lineTypeInfo = new HashMap<>();
                final ArrayList<String> typeList = new ArrayList<>();
                final ArrayList<String> typeNameList = new ArrayList<>();

                // Each entry of Main.linesTypesList is read for its "type" code and its display
                // "name"; the two lists are filled in step, so one dialog index picks the matching
                // pair.
                for (int i = 0; i < Main.linesTypesList.size(); i++) {
                    lineTypeInfo = Main.linesTypesList.get(i);
                    typeList.add(lineTypeInfo.get("type"));
                    typeNameList.add(lineTypeInfo.get("name"));
                }
                // The names become the dialog's tappable items, in the same order as typeList.
                final CharSequence linesTypes[] = (CharSequence[]) typeNameList.toArray(new CharSequence[typeNameList.size()]);

                AlertDialog.Builder builder = new AlertDialog.Builder(FilterBranches.this);
                builder.setTitle(getResources().getString(R.string.incExcTitle));
                builder.setItems(linesTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index of the tapped name also indexes typeList, giving the type code
                        // that includeExcludeByType compares against each branch's "type".
                        final String selectedType = typeList.get(which);
                        final String selectedTypeName = typeNameList.get(which);

                        AlertDialog.Builder builderType = new AlertDialog.Builder(FilterBranches.this);
                        builderType.setTitle(getResources().getString(R.string.incExcTitle));

                        builderType.setMessage(String.format(getResources().getString(R.string.incExcByTypeMessage), selectedTypeName));
                        builderType.setIcon(R.mipmap.ic_launcher);
                        builderType.setNeutralButton(getResources().getString(R.string.cancelButton), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        // The positive button includes every branch of the type, the negative one
                        // excludes them, and the neutral one closes the dialog without change.
                        builderType.setPositiveButton(getResources().getString(R.string.include), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                includeExcludeByType(selectedType, "include");
                                Snackbar.make(btReset, String.format(getResources().getString(R.string.incExcLineOn), selectedTypeName), Snackbar.LENGTH_SHORT).show();
                            }
                        });

                        builderType.setNegativeButton(getResources().getString(R.string.exclude), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                includeExcludeByType(selectedType, "exclude");
                                Snackbar.make(btReset, String.format(getResources().getString(R.string.incExcLineOff), selectedTypeName), Snackbar.LENGTH_SHORT).show();
                            }
                        });
                        builderType.show();
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.cancelButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                builder.show();
                break;

            default:
                // Items other than filter-all go to the default handling, whose result is returned
                // as is.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Walks every loaded branch, looks up its "type" in Main.linesBranchesInfoMap and, for those
     * of selectedType, adds it to or removes it from Main.includedLinesBranchesList and records ON
     * or OFF in Main.branchIncExcMap. Any onOrOff other than "exclude" means include. Branches
     * already in the requested state are left alone, so repeating a call changes no branch.
     */
    private void includeExcludeByType(String selectedType,String onOrOff) {
        String branchName, branchType;
        HashMap<String,String> branchInfo = new HashMap<>();
        for (int i = 0; i < Main.linesBranchesList.size(); i++) {

            branchName = Main.linesBranchesList.get(i);

            // Relies on each loaded branch having an info map with a "type" key.
            branchInfo = Main.linesBranchesInfoMap.get(branchName);
            branchType = branchInfo.get("type");

            if (branchType.equals(selectedType)) {

                if (onOrOff.equals("exclude")) {
                    // The contains check before each add keeps the list free of duplicates, so
                    // removing the one match fully excludes the branch.
                    if (Main.includedLinesBranchesList.contains(branchName)) {
                        Main.includedLinesBranchesList.remove(branchName);
                        Main.branchIncExcMap.put(branchName,"OFF");
                    }
                } else {
                    if (!Main.includedLinesBranchesList.contains(branchName)) {
                        Main.includedLinesBranchesList.add(branchName);
                        Main.branchIncExcMap.put(branchName,"ON");
                    }
                }
            }
        }

        // The flag follows whether the ON/OFF map has any entries at all, not whether this call
        // changed anything, so after any earlier toggle it is set again.
        if (Main.branchIncExcMap.size() > 0) {
            restartMain = "Y";
        }

        // Redraws the list so its rows reflect the updated shared state.
        rvAdapter.notifyDataSetChanged();
    }

}
