package com.norlarix.citymetro;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

// route | lines > line > branches

public class linesBranchesRecyclerViewAdapter extends RecyclerView.Adapter<linesBranchesRecyclerViewAdapter.ViewHolder> {

    Context context;
    ArrayList<String> branchesList = new ArrayList<>();
    /**
     * Static so the static ViewHolder can read it when created. Each new adapter overwrites it for
     * all instances, and the last one constructed decides the mode everywhere.
     */
    static String rvCalledFrom = "";
    String stn;
    DBOps db;

    /**
     * rvCalledFromLB selects the mode: "incExcBranches", "filterRouteBranches" or
     * "stationDetails". Any other value hides the mark and ignores clicks. stnLB is read only in
     * "stationDetails".
     */
    public linesBranchesRecyclerViewAdapter(String rvCalledFromLB, String stnLB, ArrayList<String> branchesListLB) {
        rvCalledFrom = rvCalledFromLB;
        stn = stnLB;
        branchesList = branchesListLB;
    }

    @Override
    public linesBranchesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lines_branches_list, parent, false);
        return new linesBranchesRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String branchId = branchesList.get(position);
        HashMap<String, String> branchInfoMap = new HashMap<>();
        branchInfoMap = Main.linesBranchesInfoMap.get(branchId);
        // colR, colG and colB must be integer strings, or parseInt throws NumberFormatException.
        // For example "0", "155" and "219" give 0xFF009BDB.
        int lineBullet = Color.rgb(Integer.parseInt(branchInfoMap.get("colR")),
                Integer.parseInt(branchInfoMap.get("colG")),
                Integer.parseInt(branchInfoMap.get("colB")));
        String lineName = branchInfoMap.get("name");
        viewHolder.tvLineName.setText(lineName);
        viewHolder.tvLineName.setBackgroundColor(lineBullet);

        //  Branch From - find its name
        String branFromId = branchInfoMap.get("branFrom");
        HashMap<String, String> stationFromMap = new HashMap<>();
        stationFromMap = Main.stationsInfoMap.get(branFromId);
        String tempBranFrom = stationFromMap.get("name");

        // Branch Via - find its name
        String branViaId = branchInfoMap.get("branVia");
        String branVia = "";
        // A null or empty via id means the branch has no middle station, and branVia stays "".
        if (!((branViaId == null) || (branViaId.equals("")))) {
            HashMap<String, String> stationViaMap = new HashMap<>();
            stationViaMap = Main.stationsInfoMap.get(branViaId);
            branVia = stationViaMap.get("name");
        }

        // Branch To - find its name
        String branToId = branchInfoMap.get("branTo");
        HashMap<String, String> stationToMap = new HashMap<>();
        stationToMap = Main.stationsInfoMap.get(branToId);
        String branTo = stationToMap.get("name");

        // Both forms are built, for example "A to C" and "A to B to C", where the word comes from
        // R.string.to.
        String branchName = String.format("%s %s %s", tempBranFrom, context.getResources().getString(R.string.to), branTo);
        String branchNameVia = String.format("%s %s %s %s %s", tempBranFrom, context.getResources().getString(R.string.to),
                branVia, context.getResources().getString(R.string.to), branTo);
        // The via form is used only when the via station's name is non-empty.
        if (!branVia.equals("")) {
            branchName = branchNameVia;
        }
        viewHolder.tvBranchName.setText(branchName);

        switch (rvCalledFrom) {
            case "incExcBranches": // Line and branch visibility for non-Japan (hide my selected lines*)
                // Line/branch on|off signals
                if (Main.includedLinesBranchesList.contains(branchId)) {
                    // Show included indicator
                    viewHolder.ivIcon.setImageResource(R.drawable.ic_baseline_toggle_on_50);
                } else {
                    // Show excluded indicator
                    viewHolder.ivIcon.setImageResource(R.drawable.ic_baseline_toggle_off_50);
                }
                viewHolder.tvStnMark.setVisibility(View.GONE);
                break;
            case "filterRouteBranches": // For routes, user selected branches in route calculations
                // Route | Branch checkboxes
                if (FilterBranches.routeBranchesExcluded.contains(branchId)) {
                    // Show excluded indicator
                    viewHolder.ivIcon.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_32);
                } else {
                    // Show included indicator
                    viewHolder.ivIcon.setImageResource(R.drawable.ic_baseline_check_box_32);
                }
                viewHolder.tvStnMark.setVisibility(View.GONE);
                break;
            case "stationDetails": // For the selected station, list line(s) + mark(s) + branch(es) + via info (if applicable)
                // Line|Branch - via info
                String viaStnId = "";
                // Keys are the station id, a hyphen and the branch id. A null result means this
                // station has no via note on this branch.
                viaStnId = Main.viaStnMap.get(stn + "-" + branchId);
                if (viaStnId != null) {
                    HashMap<String, String> viaStationInfo = new HashMap<>();
                    viaStationInfo = Main.stationsInfoMap.get(viaStnId);
                    String viaStnName = viaStationInfo.get("name");
                    // R.string.viaStn takes the line name first and the via station name second.
                    // The result replaces the plain line name.
                    String shinjukuViaInfo = String.format(context.getResources().getString(R.string.viaStn), lineName, viaStnName);
                    viewHolder.tvLineName.setText(shinjukuViaInfo);
                }
                // Station marks for Tokyo
                if (Main.city.equals("tokyo")) {
                    viewHolder.tvStnMark.setVisibility(View.VISIBLE);
                    String thisLineMark = branchInfoMap.get("shortName");
                    // Gives this station's number on the branch as an integer string. It is
                    // zero-padded to two digits, so shortName "G" and "7" show as "G-07".
                    String multipleLineCodes = Main.stationsAllBranchesMap.get(stn).get(branchId);
                    multipleLineCodes = String.format("%02d",  Integer.parseInt(multipleLineCodes));
                    String thisLineStnNumber = String.format("%s-%s", thisLineMark, multipleLineCodes);
                    viewHolder.tvStnMark.setText(thisLineStnNumber);
                } else {
                    viewHolder.tvStnMark.setVisibility(View.GONE); // remove unused space if not Tokyo
                }
                break;
            default:
                viewHolder.tvStnMark.setVisibility(View.GONE);
                break;
        }
        // On Click
        View.OnClickListener oclBranch = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read the position at tap time. NO_POSITION during a refresh makes the tap do
                // nothing.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    String branch = branchesList.get(position);
                    // Get message info
                    String libLineName = viewHolder.tvLineName.getText().toString();
                    String libBranchName = viewHolder.tvBranchName.getText().toString();
                    // Determine context
                    String temp;
                    switch (rvCalledFrom) {
                        case "incExcBranches": // Line and branch visibility for non-Japan (hide my selected lines*)
                        // Called from route menu | filters | hidden branches
                            // Add or remove chosen branch id from inclusion list, then set on|off signal for the branch
                            if (Main.includedLinesBranchesList.contains(branch)) {
                                Main.includedLinesBranchesList.remove(branch);
                                Main.branchIncExcMap.put(branch, "OFF");
                                temp = context.getResources().getString(R.string.incExcBranchOff);
                                temp = String.format(temp, libLineName, libBranchName);
                                Snackbar.make(viewHolder.itemView, temp, Snackbar.LENGTH_SHORT).show();
                            } else {
                                Main.includedLinesBranchesList.add(branch);
                                Main.branchIncExcMap.put(branch, "ON");
                                temp = context.getResources().getString(R.string.incExcBranchOn);
                                temp = String.format(temp, libLineName, libBranchName);
                                Snackbar.make(viewHolder.itemView, temp, Snackbar.LENGTH_SHORT).show();
                            }
                            // When branches are being included/excluded via this screen, Main must restart which will reload station locations
                            if (Main.branchIncExcMap.size() > 0) {
                                FilterBranches.restartMain = "Y"; // Set restart flag, which will be read when returning to route page
                            }
                            notifyDataSetChanged(); // Refresh
                            break;
                            case "filterRouteBranches": // For routes, user selected branches in route calculations
                                // Called from route menu | filters | route branches
                                // Add or remove chosen branch id from exclusion list
                                if (FilterBranches.routeBranchesExcluded.contains(branch)) {
                                    FilterBranches.routeBranchesExcluded.remove(branch);
                                    temp = context.getResources().getString(R.string.incExcBranchOn);
                                    temp = String.format(temp, libLineName, libBranchName);
                                    Snackbar.make(viewHolder.itemView, temp, Snackbar.LENGTH_SHORT).show();
                                } else {
                                    FilterBranches.routeBranchesExcluded.add(branch);
                                    temp = context.getResources().getString(R.string.incExcBranchOff);
                                    temp = String.format(temp, libLineName, libBranchName);
                                    Snackbar.make(viewHolder.itemView, temp, Snackbar.LENGTH_SHORT).show();
                                }
                                // Only the routes need to be recalculated
                                RoutesList.reloadRoutes = "Y";
                                notifyDataSetChanged(); // Refresh
                                break;
                        case "stationDetails": // For the selected station, list line(s) + mark(s) + branch(es) + via info (if applicable)
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        viewHolder.itemView.setOnClickListener(oclBranch);

        // On Long Click
        View.OnLongClickListener oclLB = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when the position is unknown leaves the long press unconsumed.
                boolean goLC = true;
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    String branch = branchesList.get(position);
                    HashMap<String, String> thisBranchInfo = Main.linesBranchesInfoMap.get(branch);
                    String thisLine = thisBranchInfo.get("line");
                    // Get message info
                    String libLineName = viewHolder.tvLineName.getText().toString();
                    // Determine context
                    String temp = "";
                    switch (rvCalledFrom) {
                        case "incExcBranches": // Line and branch visibility for non-Japan (hide my selected lines*)
                            // Called from route menu | filters | hidden branches
                            // Include entire line or exclude entire line
                            String lineIncExc = "ON";
                            if (Main.includedLinesBranchesList.contains(branch)) {
                                temp = context.getResources().getString(R.string.incExcLineOff);
                                temp = String.format(temp, libLineName);
                                Snackbar.make(viewHolder.itemView, temp, Snackbar.LENGTH_SHORT).show();
                                lineIncExc = "OFF";
                            } else {
                                temp = context.getResources().getString(R.string.incExcLineOn);
                                temp = String.format(temp, libLineName);
                                Snackbar.make(viewHolder.itemView, temp, Snackbar.LENGTH_SHORT).show();
                            }
                            // Set inc|exc signal for all branches of this line
                            for (int x = 0; x < Main.linesBranchesList.size(); x++) {
                                String thisBranch = Main.linesBranchesList.get(x);
                                HashMap<String, String> branchInfo = new HashMap<>();
                                branchInfo = Main.linesBranchesInfoMap.get(thisBranch);
                                String branchLine = branchInfo.get("line");
                                // Signal all branches for this line
                                if (branchLine.equals(thisLine)) {
                                    if (lineIncExc.equals("OFF")) {
                                        if (Main.includedLinesBranchesList.contains(thisBranch)) {
                                            Main.includedLinesBranchesList.remove(thisBranch);
                                            Main.branchIncExcMap.put(thisBranch, lineIncExc);
                                        }
                                    } else {
                                        if (!Main.includedLinesBranchesList.contains(thisBranch)) {
                                            Main.includedLinesBranchesList.add(thisBranch);
                                            Main.branchIncExcMap.put(thisBranch, lineIncExc);
                                        }
                                    }
                                }
                            }
                            // When branches are being included/excluded via this screen, Main must restart which will reload station locations
                            if (Main.branchIncExcMap.size() > 0) {
                                FilterBranches.restartMain = "Y"; // Set restart flag, which will be read when returning to route page
                            }
                            notifyDataSetChanged(); // Refresh
                            break;
                            // lineIncExc is declared in the case above and shares the switch's
                            // scope. Both branches here assign it before the loop reads it.
                            case "filterRouteBranches": // For routes, user selected branches in route calculations
                                // Called from route menu | filters | route branches
                                String toastMsg;
                                if (FilterBranches.routeBranchesExcluded.contains(branch)) {
                                    toastMsg = context.getResources().getString(R.string.incExcLineOn);
                                    toastMsg = String.format(toastMsg, libLineName);
                                    Snackbar.make(viewHolder.itemView, toastMsg, Snackbar.LENGTH_SHORT).show();
                                    lineIncExc = "ON";
                                } else {
                                    lineIncExc = "OFF";
                                    toastMsg = context.getResources().getString(R.string.incExcLineOff);
                                    toastMsg = String.format(toastMsg, libLineName);
                                    Snackbar.make(viewHolder.itemView, toastMsg, Snackbar.LENGTH_SHORT).show();
                                }
                                // Only included branches are walked, so hidden branches of this
                                // line keep their route exclusion state.
                                for (int x = 0; x < Main.includedLinesBranchesList.size(); x++) {
                                    String thisBranch = Main.includedLinesBranchesList.get(x);
                                    HashMap<String, String> branchInfo = new HashMap<>();
                                    branchInfo = Main.linesBranchesInfoMap.get(thisBranch);
                                    String branchLine = branchInfo.get("line"); // Get the current branch's line
                                    // Exclude or include all branches of this line in route calculations
                                    if (branchLine.equals(thisLine)) {
                                        if (lineIncExc.equals("OFF")) {
                                            // The contains checks keep a branch from being added
                                            // twice or removed when absent.
                                            if (!FilterBranches.routeBranchesExcluded.contains(thisBranch)) {
                                                FilterBranches.routeBranchesExcluded.add(thisBranch);
                                            }
                                        } else {
                                            if (FilterBranches.routeBranchesExcluded.contains(thisBranch)) {
                                                FilterBranches.routeBranchesExcluded.remove(thisBranch);
                                            }
                                        }
                                    }
                                }
                                RoutesList.reloadRoutes = "Y";
                                notifyDataSetChanged();
                                break;
                        case "stationDetails": // For the selected station, list line(s) + mark(s) + branch(es) + via info (if applicable)
                            break;
                        default:
                            break;
                    }
                } else {
                    goLC = false;
                }
                return goLC;
            }
        };
        viewHolder.itemView.setOnLongClickListener(oclLB);

    }

    @Override
    public int getItemCount() {
        return branchesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvStnMark, tvLineName, tvBranchName;
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStnMark = itemView.findViewById(R.id.tvStnMark);
            tvLineName = itemView.findViewById(R.id.tvLineName);
            tvBranchName = itemView.findViewById(R.id.tvBranchName);
            ivIcon = itemView.findViewById(R.id.ivIcon);

            // Reads the static mode at creation, so a recycled holder keeps the icon visibility of
            // the mode it was created under. Other modes leave the layout's default visibility.
            switch (rvCalledFrom) {
                case "incExcBranches": // Line and branch visibility for non-Japan (hide my selected lines*)
                    ivIcon.setVisibility(View.VISIBLE);
                    break;
                case "filterRouteBranches": // For routes, user selected branches in route calculations
                    ivIcon.setVisibility(View.VISIBLE);
                    break;
                case "stationDetails": // For the selected station, list line(s) + mark(s) + branch(es) + via info (if applicable)
                    ivIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
