/*
 * Shows a list of station and branch records in a RecyclerView, lets the user filter it by station
 * name, and acts on taps according to the screen that opened the list. Each record is a map whose
 * "recordType" picks the row layout and whose "value" is a code looked up in the static tables on
 * Main. In picker modes a tapped station code is saved to the "localPreferences" store and the
 * activity closes; otherwise the station's details screen opens. Long presses and the map button
 * open the station's coordinates in a map app. The filter swaps the displayed list, and each bind,
 * click and map lookup indexes that displayed list.
 */
package com.norlarix.citymetro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for a mixed list where branch rows act as headers for the station rows that follow them.
 */
public class stationsRecyclerViewAdapter extends RecyclerView.Adapter<stationsRecyclerViewAdapter.ViewHolder> implements Filterable {

    /**
     * originalListMap is kept so an empty query can restore the full list; filteredListMap is what
     * rows are bound from and what getItemCount reports. Both start as the same list object.
     */
    ArrayList<HashMap<String, String>> originalListMap, filteredListMap;
    /**
     * context and defaultSettings are set in onCreateViewHolder, not in the constructor, so they
     * stay null until the first view holder is created.
     */
    Context context;
    /**
     * stationListCallFrom chooses the click and map-button behaviour; branch seeds Tokyo station
     * numbering and may be replaced during binding.
     */
    String stationListCallFrom, branch;
    SharedPreferences defaultSettings;

