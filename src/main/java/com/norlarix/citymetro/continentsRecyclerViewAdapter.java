/*
 * Shows one row per continent id, each with a nested list of that continent's cities, and opens or
 * shuts a continent on tap. onBindViewHolder turns the id into a display name through a string
 * resource of the same name. It reads the continent's "On"/"Off" state from the shared
 * Main.continentExpandedMap, and for an open continent copies the matching city maps out of
 * Main.cityListMap into a new citiesRecyclerViewAdapter. A tap flips that shared state and rebinds
 * every row, so the map, not the views, decides what is expanded.
 */
package com.norlarix.citymetro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

// The menu Continent/City selection - Choose By Location ->  Expandable/collapsible Continent | City list
public class continentsRecyclerViewAdapter extends RecyclerView.Adapter<continentsRecyclerViewAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind, and used while binding
     * to read resources and build layout managers.
     */
    Context context;
    /**
     * Continent ids, each also the name of a string resource that holds the continent's title.
     */
    ArrayList<String> continentsListRecycler;

    public continentsRecyclerViewAdapter(ArrayList<String> continentsListRecycler) {
        this.continentsListRecycler = continentsListRecycler;
    }

    @Override
    public continentsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.continents_list, parent, false);
        return new continentsRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String continentId = continentsListRecycler.get(position);
        // getIdentifier returns 0 when no string resource has this name, and getString(0) then
        // throws, so every continent id needs a matching string resource.
        int continentStringResource = context.getResources().getIdentifier(continentId, "string", context.getPackageName());
        String continentTitle = context.getResources().getString(continentStringResource);
        // Set the continent's name
        viewHolder.tvContinentName.setText(continentTitle);
        // Determine expander appearance based on expanded/collapsed state
        String continentExpandedState = Main.continentExpandedMap.get(continentId);
        // Every continent id needs an entry in Main.continentExpandedMap; the test is
        // case-sensitive, so any value other than exactly "On" shows as collapsed.
        if (continentExpandedState.equals("On")) {
            // Show the expanded indicator
            viewHolder.ibContinentExpander.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_32);
        } else {
            // Show the collapsed indicator
            viewHolder.ibContinentExpander.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_32);
        }
        // Using the global ArrayList of city info, get & display cities in the selected continent on expand
        ArrayList<HashMap<String, String>> citiesInContinent = new ArrayList<>();
        // Every bind scans all cities, but a collapsed continent adds none, so its nested list
        // gets an empty adapter and shows no rows; an expanded continent with 3 matching cities
        // gets a 3-row list.
        for (int i = 0; i < Main.cityListMap.size(); i++) {
            HashMap<String, String> thisCityMap = new HashMap<>();
            thisCityMap = Main.cityListMap.get(i);
            // Each city map must carry a "continent" key, or the equals call below fails on null.
            String continent = thisCityMap.get("continent");
            if (continent.equals(continentId)) {
                if (continentExpandedState.equals("On")) {
                    citiesInContinent.add(thisCityMap);
                }

            }
        }

        // Set the city adapter for each continent
        citiesRecyclerViewAdapter cityRecyclerViewAdapter = new citiesRecyclerViewAdapter(continentId, citiesInContinent);
        // A new adapter and layout manager on every bind keep a recycled holder from showing the
        // previous continent's cities.
        viewHolder.rvCities.setAdapter(cityRecyclerViewAdapter);
        viewHolder.rvCities.setLayoutManager(new LinearLayoutManager(context));
        // Recycled holders already carry the divider
        if (viewHolder.rvCities.getItemDecorationCount() == 0) {
            // Without the count check each rebind would add one more divider, drawn over the ones
            // already there.
            viewHolder.rvCities.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // OnClick for item and expander button to expand/collapse city list for the selected continent
        View.OnClickListener oclContinentClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken from the bind, because rows can
                // shift after binding.
                int position = viewHolder.getAdapterPosition();
                // Position is unknown while the list is being refreshed
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // On tap
                String continentId = Main.continentArray.get(position);
                if (Main.continentExpandedMap.get(continentId).equals("On")) {
                    Main.continentExpandedMap.put(continentId, "Off");
                } else {
                    Main.continentExpandedMap.put(continentId, "On");
                }
                // Rebinds all rows, which re-reads the shared map and rebuilds each continent's
                // city list, including the one just toggled.
                notifyDataSetChanged();
            }
        };
        // Item click handler
        viewHolder.itemView.setOnClickListener(oclContinentClick);
        // Expander button onClickListener
        viewHolder.ibContinentExpander.setOnClickListener(oclContinentClick);
    }

    @Override
    public int getItemCount() {
        return continentsListRecycler.size();
    }


    /**
     * Holds the title, expander button and nested city list of one inflated row, each found once
     * when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContinentName;
        ImageButton ibContinentExpander;
        RecyclerView rvCities;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContinentName = itemView.findViewById(R.id.tvContinentName);
            ibContinentExpander = itemView.findViewById(R.id.ibContinentExpander);
            rvCities = itemView.findViewById(R.id.rvCities);
        }
    }
}
