/*
 * Shows the continents held in Main.continentArray as a vertical RecyclerView list, titled with
 * the app name and the choose-city prompt. It relies on Main having filled that static list before
 * this screen opens.
 */
package com.norlarix.citymetro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// ***************************
// Population of Cities Activity
// ***************************

public class Cities extends AppCompatActivity {

    public static String restartMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities);

        setTitle(String.format("%s - %s",getResources().getString(R.string.app_name),getResources().getString(R.string.chooseCity)));

        final RecyclerView rvContinents = findViewById(R.id.rvContinents);

        // With no continents loaded there is nothing to list, so the activity closes straight away
        // and the adapter is never built.
        if (Main.continentArray == null || Main.continentArray.size() == 0) {
            finish();
        } else {
            // Set adapter listing the continents
            rvContinents.setAdapter(new continentsRecyclerViewAdapter(Main.continentArray));
            rvContinents.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
