/*
 * Shows the lines of one line type as name labels filled with each line's colour, and opens the
 * StationList screen for the tapped line. Line ids come in through the constructor, and each is
 * looked up in the shared Main.linesInfoMap for its name and colR/colG/colB parts. On tap, the
 * line id is fetched again by the holder's current position from Main.linesTypesLinesListMap.
 * StationList then gets the line with empty branch and station extras.
 */
package com.norlarix.citymetro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

// Lines of one line type
public class linesRecyclerViewAdapter extends RecyclerView.Adapter<linesRecyclerViewAdapter.ViewHolder> {

    /**
     * Line ids in display order; each must be a key of Main.linesInfoMap.
     */
    ArrayList<String> linesListRecycler;
    Context context;
    String lineType;
    /**
     * Written on each tap and read straight away to pick the line.
     */
    int clickedPosition;

    public linesRecyclerViewAdapter(String lineType, ArrayList<String> linesListRecycler) {
        this.linesListRecycler = linesListRecycler;
        this.lineType = lineType;
    }

    @Override
    public linesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lines_list, parent, false);
        return new linesRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each bind attaches a new listener, which replaces the one a recycled holder carried.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the list is being refreshed.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) { // Ignore clicks while the position is unknown
                    clickedPosition = viewHolder.getAdapterPosition();
                    // Get all lines belonging to this adapter's line type
                    ArrayList<String> lineTypeLines =  new ArrayList<>();
                    // linesTypesRecyclerViewAdapter passes this same map entry to the constructor,
                    // so the clicked position indexes the same list the row was bound from.
                    lineTypeLines = Main.linesTypesLinesListMap.get(lineType);
                    // Get the line represented by the clicked item
                    String thisLineId = lineTypeLines.get(clickedPosition);
                    Intent stnListIntent = new Intent(context, StationList.class);
                    stnListIntent.putExtra("line", thisLineId);
                    // Empty branch means show the whole line
                    stnListIntent.putExtra("branch", "");
                    // No From & To stations
                    stnListIntent.putExtra("fromStn", "");
                    stnListIntent.putExtra("fromStnNumber", "");
                    stnListIntent.putExtra("toStn", "");
                    stnListIntent.putExtra("toStnNumber", "");
                    // Tells StationList that it was opened from a line tap.
                    stnListIntent.putExtra("stationListCalledFrom", "lineClick");
                    // Start the StationList Activity
                    context.startActivity(stnListIntent);
                }
            }
        });
        String thisLineId = linesListRecycler.get(position);
        HashMap<String, String> lineInfo = new HashMap<>();
        // A line id missing from the map gives null here, and the lookups below then fail.
        lineInfo = Main.linesInfoMap.get(thisLineId);
        // Bullet info
        int lineBullet = Color.rgb(Integer.parseInt(lineInfo.get("colR")),
                Integer.parseInt(lineInfo.get("colG")),
                Integer.parseInt(lineInfo.get("colB")));
        // The colour parts above are decimal strings passed to Color.rgb: "255", "0", "0" become
        // an opaque red, and a non-numeric part throws NumberFormatException.
        String viewText = lineInfo.get("name"); // Line's name
        // Text view assignments
        viewHolder.tvLineName.setText(viewText);
        // The line's colour fills the label behind its name.
        viewHolder.tvLineName.setBackgroundColor(lineBullet);
    }

    @Override
    public int getItemCount() {
        return linesListRecycler.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLineName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLineName = itemView.findViewById(R.id.tvLineName);
        }
    }
}
