/*
 * Shows the symbols of the lines serving one station. The constructor walks Main.linesList in
 * order and keeps each line that is a key in the station's entry of Main.stationsAllBranchesMap.
 * Binding looks each line up in Main.linesInfoMap for its short name, RGB colour and codeShape,
 * then styles the symbol's background from that code. Named codes use the ring, rectangle or
 * topbottomlines drawables with set fill, stroke, corner radius and text colour, and any other
 * code falls back to a flat background in the line colour with white text.
 */
package com.norlarix.citymetro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class stationLinesRecyclerViewAdapter extends RecyclerView.Adapter<stationLinesRecyclerViewAdapter.ViewHolder>{
    String stnRecycler;
    /**
     * Filled once in the constructor, so later changes to the Main maps do not reach an existing
     * adapter.
     */
    ArrayList<String> linesListRecycler;
    Context context;
    public stationLinesRecyclerViewAdapter(String stnRecycler){
        this.stnRecycler = stnRecycler;
        linesListRecycler = new ArrayList<String>();
        HashMap<String, String> linesHavingStnMap = new HashMap<>();
        // The station must be a key of Main.stationsAllBranchesMap, because its map is read on
        // every pass of the loop below.
        linesHavingStnMap = Main.stationsAllBranchesMap.get(stnRecycler);
        String line="";
        // Symbols appear in Main.linesList order; a line listed twice there would be added twice.
        for(int l=0; l < Main.linesList.size(); l++){
            line = Main.linesList.get(l);
            String stnArrayOfLine = linesHavingStnMap.get(line);
            // Only the presence of the key matters; the stored value is not read beyond this null
            // check.
            if(stnArrayOfLine!=null){
                linesListRecycler.add(line);
            }
        }
    }
    @NonNull
    @Override
    public stationLinesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_symbols_list,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLineSymbol;
        public ViewHolder(View view) {
            super(view);
            tvLineSymbol = view.findViewById(R.id.tvLineSymbol);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String line = linesListRecycler.get(position);
        HashMap<String, String> linesInfoMapRecycler = new HashMap<>();
        linesInfoMapRecycler = Main.linesInfoMap.get(line);
        holder.tvLineSymbol.setText(linesInfoMapRecycler.get("shortName"));
        // Built from decimal channel strings as in the other adapters; a non-numeric channel makes
        // parseInt throw.
        int lineColor =
        Color.rgb(
                Integer.parseInt(linesInfoMapRecycler.get("colR")),
                Integer.parseInt(linesInfoMapRecycler.get("colG")),
                Integer.parseInt(linesInfoMapRecycler.get("colB")));
        String codeShape = linesInfoMapRecycler.get("codeShape");
        // Every named case loads its own drawable again, and the default case sets a plain colour,
        // so this first drawable is never put on the view.
        GradientDrawable gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.ring);
        // A null codeShape makes this String switch throw NullPointerException before default is
        // reached.
        switch(codeShape){

            // "ccct": ring with a white fill, a 4-pixel stroke and text, both in the line colour.
            case "ccct":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.ring);
                // mutate() gives this drawable its own state, so setColor and setStroke do not
                // change other drawables loaded from the same resource.
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(context.getResources().getColor(R.color.white));
                gradientDrawableShape.setStroke(4, lineColor);
                holder.tvLineSymbol.setTextColor(lineColor);
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "ccbt": the same white ring with a line-coloured stroke, but with black text.
            case "ccbt":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.ring);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(context.getResources().getColor(R.color.white));
                gradientDrawableShape.setStroke(4, lineColor);
                holder.tvLineSymbol.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "fcwt": ring filled and stroked in the line colour, with white text.
            case "fcwt":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.ring);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(lineColor);
                gradientDrawableShape.setStroke(4, lineColor);
                holder.tvLineSymbol.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "crct": rectangle with square corners, because the radius is 0, a white fill, a
            // line-coloured stroke and line-coloured text.
            case "crct":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.rectangle);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(context.getResources().getColor(R.color.white));
                gradientDrawableShape.setStroke(4, lineColor);
                gradientDrawableShape.setCornerRadius(0);
                holder.tvLineSymbol.setTextColor(lineColor);
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "crbt": the square white rectangle with a line-coloured stroke and black text.
            case "crbt":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.rectangle);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(context.getResources().getColor(R.color.white));
                gradientDrawableShape.setStroke(4, lineColor);
                gradientDrawableShape.setCornerRadius(0);
                holder.tvLineSymbol.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "frwt": square rectangle filled in the line colour, with white text.
            case "frwt":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.rectangle);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(lineColor);
                gradientDrawableShape.setStroke(4, lineColor);
                gradientDrawableShape.setCornerRadius(0);
                holder.tvLineSymbol.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "fswt": filled rectangle like "frwt", but with a corner radius of 5 pixels.
            case "fswt":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.rectangle);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(lineColor);
                gradientDrawableShape.setStroke(4, lineColor);
                gradientDrawableShape.setCornerRadius(5);
                holder.tvLineSymbol.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "csct": white rectangle with 5-pixel corners, a line-coloured stroke and
            // line-coloured text.
            case "csct":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.rectangle);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(context.getResources().getColor(R.color.white));
                gradientDrawableShape.setStroke(4, lineColor);
                gradientDrawableShape.setCornerRadius(5);
                holder.tvLineSymbol.setTextColor(lineColor);
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "csbt": the rounded white rectangle with black text.
            case "csbt":
                gradientDrawableShape = (GradientDrawable) context.getDrawable(R.drawable.rectangle);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(context.getResources().getColor(R.color.white));
                gradientDrawableShape.setStroke(4, lineColor);
                gradientDrawableShape.setCornerRadius(5);
                holder.tvLineSymbol.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvLineSymbol.setBackground(gradientDrawableShape);
                break;
            // "ctbbt": styles the layer with id itemLd inside the topbottomlines layer list, then
            // sets the whole layer drawable as the background, with black text.
            case "ctbbt":
                LayerDrawable layerDrawableShape = (LayerDrawable) context.getDrawable(R.drawable.topbottomlines);
                gradientDrawableShape = (GradientDrawable) layerDrawableShape.findDrawableByLayerId(R.id.itemLd);
                gradientDrawableShape.mutate();
                gradientDrawableShape.setColor(context.getResources().getColor(R.color.white));
                gradientDrawableShape.setStroke(4, lineColor);
                gradientDrawableShape.setCornerRadius(0);
                holder.tvLineSymbol.setTextColor(context.getResources().getColor(R.color.black));
                holder.tvLineSymbol.setBackground(layerDrawableShape);
                break;
            // Reached by any code not named above, and draws no shape at all.
            default:
                holder.tvLineSymbol.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvLineSymbol.setBackgroundColor(lineColor);
        }
    }

    @Override
    public int getItemCount() {
        // One symbol per line kept by the constructor; a station on no listed line shows nothing.
        return linesListRecycler.size();
    }
}
