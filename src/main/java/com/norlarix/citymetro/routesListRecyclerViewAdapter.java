/*
 * Lists the found routes as collapsible rows, each with a header built from the route number,
 * change count and stop count, using the singular string resources when a count is 1. Each row
 * holds a nested RecyclerView. Its routesListItemsRecyclerViewAdapter gets the route's legs from
 * RoutesList.routeItemsListMap when the row's "expanded" flag is "On", and an empty list
 * otherwise. Tapping the header or the arrow flips that flag in the caller's map and calls
 * notifyDataSetChanged, so every row is bound again with a fresh nested adapter.
 */
package com.norlarix.citymetro;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class routesListRecyclerViewAdapter extends RecyclerView.Adapter<routesListRecyclerViewAdapter.ViewHolder>{
    /**
     * Each map needs the keys routeCounter, routeNumber, routeStops, routeChanges and expanded.
     * The click handler writes "expanded" back into these same maps, so the open or closed state
     * lives in the caller's list.
     */
    ArrayList<HashMap<String, String>> routesListRecycler;
    Context context;
    public routesListRecyclerViewAdapter(ArrayList<HashMap<String, String>> routesListRecycler){
        this.routesListRecycler = routesListRecycler;
    }
    @Override
    public routesListRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.routes_list,parent,false);
        routesListRecyclerViewAdapter.ViewHolder viewHolder = new routesListRecyclerViewAdapter.ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRouteHeader;
        ImageButton ibExpander;
        TextView tvRouteHeader;
        RecyclerView rvRouteListItems;
        public ViewHolder(View view) {
            super(view);
            llRouteHeader = view.findViewById(R.id.llRouteHeader);
            ibExpander = view.findViewById(R.id.ibExpander);
            tvRouteHeader = view.findViewById(R.id.tvRouteHeader);
            rvRouteListItems = view.findViewById(R.id.rvRouteListItems);
        }
    }
    @Override
    public void onBindViewHolder(final routesListRecyclerViewAdapter.ViewHolder viewHolder, int position) {
        HashMap<String, String> routesListRecyclerMap = new HashMap<>();
        routesListRecyclerMap = routesListRecycler.get(position);
        String routeCounter = routesListRecyclerMap.get("routeCounter");
        String routeNumberText = routesListRecyclerMap.get("routeNumber");
        // Resource format strings are filled with the raw string values from the map.
        routeNumberText = String.format(context.getResources().getString(R.string.routeCount), routeNumberText);
        String routeStops = routesListRecyclerMap.get("routeStops");
        String stopsText = String.format(context.getResources().getString(R.string.stopsCount), routeStops);
        // routeStops "1" picks the singular stopCount resource, and "3" keeps stopsCount; a
        // non-numeric value makes parseInt throw.
        if(Integer.parseInt(routeStops)==1)
            stopsText = String.format(context.getResources().getString(R.string.stopCount),
                    routeStops);
        String routeChanges = routesListRecyclerMap.get("routeChanges");
        String changesText = String.format(context.getResources().getString(R.string.changesCount),
                routeChanges);
        if(Integer.parseInt(routeChanges)==1)
            changesText = String.format(context.getResources().getString(R.string.changeCount),
                    routeChanges);
        // Header reads as route text, a colon, then the changes text and the stops text, separated
        // by a comma.
        viewHolder.tvRouteHeader.setText(String.format("%s: %s, %s", routeNumberText, changesText, stopsText));

        // Masking uiMode keeps only the night bits, and UI_MODE_NIGHT_UNDEFINED matches neither
        // case, so the header background is left as it was.
        final int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                viewHolder.llRouteHeader.setBackgroundColor(context.getResources().getColor(R.color.back));
                // Night mode is not active, we're using the light theme
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                viewHolder.llRouteHeader.setBackgroundColor(context.getResources().getColor(R.color.backDark));
                // Night mode is active, we're using dark theme
                break;
        }
        ArrayList<HashMap<String, String>> routeItemsListMapRecycler = new ArrayList<>();
        // Every row map must hold "expanded"; any value other than "On" counts as collapsed and
        // keeps the empty list.
        if(routesListRecyclerMap.get("expanded").equals("On")){
            viewHolder.ibExpander.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_32);
            routeItemsListMapRecycler = RoutesList.routeItemsListMap.get(routeCounter);
        }
        else{
            viewHolder.ibExpander.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_32);
        }
        // A new nested adapter is built on every bind, so a recycled holder never shows the legs
        // of the route it held before.
        routesListItemsRecyclerViewAdapter routesListItemsAdapter = new routesListItemsRecyclerViewAdapter(routeCounter,
                routeItemsListMapRecycler);
        viewHolder.rvRouteListItems.setAdapter(routesListItemsAdapter);
        viewHolder.rvRouteListItems.setLayoutManager(new LinearLayoutManager(context));
        // Recycled holders already carry the divider
        if (viewHolder.rvRouteListItems.getItemDecorationCount() == 0) {
            viewHolder.rvRouteListItems.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        View.OnClickListener openCloseRouteItemsList = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> routesListRecyclerMapClicked = new HashMap<>();
                int position = viewHolder.getAdapterPosition();
                // Position is unknown while the list is being refreshed
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Reads the map at the current adapter position rather than the one captured at
                // bind time, so the flag is toggled on the route actually shown.
                routesListRecyclerMapClicked = routesListRecycler.get(position);
                if(routesListRecyclerMapClicked.get("expanded").equals("On")){
                    routesListRecyclerMapClicked.put("expanded", "Off");
                }else{
                    routesListRecyclerMapClicked.put("expanded", "On");
                }
                // Rebinds every row, and the rebind reads the new flag to choose the arrow icon
                // and whether the legs are listed.
                notifyDataSetChanged();
            }
        };
        viewHolder.itemView.setOnClickListener(openCloseRouteItemsList);
        // The ImageButton handles its own touches, so it needs the listener too; otherwise taps on
        // the arrow would not reach itemView's listener.
        viewHolder.ibExpander.setOnClickListener(openCloseRouteItemsList);

    }
    @Override
    public int getItemCount() {
        return routesListRecycler.size();
    }
}
