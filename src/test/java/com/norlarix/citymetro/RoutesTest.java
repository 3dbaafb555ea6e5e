/*
 * Tests route finding and line listing on the london, newyork, tokyo and paris data. Each test
 * first calls startMain for a city, then asks DBOps.getRoutes for routes between station ids and
 * checks them as compact strings. The helper routes turns RoutesList's static header and leg maps
 * into lines such as "1/3: jubilee 43>7 central 7>4": changes and stops, then each leg's branch,
 * start and end. changes keeps the routes with a given number of changes. The cases cover direct,
 * one-, two- and three-change routes, loops, one-way branches, barred changes, sort order set in
 * preferences, and the station order of a loop leg that wraps.
 */
package com.norlarix.citymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The rules of DBOps.getRoutes and getLineDetails, called as RoutesList and StationList call them. */
public class RoutesTest extends AppTestBase {

    /** Each route found, in the list's order, as "changes/stops: branch from>to, ...". */
    private List<String> routes(String from, String to) throws SQLException {
        // Each call opens its own connection and closes it after getRoutes. The result is then
        // read from RoutesList's static maps, since getRoutes returns nothing.
        DBOps db = new DBOps(app, Main.cityDbName);
        db.openDataBase();
        DBOps.getRoutes(from, to);
        db.close();
        List<String> routes = new ArrayList<>();
        // The list keeps routeHeaderMap's iteration order, and the assertions on get(0) take that
        // order as the ranking.
        for (HashMap<String, String> route : RoutesList.routeHeaderMap.values()) {
            StringBuilder legs = new StringBuilder(route.get("routeChanges") + "/" + route.get("routeStops") + ":");
            // routeCounter links a header to its legs in routeItemsListMap. Each leg adds " branch
            // from>to", so a one-leg route reads "0/1: central 1>3".
            for (HashMap<String, String> leg : RoutesList.routeItemsListMap.get(route.get("routeCounter"))) {
                legs.append(" ").append(leg.get("branch")).append(" ").append(leg.get("fromStn")).append(">").append(leg.get("toStn"));
            }
            routes.add(legs.toString());
        }
        return routes;
    }

    private static List<String> changes(List<String> routes, int changes) {
        List<String> found = new ArrayList<>();
        // The slash keeps the counts apart: with changes 1, "1/5: ..." matches but "11/5: ..."
        // does not.
        for (String route : routes) if (route.startsWith(changes + "/")) found.add(route);
        return found;
    }

    @Test
    public void directRoutesTakeOneBranchOfEachLine() throws Exception {
        startMain("london");
        assertEquals("0/1: central 1>3", routes("1", "3").get(0));
        // Both Northern branches serve Camden Town and Morden: the first one gives the direct route
        assertEquals(Arrays.asList("0/7: northernbank 21>26"), changes(routes("21", "26"), 0));
    }

    @Test
    public void oneChangeRoutesChangeWhereTheBranchesMeet() throws Exception {
        startMain("london");
        List<String> routes = routes("43", "4");
        assertTrue(changes(routes, 0).isEmpty());
        assertEquals("1/3: jubilee 43>7 central 7>4", routes.get(0));
        assertTrue(routes.contains("1/4: jubilee 43>30 victoria 30>4"));
    }

    @Test
    public void twoChangeRoutesWhenNoBranchMeetsBoth() throws Exception {
        startMain("newyork");
        List<String> routes = routes("17", "19");
        // Equal lists mean that every route found has exactly two changes.
        assertEquals(routes, changes(routes, 2));
        assertEquals("2/11: SR 17>13 AFR 13>8 G 8>19", routes.get(0));
    }

    @Test
    public void threeChangeRoutesOnlyWhenNothingShorterExists() throws Exception {
        startMain("newyork");
        List<String> routes = routes("17", "31");
        assertFalse(routes.isEmpty());
        assertEquals(routes, changes(routes, 3));
        assertEquals("3/14: SR 17>13 AFR 13>8 G 8>19 7 19>31", routes.get(0));
        // Where two-change routes exist, as from 17 to 19, no three-change route is listed.
        assertTrue(changes(routes("17", "19"), 3).isEmpty());
    }

