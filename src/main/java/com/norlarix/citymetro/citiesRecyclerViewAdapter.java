/*
 * Lists cities by name and country, where each row map's "city" and "country" values are names of
 * string resources resolved when the row is bound, and marks the row whose city equals Main.city.
 * Tapping a row stores that city under "city" in the "localPreferences" settings, sets
 * Cities.restartMain to "Y" and finishes the hosting activity. The context is taken in
 * onCreateViewHolder, and both binding and clicks rely on it being set there first.
 */
package com.norlarix.citymetro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class citiesRecyclerViewAdapter extends RecyclerView.Adapter<citiesRecyclerViewAdapter.ViewHolder>
{
    /**
     * Holds the last clicked position; it is written on each click and read only within that
     * click.
     */
    int clickedPosition;
    Context context;
    ArrayList<HashMap<String, String>> citiesListRecycler;
    String continent;

    public citiesRecyclerViewAdapter(String cont, ArrayList<HashMap<String, String>> clr)
    {
        this.citiesListRecycler = clr;
        this.continent = cont;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cities_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position)
    {

        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    // The position is read when the click happens, so the row clicked is the row
                    // as it stands now; during a layout change it is NO_POSITION and the click is
                    // ignored.
                    if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    {
                        clickedPosition = viewHolder.getAdapterPosition();
                        HashMap<String, String> clickedCityDetails;
                        clickedCityDetails = new HashMap<>();
                        clickedCityDetails = citiesListRecycler.get(clickedPosition);
                        String selectedCity = clickedCityDetails.get("city");

                        // restart "Main" activity
                        SharedPreferences defaultSettings = context.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
                        defaultSettings.edit().putString("city", selectedCity).apply();
                        // Finishing the activity returns to the screen that started it.
                        Cities.restartMain = "Y";
                        ((Activity)context).finish();
                    }
            }
        });

        HashMap<String, String> cityMap = new HashMap<>();
        cityMap = citiesListRecycler.get(position);
        String city = cityMap.get("city");
        String country = cityMap.get("country");

        // getIdentifier returns 0 for a name that matches no string resource, and getString(0)
        // then throws Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(city, "string", context.getPackageName());
        viewHolder.tvCityName.setText(context.getResources().getString(resId));
        resId = context.getResources().getIdentifier(country, "string", context.getPackageName());
        viewHolder.tvCountryName.setText(context.getResources().getString(resId));

        // Recycled holders keep the visibility from their last row, so it is reset before the
        // current-city check.
        viewHolder.ivActive.setVisibility(View.INVISIBLE);
        if(city.equals(Main.city))
            viewHolder.ivActive.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount()
    {
        return citiesListRecycler.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvCityName, tvCountryName;
        ImageView ivActive;
        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            tvCityName = itemView.findViewById(R.id.tvCityName);
            tvCountryName = itemView.findViewById(R.id.tvCountryName);
            ivActive = itemView.findViewById(R.id.ivActive);
        }
    }
}
