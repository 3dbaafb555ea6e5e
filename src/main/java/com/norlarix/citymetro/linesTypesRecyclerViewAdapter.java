/*
 * Lists line types, each as a header above a grid of its lines that a nested
 * linesRecyclerViewAdapter handles. Each entry is a map with a display "name" and a "type"; the
 * type picks that type's line id list out of Main.linesTypesLinesListMap for the nested adapter.
 * Each holder works out its grid's column count once, when it is created, from the screen width
 * and the header's minimum width.
 */
package com.norlarix.citymetro;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class linesTypesRecyclerViewAdapter extends RecyclerView.Adapter<linesTypesRecyclerViewAdapter.ViewHolder> {

    /**
     * One map per line type, read for its "name" and "type" keys.
     */
    ArrayList<HashMap<String, String>> linesTypesListRecycler;
    Context context;

    public linesTypesRecyclerViewAdapter(ArrayList<HashMap<String, String>> linesTypesListRecycler) {
        this.linesTypesListRecycler = linesTypesListRecycler;
    }

    @Override
    public linesTypesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lines_types_list, parent, false);
        return new linesTypesRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The header row is given a listener that does nothing, so tapping it has no effect; taps
        // on lines are handled by the nested adapter's rows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });

        HashMap<String, String> thisLineTypeInfo = new HashMap<>();
        thisLineTypeInfo = linesTypesListRecycler.get(position);
        viewHolder.tvLineTypeName.setText(thisLineTypeInfo.get("name"));

        String lineType = thisLineTypeInfo.get("type");
        ArrayList<String> linesListRecycler =  new ArrayList<>();
        // A type with no entry in the map yields null here, which the nested adapter needs as a
        // list.
        linesListRecycler = Main.linesTypesLinesListMap.get(lineType);

        // A new nested adapter on every bind keeps a recycled holder from showing another type's
        // lines.
        linesRecyclerViewAdapter linesRecyclerViewAdapter = new linesRecyclerViewAdapter(lineType, linesListRecycler);
        viewHolder.rvLines.setAdapter(linesRecyclerViewAdapter);
        // The grid width comes from the column count the holder worked out when it was created.
        viewHolder.rvLines.setLayoutManager(new GridLayoutManager(context, viewHolder.spanCount));
    }

    @Override
    public int getItemCount() {
        return linesTypesListRecycler.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvLineTypeName;
        RecyclerView rvLines;
        /**
         * Grid columns for this row's lines.
         */
        int spanCount;
        int tvLineTypeNameMinWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLineTypeName = itemView.findViewById(R.id.tvLineTypeName);
            rvLines = itemView.findViewById(R.id.rvLines);

            // Number of grid columns: how many line type name minimum widths fit across the screen
            int screenWidth = Math.round(Resources.getSystem().getDisplayMetrics().widthPixels);
            // Uses the header's minimum width as the width of one grid column.
            tvLineTypeNameMinWidth = tvLineTypeName.getMinimumWidth();
            // Integer division rounds down: a 1080-pixel-wide screen with a 300-pixel minimum
            // width gives 3 columns. The width comes from the whole display, not from the list's
            // own width.
            spanCount = screenWidth / tvLineTypeNameMinWidth;
        }
    }

}