    @Test
    public void loopsGoTheShorterWayRound() throws Exception {
        startMain("tokyo");
        assertEquals("0/1: JY 1>30", routes("1", "30").get(0));
        assertEquals("0/15: JY 1>16", routes("1", "16").get(0));
        // This uses contains rather than get(0), so the 14-stop direct route need not be the only
        // route or the first.
        assertTrue(changes(routes("1", "17"), 0).contains("0/14: JY 1>17"));
    }

    @Test
    public void oneWayLoopsWrapPastTheirEnd() throws Exception {
        startMain("paris");
        assertEquals("0/2: M7BL 35>33", routes("35", "33").get(0));
        // Both directions come out as two stops on the same branch.
        assertEquals("0/2: M7BL 33>35", routes("33", "35").get(0));
    }

    @Test
    public void oneWayBranchesAreNotTakenBackwards() throws Exception {
        startMain("paris");
        List<String> routes = routes("48", "47");
        assertTrue(changes(routes, 0).isEmpty());
        assertEquals("1/7: M10W 48>50 M10E 50>47", routes.get(0));
        assertEquals("1/2: M10E 52>47 M10W 47>48", routes("52", "48").get(0));
        // No route may start by riding M10E from 52 toward 50.
        for (String route : routes("52", "48")) assertFalse(route.contains("M10E 52>50"));
    }

    @Test
    public void noChangeAtAViaStationOrBetweenAStationAndItsDuplicate() throws Exception {
        startMain("london");
        // The trailing space matches only a leg that ends at 2 and is followed by another leg. A
        // leg such as "21>24", or a route that ends at 2, does not match.
        for (String route : routes("21", "16")) assertFalse(route, route.contains("northernbank 21>2 "));
        assertTrue(routes("21", "16").containsAll(Arrays.asList(
                "1/5: northernbank 21>14 circle 14>16", "1/8: northerncx 21>17 circle 17>16")));
        // Monument is reached via Bank on the Northern line, but a change onto it there is fine
        assertEquals("1/2: circle 16>2 northernbank 2>24", routes("16", "24").get(0));
        // This pair gives no route at all, not even a direct one.
        assertTrue(routes("12", "1012").isEmpty());
    }

    @Test
    public void routesSortByChangesOrByStopsAndNoneIsLost() throws Exception {
        startMain("london");
        assertEquals("0/6: circle 10>3", routes("10", "3").get(0));
        // commit rather than apply, so the value is stored before the next routes call.
        prefs.edit().putString("londonSortBy", "stops").commit();
        List<String> byStops = routes("10", "3");
        assertEquals("1/5: circle 10>11 elizabeth 11>3", byStops.get(0));
        // The direct route is still listed, just not first.
        assertTrue(byStops.indexOf("0/6: circle 10>3") > 0);

        // Routes with the same changes and stops keep a key each
        routes("41", "21");
        // Equal sizes show that no header replaced another one under the same key.
        assertEquals(RoutesList.routeItemsListMap.size(), RoutesList.routeHeaderMap.size());
    }

    @Test
    public void aLoopLegThatWrapsListsItsStationsInTravelOrder() throws SQLException {
        startMain("tokyo");
        DBOps db = new DBOps(app, Main.cityDbName);
        db.openDataBase();
        List<String> clockwise = values(DBOps.getLineDetails("", "JY", "1", "25", "ASC"));
        // loopDirectionStr is read here, because the second getLineDetails call sets it again.
        String clockwiseWord = StationList.loopDirectionStr;
        db.close();
        db.openDataBase();
        List<String> counterclockwise = values(DBOps.getLineDetails("", "JY", "27", "2", "DESC"));
        db.close();
        // ASC from 1 to 25 runs down through the wrap (1, 30, 29 ... 25), while DESC from 27 to 2
        // runs up (27 ... 30, 1, 2).
        assertEquals(Arrays.asList("1", "30", "29", "28", "27", "26", "25"), clockwise);
        assertEquals(string(R.string.clockwise), clockwiseWord);
        assertEquals(Arrays.asList("27", "28", "29", "30", "1", "2"), counterclockwise);
        assertEquals(string(R.string.counterclockwise), StationList.loopDirectionStr);
    }

    private static List<String> values(ArrayList<HashMap<String, String>> rows) {
        List<String> values = new ArrayList<>();
        // Only each row's "value" entry is kept, in row order.
        for (HashMap<String, String> row : rows) values.add(row.get("value"));
        return values;
    }
}
