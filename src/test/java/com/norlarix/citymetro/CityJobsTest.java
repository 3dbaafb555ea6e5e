/*
 * Tests of the work Main and the screens it starts do once a city is set. Each test seeds shared
 * preferences with a city and station ids and starts Main through the base class. It then follows
 * the intents Main fires into `StationList`, `StationDetails`, `RoutesList`, `FilterBranches` or
 * `Service`, asserting on views, saved preferences and Main's static lists. Those screens leave
 * their choices in preferences and static fields, and `returnTo` replays Main's restart so that
 * Main reads them again. Station ids are the city database's numbers, tied to names by the
 * assertions; for London, 1 is Bank and 3 is Liverpool Street.
 */
package com.norlarix.citymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The jobs that run on a chosen city, from Main as the app starts them. */
public class CityJobsTest extends AppTestBase {

    private static String title(Main main) {
        return text(main, R.id.tvName);
    }

    /** Searches from Main and opens the route list. */
    private ActivityController<RoutesList> search(Main main) {
        // The search button only starts `RoutesList` when both stations are set. With one missing,
        // it shows a dialog and starts nothing, as the end of the route search test shows.
        main.findViewById(R.id.btSearch).performClick();
        return startNext(main, RoutesList.class);
    }

    private static int drawable(ImageButton button) {
        // Returns the resource id the button's drawable was created from, which tells the plain
        // and red icon states apart.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cityCallIntentOpensThatCity() {
        // A custom action carries the city key in `calledCity`. The manifest must resolve that
        // action to Main.
        Intent call = new Intent("com.norlarix.citymetro.citycall").putExtra("calledCity", "tokyo");
        assertEquals(Main.class.getName(), app.getPackageManager().resolveActivity(call, 0).activityInfo.name);
        // London is stored as the current city, so the extra must override the stored value.
        prefs.edit().putString("city", "london").putBoolean("isFirstRun", false).commit();
        Main main = Robolectric.buildActivity(Main.class, call).setup().get();
        assertEquals("Tokyo Metro", title(main));
        // The called city also replaces the saved current city.
        assertEquals("tokyo", prefs.getString("city", ""));
        assertEquals(Arrays.asList("JR", "Tokyo Metro", "Toei Subway"), texts(main.findViewById(R.id.rvLinesTypes), R.id.tvLineTypeName));
        assertEquals(Arrays.asList("Yamanote Line", "Ginza Line", "Marunouchi Line", "Oedo Line"), lineNames(main));

        // The info button shows the current city's info string in a dialog.
        main.findViewById(R.id.ibCityInfo).performClick();
        assertEquals(string(R.string.tokyoInfo), shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void pickingFromAndToShowsNamesZonesAndLineBadges() throws Exception {
        ActivityController<Main> main = startMain("london");
        // A plain click on From opens the station list titled for the From side.
        main.get().findViewById(R.id.etFrom).performClick();
        ActivityController<StationList> list = startNext(main.get(), StationList.class);
        assertEquals("Select From station", list.get().getTitle().toString());
        RecyclerView rows = list.get().findViewById(R.id.rvStations);
        // The list holds one row per entry of `stationsListForSelection`, and id `1012` is not
        // among the entries.
        assertEquals(Main.stationsListForSelection.size(), rows.getAdapter().getItemCount());
        assertFalse(Main.stationsListForSelection.contains("1012"));
        ((SearchView) list.get().findViewById(R.id.searchView)).setQuery(" bank", false);
        // Filtering runs on another thread, so the test polls. The query is trimmed and matched
        // inside names: ` bank` finds both Bank and Embankment.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Bank", "Embankment"), texts(rows, R.id.tvStationName));
        // Tapping a row saves it as the From station and finishes the list.
        row(rows, 0).performClick();
        assertTrue(list.get().isFinishing());

        Main shown = returnTo(main);
        shown.findViewById(R.id.etTo).performClick();
        list = startNext(shown, StationList.class);
        ((SearchView) list.get().findViewById(R.id.searchView)).setQuery("strat", false);
        RecyclerView toRows = list.get().findViewById(R.id.rvStations);
        // `strat` leaves a single row, Stratford.
        waitFor(() -> toRows.getAdapter().getItemCount() == 1);
        row(toRows, 0).performClick();

        shown = returnTo(main);
        assertEquals("Bank", text(shown, R.id.etFrom));
        assertEquals("Zone 1", text(shown, R.id.tvFromStationZone));
        // The line badges show every line at the station, in this order.
        assertEquals(Arrays.asList("CEN", "NOR", "W&C"), texts(shown.findViewById(R.id.rvFromStationIcons), R.id.tvLineSymbol));
        assertEquals("Stratford", text(shown, R.id.etTo));
        // A station in two zones shows both, joined by a slash.
        assertEquals("Zone 2/3", text(shown, R.id.tvToStationZone));
        assertEquals(Arrays.asList("CEN", "JUB"), texts(shown.findViewById(R.id.rvToStationIcons), R.id.tvLineSymbol));
    }

    @Test
    public void nearbyListsTheTenNearestStationsAndTappingOnePicksIt() {
        // Permissions, an enabled GPS provider and a fix near Bank are all set before Main starts,
        // so the nearby list has a location to measure from.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5129);
        here.setLongitude(-0.0892);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);

        ActivityController<Main> main = startMain("london");
        // The nearby button on the To side opens the list of closest stations.
        main.get().findViewById(R.id.ibNearbyTo).performClick();
        ActivityController<StationList> nearby = startNext(main.get(), StationList.class);
        idle();
        assertEquals(string(R.string.nearestStationsTitle), nearby.get().getTitle().toString());
        assertEquals("Latitude: 51.5129", text(nearby.get(), R.id.tvLatitude));
        RecyclerView rows = nearby.get().findViewById(R.id.rvStations);
        // Exactly ten stations are listed, nearest first: Bank, then Monument, then Moorgate.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Bank", "Monument", "Moorgate"), texts(rows, R.id.tvStationName).subList(0, 3));
        assertEquals(string(R.string.nearestStationsMessage), ShadowToast.getTextOfLatestToast());

        // The list was opened from the To side, so the picked row, Monument, fills To.
        row(rows, 1).performClick();
        assertTrue(nearby.get().isFinishing());
        assertEquals("Monument", text(returnTo(main), R.id.etTo));
    }

    @Test
    public void mapButtonsAndLongPressesSendGeoIntentsOrSayTheInternetIsOff() {
        // A handler for `geo:` URIs is installed, as a phone with a maps app has.
        installHandler(Intent.ACTION_VIEW, "geo");
        stations("london", "1", "3");
        ActivityController<Main> main = startMain("london");
        main.get().findViewById(R.id.ibMapFrom).performClick();
        // The From map button opens `geo:` with the From station's latitude and longitude. These
        // are the same coordinates the taxi page receives for Bank.
        assertEquals("geo:51.5133,-0.0886", shadowOf(main.get()).getNextStartedActivity().getDataString());
        // A long press on the To side's nearby button maps the To station, id 3.
        main.get().findViewById(R.id.ibNearbyTo).performLongClick();
        assertEquals("geo:51.5178,-0.0823", shadowOf(main.get()).getNextStartedActivity().getDataString());

        main.get().findViewById(R.id.etFrom).performClick();
        StationList list = startNext(main.get(), StationList.class).get();
        RecyclerView rows = list.findViewById(R.id.rvStations);
        // A long press on a list row maps that station and also saves it as the From station.
        row(rows, 0).performLongClick();
        String first = Main.stationsListForSelection.get(0);
        assertEquals("geo:" + Main.stationsInfoMap.get(first).get("latitude") + "," + Main.stationsInfoMap.get(first).get("longitude"),
                shadowOf(list).getNextStartedActivity().getDataString());
        assertEquals(first, prefs.getString("londonFromStn", ""));

        // With no active network, the To map button starts nothing and only shows the
        // `internetOff` toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.get().findViewById(R.id.ibMapTo).performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertEquals(string(R.string.internetOff), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stationDetailsFromALongPressOnFrom() {
        installHandler(Intent.ACTION_VIEW, "geo");
        // From is station 2, which is Monument; an empty To is allowed.
        stations("london", "2", "");
        Main main = startMain("london").get();
        main.findViewById(R.id.etFrom).performLongClick();
        StationDetails details = startNext(main, StationDetails.class).get();
        assertEquals("Monument", text(details, R.id.tvStationDetailsTitle));
        RecyclerView services = details.findViewById(R.id.rvStationServices);
        // The Northern row's branch text names the ends and the station it passes through.
        assertEquals(Arrays.asList("Circle", "Northern via Bank"), texts(services, R.id.tvLineName));
        assertEquals("Camden Town to Bank to Morden", text(row(services, 1), R.id.tvBranchName));
        // The status text is empty for a station that is open.
        assertEquals("", text(details, R.id.tvStationStatus));
        // London shows the taxi button; Tokyo hides it further down.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btTaxi).getVisibility());
        details.findViewById(R.id.btMap).performClick();
        assertEquals("geo:51.5108,-0.0863", shadowOf(details).getNextStartedActivity().getDataString());

        // With no From station, a long press opens nothing
        stations("london", "", "");
        // Main is restarted so that it rereads the emptied From station.
        main = startMain("london").get();
        main.findViewById(R.id.etFrom).performLongClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void stationDetailsFromARowWithTokyoMarksAndTheNotLiveNote() {
        Main tokyo = startMain("tokyo").get();
        RecyclerView types = tokyo.findViewById(R.id.rvLinesTypes);
        // Tokyo's first type, first tile is the Yamanote Line.
        row(row(types, 0).findViewById(R.id.rvLines), 0).performClick();
        StationList yamanote = startNext(tokyo, StationList.class).get();
        RecyclerView rows = yamanote.findViewById(R.id.rvStations);
        // Row 17 is Shinjuku, and the row shows its line number mark, `JY-17`.
        assertEquals("Shinjuku", text(row(rows, 17), R.id.tvStationName));
        assertEquals("JY-17", text(row(rows, 17), R.id.tvStnMark));
        row(rows, 17).performClick();
        StationDetails shinjuku = startNext(yamanote, StationDetails.class).get();
        RecyclerView services = shinjuku.findViewById(R.id.rvStationServices);
        // The station's services list one mark per line serving it.
        assertEquals(Arrays.asList("JY-17", "M-08", "E-27"), texts(services, R.id.tvStnMark));
        assertEquals(View.GONE, shinjuku.findViewById(R.id.btTaxi).getVisibility());

        Main paris = startMain("paris").get();
        types = paris.findViewById(R.id.rvLinesTypes);
        row(row(types, 0).findViewById(R.id.rvLines), 2).performClick();
        StationList line5 = startNext(paris, StationList.class).get();
        rows = line5.findViewById(R.id.rvStations);
        assertEquals("Arsenal", text(row(rows, 7), R.id.tvStationName));
        row(rows, 7).performClick();
        StationDetails arsenal = startNext(line5, StationDetails.class).get();
        // The status shows the `stnNotLive` string for Arsenal.
        assertEquals(string(R.string.stnNotLive), text(arsenal, R.id.tvStationStatus));
    }

    @Test
    public void swapExchangesFromAndToEvenWhenOneIsEmpty() {
        stations("london", "1", "3");
        Main main = startMain("london").get();
        // The swap writes both station ids back to preferences and refills both fields straight
        // away, without a restart.
        main.findViewById(R.id.ibSwap).performClick();
        assertEquals("3", prefs.getString("londonFromStn", ""));
        assertEquals("1", prefs.getString("londonToStn", ""));
        assertEquals("Liverpool Street", text(main, R.id.etFrom));
        assertEquals("Bank", text(main, R.id.etTo));

        stations("london", "1", "");
        main = startMain("london").get();
        main.findViewById(R.id.ibSwap).performClick();
        // The `x` default proves the From key is stored as an empty string rather than removed.
        assertEquals("", prefs.getString("londonFromStn", "x"));
        assertEquals("1", prefs.getString("londonToStn", ""));
        assertEquals("", text(main, R.id.etFrom));
        // With From empty, its zone label is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvFromStationZone).getVisibility());
        assertEquals("Bank", text(main, R.id.etTo));
    }

    @Test
    public void searchListsRoutesSortedAndLimitedAndAlertsWithAStationMissing() {
        // Station 10 is Hammersmith, as the route list title below shows.
        stations("london", "10", "3");
        ActivityController<Main> main = startMain("london");
        RoutesList routes = search(main.get()).get();
        // The route list title is built as From station to To station.
        assertEquals("Hammersmith to Liverpool Street", routes.getTitle().toString());
        assertEquals(string(R.string.line), text(routes, R.id.tvLine));
        RecyclerView list = routes.findViewById(R.id.rvRouteList);
        // The default limit shows 10 routes. The default order puts fewer changes first, so 0
        // changes with 6 stops comes before 1 change with 5 stops.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Routes: 10", text(routes, R.id.tvRouteListFooter));
        assertEquals("Route 1: 0 changes, 6 stops", text(row(list, 0), R.id.tvRouteHeader));
        assertEquals("Route 2: 1 change, 5 stops", text(row(list, 1), R.id.tvRouteHeader));
        // `routeHeaderMap` holds every route found, more than 20 here, not just the 10 shown.
        int all = RoutesList.routeHeaderMap.size();
        assertTrue(all > 20);

        // Each route expands to its legs; a tap on the header folds them
        RecyclerView legs = row(list, 1).findViewById(R.id.rvRouteListItems);
        // Route 2's legs are listed in travel order, each with its line and starting station.
        assertEquals(Arrays.asList("Circle", "Elizabeth line"), texts(legs, R.id.tvLineNameForBranch));
        assertEquals(Arrays.asList("Hammersmith", "Paddington"), texts(legs, R.id.tvFromStn));
        // A tap on the route header folds its legs to zero rows.
        row(list, 1).performClick();
        idle();
        assertEquals(0, ((RecyclerView) row(list, 1).findViewById(R.id.rvRouteListItems)).getAdapter().getItemCount());
        // Unfolding binds the row again; its legs keep one divider
        row(list, 1).performClick();
        idle();
        // After unfolding, the row is bound again but still has exactly one divider decoration,
        // not two.
        assertEquals(1, ((RecyclerView) row(list, 1).findViewById(R.id.rvRouteListItems)).getItemDecorationCount());

        Main again = returnTo(main);
        ((RadioButton) again.findViewById(R.id.rbSortStops)).setChecked(true);
        ((Spinner) again.findViewById(R.id.spLimit)).setSelection(2);
        // Sorting by stops together with spinner position 2 shows every route found. The 5-stop
        // route now comes first.
        list = search(again).get().findViewById(R.id.rvRouteList);
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals("Route 1: 1 change, 5 stops", text(row(list, 0), R.id.tvRouteHeader));
        // The sort choice is saved per city, under the city key plus `SortBy`.
        assertEquals("stops", prefs.getString("londonSortBy", ""));

        again = returnTo(main);
        // Main restores the radio button from that saved choice.
        assertTrue(((RadioButton) again.findViewById(R.id.rbSortStops)).isChecked());
        ((Spinner) again.findViewById(R.id.spLimit)).setSelection(1);
        // Spinner position 1 caps the list at 20 routes.
        assertEquals(20, search(again).get().<RecyclerView>findViewById(R.id.rvRouteList).getAdapter().getItemCount());

        stations("london", "10", "");
        again = startMain("london").get();
        again.findViewById(R.id.btSearch).performClick();
        // With To empty, search shows the `selectStn` dialog and no route list starts.
        assertEquals(string(R.string.selectStn), shadowOf(latestDialog()).getMessage().toString());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aRouteLegListsItsStationsInTravelOrderWithTheLoopDirection() {
        // Tokyo 1 to 25 is `JY-01` to `JY-25`, one leg on the Yamanote Line.
        stations("tokyo", "1", "25");
        Main tokyo = startMain("tokyo").get();
        RecyclerView list = search(tokyo).get().findViewById(R.id.rvRouteList);
        assertEquals("Route 1: 0 changes, 6 stops", text(row(list, 0), R.id.tvRouteHeader));
        View leg = row(row(list, 0).findViewById(R.id.rvRouteListItems), 0);
        assertEquals("JY-01", text(leg, R.id.tvFromStnMark));
        assertEquals("JY-25", text(leg, R.id.tvToStnMark));
        // Tapping a leg opens a station list for only that leg. The list is in travel order, and
        // the line's name carries the loop direction.
        leg.performClick();
        // The leg row's context is the `RoutesList` that hosts it, and that screen fired the
        // intent.
        StationList stationList = startNext((android.app.Activity) leg.getContext(), StationList.class).get();
        assertEquals("Yamanote Line (Clockwise)", text(stationList, R.id.tvLineName));
        assertEquals(Arrays.asList("Tokyo", "Yurakucho", "Shimbashi", "Hamamatsucho", "Tamachi", "Takanawa Gateway", "Shinagawa"),
                texts(stationList.findViewById(R.id.rvStations), R.id.tvStationName));

        // Each row holds the city, the From id, the To id, the expected line title with its
        // direction, and then the expected stations in order.
        String[][] loops = {
                {"shanghai", "1", "4", "Line 4 (Inner loop)", "Shanghai Railway Station", "Zhongtan Road", "Zhongshan Park", "Yishan Road"},
                {"beijing", "8", "6", "Line 2 (Outer loop)", "Qianmen", "Hepingmen", "Xuanwumen"},
                {"seoul", "1", "20", "Line 2 (Outer circle)", "City Hall", "Chungjeongno"},
        };
        for (String[] loop : loops) {
            stations(loop[0], loop[1], loop[2]);
            Main main = startMain(loop[0]).get();
            list = search(main).get().findViewById(R.id.rvRouteList);
            leg = row(row(list, 0).findViewById(R.id.rvRouteListItems), 0);
            leg.performClick();
            stationList = startNext((android.app.Activity) leg.getContext(), StationList.class).get();
            assertEquals(loop[3], text(stationList, R.id.tvLineName));
            // Entries from index 4 onward are the expected station names.
            assertEquals(Arrays.asList(loop).subList(4, loop.length),
                    texts(stationList.findViewById(R.id.rvStations), R.id.tvStationName));
        }
    }

    @Test
    public void aLineTileListsEveryBranchWithItsStations() {
        Main seoul = startMain("seoul").get();
        RecyclerView lines = row(seoul.findViewById(R.id.rvLinesTypes), 0).findViewById(R.id.rvLines);
        row(lines, 1).performClick();
        StationList line2 = startNext(seoul, StationList.class).get();
        assertEquals("Line 2", text(line2, R.id.tvLineName));
        List<String> names = texts(line2.findViewById(R.id.rvStations), R.id.tvStationName);
        // Each branch starts with a title row naming its two ends, followed by its station rows.
        // The expected total, headers included, is written as the sum 20 + 5 + 5 + 6, which is 36.
        assertEquals(20 + 5 + 5 + 6, names.size());
        assertEquals("City Hall to Chungjeongno", names.get(0));
        assertEquals("Chungjeongno", names.get(20));
        assertEquals("Seongsu to Sinseol-dong", names.get(22));
        assertEquals("Sindorim to Kkachisan", names.get(29));
        assertEquals("Kkachisan", names.get(34));

        // The Circle line calls twice at Edgware Road
        Main london = startMain("london").get();
        lines = row(london.findViewById(R.id.rvLinesTypes), 0).findViewById(R.id.rvLines);
        row(lines, 1).performClick();
        names = texts(startNext(london, StationList.class).get().findViewById(R.id.rvStations), R.id.tvStationName);
        // The Circle line passes Edgware Road twice, at rows 3 and 15.
        assertEquals(Arrays.asList("Hammersmith", "Paddington", "Edgware Road"), names.subList(1, 4));
        assertEquals("Edgware Road", names.get(15));

        // Tokyo marks each station with its number on the branch listed above it
        Main tokyo = startMain("tokyo").get();
        // Tile 1 of Tokyo's second type, Tokyo Metro, is the Marunouchi Line.
        lines = row(tokyo.findViewById(R.id.rvLinesTypes), 1).findViewById(R.id.rvLines);
        row(lines, 1).performClick();
        RecyclerView marunouchi = startNext(tokyo, StationList.class).get().findViewById(R.id.rvStations);
        assertEquals(Arrays.asList("Ogikubo", "Nakano-sakaue"), texts(marunouchi, R.id.tvStationName).subList(1, 3));
        assertEquals(Arrays.asList("M-01", "M-06"), texts(marunouchi, R.id.tvStnMark).subList(1, 3));
        assertEquals(Arrays.asList("Honancho", "Nakano-fujimicho"), texts(marunouchi, R.id.tvStationName).subList(14, 16));
        // A station's mark comes from the branch whose title row precedes it. Rows 14 and 15
        // therefore show `M-03` and `M-04`, not numbers from the main line.
        assertEquals(Arrays.asList("M-03", "M-04"), texts(marunouchi, R.id.tvStnMark).subList(14, 16));
    }

    @Test
    public void theRouteFilterHidesAndRestoresRoutesByBranchAndLine() {
        // Hammersmith to Liverpool Street gives 10 shown routes, as in the search test.
        stations("london", "10", "3");
        ActivityController<Main> main = startMain("london");
        ActivityController<RoutesList> routes = search(main.get());
        // The filter button on the route list opens `FilterBranches`, listing the lines the routes
        // use.
        routes.get().findViewById(R.id.ibRouteList).performClick();
        ActivityController<FilterBranches> filter = startNext(routes.get(), FilterBranches.class);
        RecyclerView branches = filter.get().findViewById(R.id.rvFilterBranches);
        List<String> lines = texts(branches, R.id.tvLineName);
        assertEquals(Arrays.asList("Central", "Circle", "Piccadilly", "Elizabeth line"), lines);
        // A tap on the Elizabeth line row adds its branch key to the static
        // `routeBranchesExcluded`.
        row(branches, 3).performClick();
        assertEquals(Arrays.asList("elizabeth"), FilterBranches.routeBranchesExcluded);

        // The route list only rereads the exclusions when it restarts. The footer then counts
        // shown and hidden routes out of the 10, and the icon turns red.
        routes.pause().stop().restart().start().resume();
        idle();
        assertEquals("Routes: 5 shown, 5 hidden", text(routes.get(), R.id.tvRouteListFooter));
        assertEquals(R.drawable.ic_red_filter_32, drawable(routes.get().findViewById(R.id.ibRouteList)));

        // A long press on the Circle row changes the exclusions further. After a restart, only 1
        // of the 10 routes is still shown.
        row(branches, 1).performLongClick();
        routes.pause().stop().restart().start().resume();
        idle();
        assertEquals("Routes: 1 shown, 9 hidden", text(routes.get(), R.id.tvRouteListFooter));

        // Reset asks for confirmation, and its positive button empties the exclusions.
        filter.get().findViewById(R.id.btReset).performClick();
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(FilterBranches.routeBranchesExcluded.isEmpty());
        routes.pause().stop().restart().start().resume();
        idle();
        assertEquals("Routes: 10", text(routes.get(), R.id.tvRouteListFooter));
        assertEquals(R.drawable.ic_baseline_filter_32, drawable(routes.get().findViewById(R.id.ibRouteList)));
    }

    @Test
    public void includingAndExcludingBranchesChangesEverySearchAndIsSaved() {
        // Here From is Stratford (id 8) and To is Bank (id 1).
        stations("london", "8", "1");
        ActivityController<Main> main = startMain("london");
        // Waterloo & City starts excluded in London's database
        assertEquals(R.drawable.ic_red_settings_32, drawable(main.get().findViewById(R.id.ibIncExcBranches)));
        main.get().findViewById(R.id.ibIncExcBranches).performClick();
        ActivityController<FilterBranches> filter = startNext(main.get(), FilterBranches.class);
        RecyclerView branches = filter.get().findViewById(R.id.rvFilterBranches);
        // The list has one row per branch of the city, and row 7's toggle shows off.
        assertEquals(Main.linesBranchesList.size(), branches.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_baseline_toggle_off_50, shadowOf(((android.widget.ImageView) row(branches, 7).findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
        // A tap on row 0 removes `central` from the included branches at once.
        row(branches, 0).performClick();
        assertFalse(Main.includedLinesBranchesList.contains("central"));
        filter.pause().stop().destroy();

        Main shown = returnTo(main);
        search(shown);
        // No route in the new search uses `central`.
        for (String branches1 : RoutesList.routeBranchesList) assertFalse(branches1.equals("central"));

        // Still there after the app restarts
        Main.branchIncExcMap.clear();
        // Clearing `branchIncExcMap` mimics a fresh process. The exclusion survives, so Main
        // reloads it from storage.
        main = startMain("london");
        assertFalse(Main.includedLinesBranchesList.contains("central"));

        // A long press takes the whole line; the menu takes a whole type
        main.get().findViewById(R.id.ibIncExcBranches).performClick();
        filter = startNext(main.get(), FilterBranches.class);
        branches = filter.get().findViewById(R.id.rvFilterBranches);
        // A long press on a Northern row removes both Northern branches, the whole line.
        row(branches, 2).performLongClick();
        assertFalse(Main.includedLinesBranchesList.contains("northernbank"));
        assertFalse(Main.includedLinesBranchesList.contains("northerncx"));
        // The `filterAll` menu offers a choice of types. Picking item 1 and then the negative
        // button of the dialog that follows leaves `elizabeth` excluded.
        shadowOf(filter.get()).clickMenuItem(R.id.filterAll);
        shadowOf(latestDialog()).clickOnItem(1);
        idle();
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(Main.includedLinesBranchesList.contains("elizabeth"));
        shown = returnTo(main);
        // After these changes, four branches remain included.
        assertEquals(4, Main.includedLinesBranchesList.size());

        // Reset includes every branch again, Waterloo & City too
        shown.findViewById(R.id.ibIncExcBranches).performClick();
        filter = startNext(shown, FilterBranches.class);
        filter.get().findViewById(R.id.btReset).performClick();
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        shown = returnTo(main);
        // Reset includes every branch again, the one the database excluded too. The icon goes back
        // to its plain version.
        assertEquals(Main.linesBranchesList.size(), Main.includedLinesBranchesList.size());
        assertEquals(R.drawable.ic_baseline_settings_32, drawable(shown.findViewById(R.id.ibIncExcBranches)));
    }

    @Test
    public void settingsOffersTheCityLanguagesAndNamesFollowTheChoice() {
        ActivityController<Main> main = startMain("tokyo");
        shadowOf(main.get()).clickMenuItem(R.id.settings);
        Service settings = startNext(main.get(), Service.class).get();
        // Tokyo's settings offer `Default` first, then the city's languages by their own names.
        Spinner languages = settings.findViewById(R.id.spLanguage);
        List<String> offered = new java.util.ArrayList<>();
        for (int i = 0; i < languages.getCount(); i++) offered.add(languages.getItemAtPosition(i).toString());
        assertEquals("Default", offered.get(0));
        assertTrue(offered.containsAll(Arrays.asList("English", "日本語")));
        languages.setSelection(offered.indexOf("日本語"));
        idle();
        // The language is saved per city, as `ja` under `tokyoLanguage`.
        assertEquals("ja", prefs.getString("tokyoLanguage", ""));

        Main japanese = returnTo(main);
        // After the restart, Main reloads the line names in Japanese.
        assertEquals(Arrays.asList("山手線", "銀座線", "丸ノ内線", "大江戸線"), lineNames(japanese));
    }

    @Test
    public void mumbaiLegsOnSuburbanLinesHandOverToTheTimeTable() {
        // A store handler is installed, and `checkActivities(true)` makes Robolectric throw for
        // any started intent that has no handler.
        installHandler(Intent.ACTION_VIEW, "market");
        shadowOf(app).checkActivities(true);
        // Mumbai 1 to 6 is Churchgate to Andheri, with the first leg on the Western line.
        stations("mumbai", "1", "6");
        Main main = startMain("mumbai").get();
        RecyclerView list = search(main).get().findViewById(R.id.rvRouteList);
        View leg = row(row(list, 0).findViewById(R.id.rvRouteListItems), 0);
        leg.performClick();
        StationList western = startNext((android.app.Activity) leg.getContext(), StationList.class).get();
        View timeTable = western.findViewById(R.id.btTimeTable);
        assertEquals(View.VISIBLE, timeTable.getVisibility());

        // Without the time table app, the store is offered
        timeTable.performClick();
        // Without the time table app, a dialog offers the store, and its positive button opens the
        // store's details URI.
        AlertDialog offer = latestDialog();
        assertEquals(string(R.string.ttAlertTitle), shadowOf(offer).getTitle().toString());
        press(offer, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.norlarix.mumbaitraintimetable", shadowOf(western).getNextStartedActivity().getDataString());

        // Once a handler for the time table's action exists, the button hands over the line and
        // the leg's two stations as extras.
        installHandler("com.norlarix.mumbaitraintimetable.tlistL", null);
        timeTable.performClick();
        Intent handOver = shadowOf(western).getNextStartedActivity();
        assertEquals("Western", handOver.getStringExtra("trainLine"));
        assertEquals("Churchgate", handOver.getStringExtra("Sourcevaltxt"));
        assertEquals("Andheri", handOver.getStringExtra("Destinationvaltxt"));

        // Metro legs have no time table
        stations("mumbai", "18", "20");
        // Mumbai 18 to 20 starts with a Metro leg, for which the time table button is gone.
        list = search(startMain("mumbai").get()).get().findViewById(R.id.rvRouteList);
        leg = row(row(list, 0).findViewById(R.id.rvRouteListItems), 0);
        leg.performClick();
        StationList metro = startNext((android.app.Activity) leg.getContext(), StationList.class).get();
        assertEquals(View.GONE, metro.findViewById(R.id.btTimeTable).getVisibility());
    }

    @Test
    public void newYorkListsServicesAndShenzhenHidesTheMaps() {
        stations("newyork", "17", "31");
        RoutesList routes = search(startMain("newyork").get()).get();
        // New York labels the route list's line column with the `service` string.
        assertEquals(string(R.string.service), text(routes, R.id.tvLine));

        stations("shenzhen", "1", "9");
        Main shenzhen = startMain("shenzhen").get();
        // Shenzhen hides both map buttons and both nearby buttons on Main, and its station details
        // hide the map button too.
        for (int id : new int[]{R.id.ibMapFrom, R.id.ibMapTo, R.id.ibNearbyFrom, R.id.ibNearbyTo}) {
            assertEquals(View.GONE, shenzhen.findViewById(id).getVisibility());
        }
        shenzhen.findViewById(R.id.etFrom).performLongClick();
        assertEquals(View.GONE, startNext(shenzhen, StationDetails.class).get().findViewById(R.id.btMap).getVisibility());
    }

    @Test
    public void settingsExportsTheConnectionsOnTheNamedDeviceOnly() throws Exception {
        Main main = startMain("london").get();
        shadowOf(main).clickMenuItem(R.id.settings);
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        // With the ANDROID_ID set by the base class, the export button is hidden.
        assertEquals(View.GONE, Robolectric.buildActivity(Service.class, settingsIntent).setup().get().findViewById(R.id.btConnections).getVisibility());

        // With this ANDROID_ID, write permission and mounted external storage, a new settings
        // screen shows the export button.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "YOUR_DEVICE_ANDROID_ID");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(ShadowEnvironment.addExternalDir("sdcard"), Environment.MEDIA_MOUNTED);
        Service settings = Robolectric.buildActivity(Service.class, settingsIntent).setup().get();
        View export = settings.findViewById(R.id.btConnections);
        assertEquals(View.VISIBLE, export.getVisibility());
        export.performClick();
        // The file is written to the first external media directory, named after the city key plus
        // `-connections.txt`.
        List<String> file = Files.readAllLines(new File(settings.getExternalMediaDirs()[0], "london-connections.txt").toPath(), StandardCharsets.UTF_8);
        // The file has an empty first line, then a header, then five-field tab rows. These are the
        // row shapes that `CityDataTest` filters.
        assertEquals(Arrays.asList("", "fbranch\ttbranch\tstn\tfstnum\ttstnum", "central\tcircle\t3\t8\t7"), file.subList(0, 3));
        // The file's last line is the word `end`.
        assertEquals("end", file.get(file.size() - 1));
    }

    @Test
    public void fromTheTwentiethSearchOnASearchAsksForAReview() {
        stations("london", "1", "3");
        // The counter starts at 18, so the first search takes it to 19.
        prefs.edit().putInt("searchCounter", 18).commit();
        ActivityController<Main> main = startMain("london");
        search(main.get());
        main.pause().stop();
        // The new count is in preferences once Main has stopped.
        assertEquals(19, prefs.getInt("searchCounter", -1));

        main.restart().start().resume();
        search(main.get());
        main.pause().stop();
        // The next search is the 20th, and it sets the counter back to 0.
        assertEquals(0, prefs.getInt("searchCounter", -1));
    }
}
