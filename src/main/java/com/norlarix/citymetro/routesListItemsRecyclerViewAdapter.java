/*
 * Binds each leg of one route, a map with branch, fromStn, fromStnNumber, toStn and toStnNumber
 * keys, to a row showing the line name on the line's colour and the start and end station names.
 * Line and station details come from the static maps in Main, and a via station from
 * Main.viaStnMap can replace either name. context is captured in onCreateViewHolder and then read
 * by onBindViewHolder and the click listener. A tap reads the leg again from
 * RoutesList.routeItemsListMap by routeCounter and opens StationList with the leg's fields as
 * extras.
 */
package com.norlarix.citymetro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class routesListItemsRecyclerViewAdapter extends RecyclerView.Adapter<routesListItemsRecyclerViewAdapter.ViewHolder>{
    /**
     * Set from the parent in onCreateViewHolder and null until then; binding and the click handler
     * both read it for preferences and for starting the activity.
     */
    Context context;
    /**
     * Key of this route in RoutesList.routeItemsListMap; the click handler uses it to read the
     * tapped leg again.
     */
    String routeCounter;
    /**
     * One field shared by all rows; it is set on each click and read straight after.
     */
    int clickedPosition;
    /**
     * Legs shown by this adapter; its size is the item count, so an empty list, as passed for a
     * collapsed route, shows no rows.
     */
    ArrayList<HashMap<String, String>> routeItemsListMap;
    public routesListItemsRecyclerViewAdapter(String routeCounter, ArrayList<HashMap<String, String>> routeItemsListMap){
        this.routeCounter = routeCounter;
        this.routeItemsListMap = routeItemsListMap;
    }
    @Override
    public routesListItemsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.routes_items_list,parent,false);
        routesListItemsRecyclerViewAdapter.ViewHolder viewHolder = new routesListItemsRecyclerViewAdapter.ViewHolder(view);
        return viewHolder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLineNameForBranch;
        TextView tvFromStn;
        TextView tvToStn;
        TextView tvFromStnMark;
        TextView tvToStnMark;
        public ViewHolder(View view) {
            super(view);
            tvLineNameForBranch = view.findViewById(R.id.tvLineNameForBranch);
            tvFromStn = view.findViewById(R.id.tvFromStn);
            tvToStn = view.findViewById(R.id.tvToStn);
            tvFromStnMark = view.findViewById(R.id.tvFromStnMark);
            tvToStnMark = view.findViewById(R.id.tvToStnMark);
        }
    }
    @Override
    public void onBindViewHolder(final routesListItemsRecyclerViewAdapter.ViewHolder viewHolder, int position) {
        HashMap<String, String> routeItemsRecyclerMap = new HashMap<>();
        routeItemsRecyclerMap = routeItemsListMap.get(position);
        String branch = routeItemsRecyclerMap.get("branch");
        String fromStn = routeItemsRecyclerMap.get("fromStn");
        String fromStnNumber = routeItemsRecyclerMap.get("fromStnNumber");
        String toStn = routeItemsRecyclerMap.get("toStn");
        String toStnNumber = routeItemsRecyclerMap.get("toStnNumber");
        HashMap<String, String> linesBranchesInfoMapRecycler = new HashMap<>();
        // Every leg's branch must be a key of Main.linesBranchesInfoMap, since the name, short
        // name and colour are all read from that entry.
        linesBranchesInfoMapRecycler = Main.linesBranchesInfoMap.get(branch);
        String branchLineName = linesBranchesInfoMapRecycler.get("name");
        String branchLineShortName = linesBranchesInfoMapRecycler.get("shortName");

        // Colour channels are stored as decimal strings, for example colR "0", colG "155" and colB
        // "72" give Color.rgb(0, 155, 72); a non-numeric value makes parseInt throw
        // NumberFormatException.
        int branchLineColor =
            Color.rgb(
                Integer.parseInt(linesBranchesInfoMapRecycler.get("colR")),
                Integer.parseInt(linesBranchesInfoMapRecycler.get("colG")),
                Integer.parseInt(linesBranchesInfoMapRecycler.get("colB")));

        HashMap<String, String> stationsInfoMapFromStn = new HashMap<>();
        stationsInfoMapFromStn = Main.stationsInfoMap.get(fromStn);
        String fromStnSelected = stationsInfoMapFromStn.get("name");
        // The via key joins the station id and the branch with "-", so fromStn "A01" on branch "G"
        // looks up "A01-G"; when a value exists, that station's name is shown instead.
        String fromViaStn = Main.viaStnMap.get(fromStn + "-" + branch);
        if(fromViaStn!=null){
            stationsInfoMapFromStn = Main.stationsInfoMap.get(fromViaStn);
            fromStnSelected = stationsInfoMapFromStn.get("name");
        }

        HashMap<String, String> stationsInfoMapToStn = new HashMap<>();
        stationsInfoMapToStn = Main.stationsInfoMap.get(toStn);
        String toStnSelected = stationsInfoMapToStn.get("name");
        // The end station is swapped for its via station only when this leg's toStn equals the
        // destination saved under the current city's name plus "ToStn".
        SharedPreferences sharedPreferences = context.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        String toStnPref = sharedPreferences.getString(Main.city + "ToStn", "");
        if(toStnPref.equals(toStn)){
            String toViaStn = Main.viaStnMap.get(toStn + "-" + branch);
            if(toViaStn!=null){
                stationsInfoMapToStn = Main.stationsInfoMap.get(toViaStn);
                toStnSelected = stationsInfoMapToStn.get("name");
            }
        }

        viewHolder.tvLineNameForBranch.setText(branchLineName);
        viewHolder.tvLineNameForBranch.setBackgroundColor(branchLineColor);
        viewHolder.tvFromStn.setText(fromStnSelected);
        viewHolder.tvToStn.setText(toStnSelected);
        // Station marks are filled only for the city "tokyo", as the short name, a dash and the
        // station number padded to two digits, for example "G" and "5" give "G-05".
        if(Main.city.equals("tokyo")){
            viewHolder.tvFromStnMark.setVisibility(View.VISIBLE);
            String fromStnMark = String.format("%s-%02d", branchLineShortName, Integer.parseInt(fromStnNumber));
            viewHolder.tvFromStnMark.setText(fromStnMark);
            viewHolder.tvToStnMark.setVisibility(View.VISIBLE);
            String toStnMark = String.format("%s-%02d", branchLineShortName, Integer.parseInt(toStnNumber));
            viewHolder.tvToStnMark.setText(toStnMark);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the adapter is being updated the position is NO_POSITION, and returning
                // here keeps -1 from being used as a list index.
                int position = viewHolder.getAdapterPosition();
                if(position==RecyclerView.NO_POSITION){
                    return;
                }
                clickedPosition = viewHolder.getAdapterPosition();
                ArrayList<HashMap<String, String>> routeItemsListMapOfRouteClicked = new ArrayList<HashMap<String, String>>();
                HashMap<String, String> routeItemClickedMap = new HashMap<>();
                // Reads the leg from the shared RoutesList map rather than this adapter's list;
                // when a route is expanded the outer adapter passes this same list.
                routeItemsListMapOfRouteClicked = RoutesList.routeItemsListMap.get(routeCounter);
                routeItemClickedMap = routeItemsListMapOfRouteClicked.get(clickedPosition);
                String branch = routeItemClickedMap.get("branch");
                String fromStn = routeItemClickedMap.get("fromStn");
                String fromStnNumber = routeItemClickedMap.get("fromStnNumber");
                String toStn = routeItemClickedMap.get("toStn");
                String toStnNumber = routeItemClickedMap.get("toStnNumber");
                Intent intentStationList = new Intent(context, StationList.class);
                // "line" is sent empty, and "stationListCalledFrom" carries "routeListItemClick"
                // as the caller marker next to the leg's fields.
                intentStationList.putExtra("line", "");
                intentStationList.putExtra("branch", branch);
                intentStationList.putExtra("fromStn", fromStn);
                intentStationList.putExtra("fromStnNumber", fromStnNumber);
                intentStationList.putExtra("toStn", toStn);
                intentStationList.putExtra("toStnNumber", toStnNumber);
                intentStationList.putExtra("stationListCalledFrom", "routeListItemClick");
                context.startActivity(intentStationList);
            }
        });
    }
    @Override
    public int getItemCount() {
        return routeItemsListMap.size();
    }
}