    public stationsRecyclerViewAdapter(ArrayList<HashMap<String, String>> listMap, String stationListCallFrom, String passedInBranch) {
        originalListMap = listMap;
        filteredListMap = listMap;
        this.stationListCallFrom = stationListCallFrom;
        branch = passedInBranch;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvStationName, tvStnMark;
        RecyclerView rvStationIcons;
        ImageButton ibMap;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStationName = itemView.findViewById(R.id.tvStationName);
            tvStnMark = itemView.findViewById(R.id.tvStnMark);
            rvStationIcons = itemView.findViewById(R.id.rvStationIcons);
            ibMap = itemView.findViewById(R.id.ibMap);
        }
    }


    @Override
    public stationsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Binding runs only after a holder exists, so this assignment happens before any bind or
        // click reads context or defaultSettings.
        context = parent.getContext();
        defaultSettings = context.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stations_list, parent, false);
        stationsRecyclerViewAdapter.ViewHolder viewHolder = new stationsRecyclerViewAdapter.ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final stationsRecyclerViewAdapter.ViewHolder viewHolder, int i) {

        HashMap<String, String> record = new HashMap<>();
        HashMap<String, String> stationInfo = new HashMap<>();
        HashMap<String, String> branchInfo = new HashMap<>();
        HashMap<String, String> stnBranchNo = new HashMap<>();

        // The position comes from filteredListMap, so it refers to the filtered order, not the
        // original list.
        record = filteredListMap.get(i);
        String recordType = record.get("recordType");
        String code = record.get("value");

        // Uses the system display width in pixels: branch rows take the full width and station
        // rows half of it.
        int screenWidth = Math.round(Resources.getSystem().getDisplayMetrics().widthPixels);

        switch (recordType) {


            case "branch":

                // The code is looked up in the branch table, and its from, via and to codes are
                // then resolved to names through the station table.
                branchInfo = Main.linesBranchesInfoMap.get(code);
                String branFromCode = branchInfo.get("branFrom");
                String branFrom = Main.stationsInfoMap.get(branFromCode).get("name");
                String branViaCode = branchInfo.get("branVia");
                String branVia = "";
                // The via station is optional; a null or empty code leaves branVia empty, which
                // selects the shorter text below.
                if (branViaCode != null && !branViaCode.equals("")) {
                    branVia = Main.stationsInfoMap.get(branViaCode).get("name");
                }
                String branToCode = branchInfo.get("branTo");
                String branTo = Main.stationsInfoMap.get(branToCode).get("name");
                String live = branchInfo.get("live");
                // Builds "from <to> destination", or "from <to> destination <via> station" when a
                // via name exists, using the localised R.string.to and R.string.via words.
                String tempString = String.format("%s %s %s", branFrom, context.getResources().getString(R.string.to), branTo);
                if (!branVia.equals("")) {
                    tempString = String.format("%s %s %s %s %s", branFrom, context.getResources().getString(R.string.to), branTo, context.getResources().getString(R.string.via), branVia);
                }
                // A missing "live" value counts as live; any value other than "Y" appends the
                // localised not-live note in brackets.
                if (live != null && !live.equals("Y")) {
                    tempString = String.format("%s (%s)", tempString, context.getResources().getString(R.string.branchNotLive));
                }
                viewHolder.tvStationName.setText(tempString);
                viewHolder.tvStationName.setTextAppearance(context, androidx.appcompat.R.style.Base_TextAppearance_AppCompat_Large);
                viewHolder.tvStationName.setMinimumWidth(screenWidth);

                // Clearing the nested adapter drops line icons left over when a recycled station
                // holder is reused for a branch row.
                viewHolder.rvStationIcons.setAdapter(null);
                viewHolder.ibMap.setVisibility(View.GONE);
                viewHolder.tvStnMark.setVisibility(View.GONE);

                // In Tokyo, an empty branch is filled from the first branch row that is bound.
                // Station rows of a whole line are numbered on the branch row above them instead.
                if (Main.city.equals("tokyo")) {
                    if (branch == null || branch.equals("")) {
                        branch = code;
                    }
                }

                break;

            case "stn":


                // Station rows show the station name in a medium style, with line icons in a
                // horizontal nested list.
                stationInfo = Main.stationsInfoMap.get(code);
                String stationName = stationInfo.get("name");
                String live1 = stationInfo.get("live");

                viewHolder.tvStationName.setText(stationName);
                viewHolder.tvStationName.setTextAppearance(context, androidx.appcompat.R.style.Base_TextAppearance_AppCompat_Medium);
                viewHolder.tvStationName.setMinimumWidth(screenWidth / 2);

                // Only a present "live" value other than "Y" greys the name.
                if (live1 != null && !live1.equals("Y")) {
                    viewHolder.tvStationName.setTextColor(Color.LTGRAY);
                }

                RecyclerView.Adapter stationLinesRecyclerViewAdapter;
                // A new icon adapter is created on every bind for this station code.
                stationLinesRecyclerViewAdapter = new stationLinesRecyclerViewAdapter(code);
                viewHolder.rvStationIcons.setAdapter(stationLinesRecyclerViewAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                viewHolder.rvStationIcons.setLayoutManager(linearLayoutManager);


                // The map button is shown only when the list was opened from a nearby-station
                // search.
                switch (stationListCallFrom) {
                    case "nearbyFrom":
                    case "nearbyTo":
                        viewHolder.ibMap.setVisibility(View.VISIBLE);
                        break;
                    default:
                        viewHolder.ibMap.setVisibility(View.GONE);
                        break;
                }

                if (Main.city.equals("tokyo") && (stationListCallFrom.equals("lineClick") || stationListCallFrom.equals("routeListItemClick"))) {
                    // A whole line lists each branch row before its stations, so the nearest
                    // branch row above gives this station's branch.
                    String stnBranch = branch;
                    // Walks back from this row to index 0; if no branch row is found, stnBranch
                    // keeps the adapter's branch field.
                    for (int b = i; b >= 0; b--) {
                        if (filteredListMap.get(b).get("recordType").equals("branch")) {
                            stnBranch = filteredListMap.get(b).get("value");
                            break;
                        }
                    }
                    String branchShortName = Main.linesBranchesInfoMap.get(stnBranch).get("shortName");
                    stnBranchNo = Main.stationsAllBranchesMap.get(code);
                    String stnBranchNo1 = stnBranchNo.get(stnBranch);
                    viewHolder.tvStnMark.setVisibility(View.VISIBLE);
                    // Pads the per-branch number to two digits: shortName "G" with number "7"
                    // gives "G-07", and "12" gives "G-12". Integer.parseInt throws
                    // NumberFormatException if this station has no number on that branch.
                    String stnNum = String.format("%s-%02d", branchShortName, Integer.parseInt(stnBranchNo1));
                    viewHolder.tvStnMark.setText(stnNum);
                } else {
                    viewHolder.tvStnMark.setVisibility(View.GONE);
                }

                break;

            default:

                // Any other record type becomes a blank row with no icons, button or mark.
                viewHolder.tvStationName.setText("");
                viewHolder.tvStationName.setTextAppearance(context, androidx.appcompat.R.style.Base_TextAppearance_AppCompat_Medium);
                viewHolder.rvStationIcons.setAdapter(null);
                viewHolder.ibMap.setVisibility(View.GONE);
                viewHolder.tvStnMark.setVisibility(View.GONE);

                break;

        }




        // Listeners are attached on each bind and replace the ones from the holder's previous
        // binding.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The position is read again at click time, because the bound index i can be stale
                // after filtering or other changes. NO_POSITION means the row no longer has an
                // adapter position.
                if(viewHolder.getAdapterPosition()!=RecyclerView.NO_POSITION) {

                    int pos = viewHolder.getAdapterPosition();

                    HashMap<String, String> record = new HashMap<>();
                    record = filteredListMap.get(pos);
                    String recordType = record.get("recordType");
                    String value1 = record.get("value");

                    // Only station rows react to a tap; branch and other rows do nothing.
                    switch (recordType) {


                        case "stn":

                            switch (stationListCallFrom) {

                                // The four picker modes store the code under the city name
                                // followed by "FromStn" or "ToStn", then close the hosting
                                // activity. The apply() call writes in the background, so the save
                                // is not waited on.
                                case "etFrom":
                                    defaultSettings.edit().putString(Main.city + "FromStn", value1).apply();
                                    ((Activity) context).finish();
                                    break;

                                case "etTo":
                                    defaultSettings.edit().putString(Main.city + "ToStn", value1).apply();
                                    ((Activity) context).finish();
                                    break;

                                case "nearbyFrom":
                                    defaultSettings.edit().putString(Main.city + "FromStn", value1).apply();
                                    ((Activity) context).finish();
                                    break;

                                case "nearbyTo":
                                    defaultSettings.edit().putString(Main.city + "ToStn", value1).apply();
                                    ((Activity) context).finish();
                                    break;

                                default:

                                    // In every other mode, a tap opens StationDetails with the
                                    // station code as the "stn" extra.
                                    Intent intent = new Intent(context, StationDetails.class);
                                    intent.putExtra("stn", value1);
                                    context.startActivity(intent);

                            }

                            break;

                    }

                }

            }
        });

        // bind long click
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returns true even when the row has no position, so the long press is always consumed
            // and no normal click follows.
            @Override
            public boolean onLongClick(View v) {


                if(viewHolder.getAdapterPosition()!=RecyclerView.NO_POSITION) {

                    int pos = viewHolder.getAdapterPosition();


                    showStnOnMap(pos);

                }


                return true;
            }
        });


        // bind button click
        viewHolder.ibMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position again at tap time, as the row click does, before showing the
                // station on a map.
                if(viewHolder.getAdapterPosition()!=RecyclerView.NO_POSITION) {
                    int pos = viewHolder.getAdapterPosition();
                    showStnOnMap(pos);
                }

            }
        });

    }



    /**
     * Counts the filtered list, so it drops to zero when a query matches no station.
     */
    public int getItemCount() {
        return filteredListMap.size();
    }


    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. performFiltering builds a new list and never changes
        // originalListMap.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();
                ArrayList<HashMap<String, String>> filteredList = new ArrayList<>();

                // A null or empty query restores the original list object itself.
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = originalListMap;
                    results.count = originalListMap.size();
                } else {

                    int itemsCount = originalListMap.size();

                    for (int i = 0; i < itemsCount; i++) {

                        HashMap<String, String> record = new HashMap<>();
                        record = originalListMap.get(i);

                        // Every record's value, branch records included, is resolved through the
                        // station table to get a name to match.
                        String stnCode = record.get("value");
                        HashMap<String, String> stnRecord = new HashMap<>();
                        stnRecord = Main.stationsInfoMap.get(stnCode);
                        String stnName = stnRecord.get("name");


                        // Case-insensitive substring match with the query trimmed: " park "
                        // matches a name such as "Central Park" but not "Parkside"? It does match
                        // "Parkside" too, since "park" is a substring of "parkside".
                        if (stnName.toLowerCase().contains(charSequence.toString().toLowerCase().trim())) {
                            filteredList.add(record);
                        }

                    }


                    results.values = filteredList;
                    results.count = filteredList.size();

                }

                return results;
            }



            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {


                // Replacing the list and calling notifyDataSetChanged rebinds every row, which
                // refreshes the positions used by the click listeners.
                filteredListMap = (ArrayList<HashMap<String, String>>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }


    /**
     * Opens the record at pos in a map app using a geo URI and, in picker modes, also saves it as
     * the chosen station.
     */
    private void showStnOnMap(int pos) {

        // Returns at once for these two cities, so neither a map nor the preference save happens
        // there.
        if(Main.city.equals("shenzhen") || Main.city.equals("guangzhou")) {
            return;
        }

        HashMap<String, String> record = new HashMap<>();
        record = filteredListMap.get(pos);
        String recordType = record.get("recordType");
        String value = record.get("value");

        // Only station records have coordinates; other record types are ignored.
        if (recordType.equals("stn")) {

            HashMap<String, String> stationInfo = new HashMap<>();
            stationInfo = Main.stationsInfoMap.get(value);
            String latitude = stationInfo.get("latitude");
            String longitude = stationInfo.get("longitude");

            // The network check runs only when both latitude and longitude are present; otherwise
            // no map opens and no message is shown.
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (latitude != null && longitude != null) {
                // For example, latitude "35.68" and longitude "139.76" give "geo:35.68,139.76".
                String geo = "geo:" + latitude + "," + longitude;

                // With no active network a short toast is shown instead of opening the map.
                if (connMgr.getActiveNetworkInfo() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(geo));
                    // The intent is started only if some installed app can handle it; otherwise
                    // nothing visible happens.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.internetOff), Toast.LENGTH_SHORT).show();
                }

            }


            // Saves the same preference keys as a tap does, but does not close the activity, so
            // the list stays open after the map is shown.
            switch (stationListCallFrom) {

                case "etFrom":
                    defaultSettings.edit().putString(Main.city + "FromStn", value).apply();
                    break;

                case "etTo":
                    defaultSettings.edit().putString(Main.city + "ToStn", value).apply();
                    break;

                case "nearbyFrom":
                    defaultSettings.edit().putString(Main.city + "FromStn", value).apply();
                    break;

                case "nearbyTo":
                    defaultSettings.edit().putString(Main.city + "ToStn", value).apply();
                    break;

            }


        }



    }


}
