/*
 * Checks every shipped city database in two ways. First, the connections that `DBOps` derives from
 * each city's stations must equal the rows in that city's `connections` table. Second, every city
 * picked through the chooser must make Main show its own title and at least two line tiles. The
 * list of cities is read from `Main.cityListMap`, so Main is built before that list is used.
 */
package com.norlarix.citymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/** The 26 city databases that the app ships. */
public class CityDataTest extends AppTestBase {

    private static List<String> cities() {
        List<String> cities = new ArrayList<>();
        // Keys keep the order of `Main.cityListMap`. An index into this list is therefore also a
        // row of that map.
        for (HashMap<String, String> city : Main.cityListMap) cities.add(city.get("city"));
        return cities;
    }

    @Test
    public void everyCityAssetOpensAndItsConnectionsAreThoseOfItsStations() throws Exception {
        // Building Main first fills the static city list that `cities()` reads.
        Robolectric.buildActivity(Main.class, launcherIntent()).setup();
        // The shipped city count is fixed at 26, so adding or removing a city asset must change
        // this number.
        assertEquals(26, cities().size());
        for (String city : cities()) {
            // Each city is made current through `startMain` before its database is opened.
            startMain(city);
            DBOps db = new DBOps(app, city);
            db.openDataBase();
            TreeSet<String> derived = new TreeSet<>();
            // Each row that `formConnections` returns is tab-separated. Only five-field rows
            // count, and the header row that starts with `fbranch` is skipped. Each row is keyed
            // by its first three fields; for example, `central\tcircle\t3\t8\t7` becomes `central
            // circle 3`.
            for (String row : DBOps.formConnections()) {
                String[] fields = row.split("\t");
                if (fields.length == 5 && !row.startsWith("fbranch\t")) derived.add(fields[0] + " " + fields[1] + " " + fields[2]);
            }
            db.close();
            TreeSet<String> shipped = new TreeSet<>();
            // The same database file is reopened read-only through SQLite, and its stored
            // connections are keyed in the same way for comparison.
            try (SQLiteDatabase database = SQLiteDatabase.openDatabase(app.getDatabasePath(city).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor rows = database.rawQuery("select fbranch, tbranch, constn from connections", null)) {
                while (rows.moveToNext()) shipped.add(rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
            }
            // This check stops two empty sets from passing the equality check below.
            assertFalse(city, derived.isEmpty());
            // Both sides are `TreeSet`s, so row order and duplicate rows do not affect the
            // comparison.
            assertEquals(city, derived, shipped);
        }
    }

    @Test
    public void everyCityChosenThroughTheChooserShowsItsLines() {
        // One Main controller serves every city, and each pass returns to it through `returnTo`.
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, launcherIntent()).setup();
        for (String city : cities()) {
            Main shown = main.get();
            // Before the first choice, Main has already fired the chooser intent itself, so there
            // is nothing to click.
            openChooser(shown);
            ActivityController<Cities> chooser = startNext(shown, Cities.class);
            String continent = Main.cityListMap.get(cities().indexOf(city)).get("continent");
            int continentRow = Main.continentArray.indexOf(continent);
            RecyclerView continents = chooser.get().findViewById(R.id.rvContinents);
            // When the value is `On`, the chooser has the continent open already, and a click
            // would collapse it. The click is only made when the continent is closed.
            if (!"On".equals(Main.continentExpandedMap.get(continent))) {
                row(continents, continentRow).performClick();
                idle();
            }
            RecyclerView cityRows = row(continents, continentRow).findViewById(R.id.rvCities);
            String name = app.getString(app.getResources().getIdentifier(city, "string", app.getPackageName()));
            // If the name is missing, `indexOf` gives -1 and the following `row` call fails.
            int index = texts(cityRows, R.id.tvCityName).indexOf(name);
            row(cityRows, index).performClick();
            // The chooser is destroyed so that it does not outlive its turn while the loop moves
            // on to the next city.
            chooser.pause().stop().destroy();
            shown = returnTo(main);

            assertEquals(city, Main.city);
            assertEquals(app.getString(app.getResources().getIdentifier(city + "Title", "string", app.getPackageName())),
                    text(shown, R.id.tvName));
            List<String> lines = lineNames(shown);
            // The city's name is the assertion message, so a failure names the city. The tile
            // count must equal `Main.linesList`.
            assertEquals(city, Main.linesList.size(), lines.size());
            assertTrue(city, lines.size() >= 2);
        }
    }

    /** The chooser is opened from Main's menu once a city is chosen, and by Main itself before. */
    private static void openChooser(Main main) {
        if (!Main.city.equals("")) org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.selectCity);
    }
}
