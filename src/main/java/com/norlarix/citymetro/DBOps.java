package com.norlarix.citymetro;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class DBOps extends SQLiteOpenHelper {
    private static SharedPreferences defaultSettings;
    private static String DB_NAME = "db";
    private static final int DB_VERSION = 1;
    private static String DB_PATH = "";
    boolean dbFileExists;
    private static SQLiteDatabase DB;
    private static Context myContext;

    /**
     * Holds the legs of the route candidate currently being built. updateRoute hands it to
     * routeItemsListMap, and initialiseRouteVariables replaces it.
     */
    private static ArrayList<HashMap<String, String>> listItemsMap = new ArrayList<>();
    /**
     * This list is shared: getLinesList stores line names in it, and getRoutes stores line names
     * and route keys. Each method resets it before use.
     */
    private static ArrayList<String> dupCheck = new ArrayList<>();

    /**
     * The number of the next stored route; it doubles as the key into routeItemsListMap and as the
     * fractional tail of the header key.
     */
    private static int routeCounter = 0;
    private static int routeStops = 0;
    private static int routeChanges = 0;
    private static ArrayList<String> routeBranches = new ArrayList<>();
    /**
     * The column name set by getLanguageFields, which the lines and stations queries use for
     * localized names.
     */
    private static String nameField;

    // -----------------------------------------------------------------------
    public DBOps(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
        // The context and name are kept in statics that the static query methods use, so the most
        // recent construction applies to all of them.
        myContext = context;
        DB_NAME = dbName;

        defaultSettings = myContext.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);

        Log.i(this.getClass().getSimpleName(), "Inside DBOps constructor, DB_NAME: " + dbName);

        // get the device-specific database path
        DB_PATH = myContext.getDatabasePath(dbName).getPath();
        dbFileExists = checkDbFileExists();

        // Opening an existing file through the helper lets SQLiteOpenHelper compare its stored
        // version with DB_VERSION and call onUpgrade on a mismatch. The handle is closed straight
        // away.
        if (dbFileExists) {
            Log.i(this.getClass().getSimpleName(), "Constructor: DB Already exists: " + dbName);
            this.getWritableDatabase();
            close();
        } else {
            Log.i(this.getClass().getSimpleName(), "Constructor: DB Does not Exist, to be created: " + dbName);

            try {
                // A missing file is filled from the asset with the same name as the database.
                copyDataBase();
            } catch (IOException e) {
                // Copy failures surface as Error, which handlers catching Exception do not
                // intercept.
                throw new Error("Constructor: Error copying database");
            }
        }
    }

    // -----------------------------------------------------------------------
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change replaces the whole file with the asset copy without migrating anything.
        // Values written at runtime, such as branch include settings, are lost.
        Log.i(this.getClass().getSimpleName(), "Inside OnUpgrade event");
        // get the device-specific database path
        DB_PATH = myContext.getDatabasePath(DB_NAME).getPath();

        //check if the file exists, if it does, delete it, create a new db, populate it from the updated db in assets
        dbFileExists = checkDbFileExists();
        if (dbFileExists) {
            Log.i(this.getClass().getSimpleName(), "OnUpgrade: DB Already exists: " + DB_NAME);
            myContext.deleteDatabase(DB_NAME);
            Log.i(this.getClass().getSimpleName(), "OnUpgrade: Existing Database Deleted");

            try {
                Log.i(DBOps.class.getName(), "OnUpgrade: Upgrading database from version " + oldVersion + " to "
                        + newVersion);
                Log.i(this.getClass().getSimpleName(), "OnUpgrade: Copy Database Method called");
                copyDataBase();
            } catch (IOException e) {
                throw new Error("OnUpgrade: Error copying database");
            }
        }
    }

    // -----------------------------------------------------------------------
    // check if database already exists
    private boolean checkDbFileExists() {
        return myContext.getDatabasePath(DB_PATH).exists();
    }

    // -----------------------------------------------------------------------
    // method to copy database from assets folder to databases folder
    private void copyDataBase() throws IOException {
        // keep the db path from before the file copy
        String oldDb = DB_PATH;

        // create a blank db
        createEmptyDatabase();

        // copy the database from the assets storage folder to a stream
        try {
            Log.i(this.getClass().getSimpleName(), "CopyDatabase: File copy start");
            InputStream inStream = myContext
                    .getAssets().open(DB_NAME);

            // get the blank database's path
            DB_PATH = myContext.getDatabasePath(DB_NAME).getPath();

            // empty local database to be used as destination for file contents
            OutputStream outStream = new FileOutputStream(DB_PATH);

            // transfer the contents from the input file to the output storage file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }

            // close the files input and output stream
            outStream.flush();
            outStream.close();
            inStream.close();
            Log.i(this.getClass().getSimpleName(), "CopyDatabase: File copy completed: " + DB_NAME);

            // set the version of the copied database
            SQLiteDatabase qdDB = SQLiteDatabase.openDatabase(oldDb, null,
                    SQLiteDatabase.OPEN_READWRITE);
            // Stamping DB_VERSION on the copied file means the helper's next open finds no version
            // change, so neither onCreate nor onUpgrade runs on it.
            qdDB.setVersion(DB_VERSION);
            qdDB.close();
        } catch (IOException e) {
            throw new Error("CopyDatabase: Error copying file");
        }

    }

    // -----------------------------------------------------------------------
    // create empty database
    private void createEmptyDatabase() {
        // Opening through the helper when no file exists creates the databases directory and an
        // empty file, so the FileOutputStream has a destination. The copy then overwrites that
        // file. A failure here is only logged.
        if (!dbFileExists) {
            // creating empty Database
            try {
                this.getWritableDatabase();
                close();
                Log.i(this.getClass().getSimpleName(), "CopyDatabase: New empty DB created");
            } catch (SQLiteException e) {
                Log.i(this.getClass().getSimpleName(), "CopyDatabase: Empty DB not created");
            }
        }
    }

    // -----------------------------------------------------------------------
    // open the database
    public void openDataBase() throws SQLException {
        Log.i(this.getClass().getSimpleName(), "Inside openDatabse DB being opened");
        DB_PATH = myContext.getDatabasePath(DB_NAME).getPath();

        // This sets the static handle that every static query method uses; they throw a
        // NullPointerException until this has run.
        DB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        Log.i(this.getClass().getSimpleName(), "DB opened");
    }
    // -----------------------------------------------------------------------
    // close the database
    @Override
    public synchronized void close() {
        Log.i(this.getClass().getSimpleName(), "Inside close, DB being closed");
        // The static handle and the helper's own connection are separate, so both are closed.
        if (DB != null) {
            DB.close();
        }
        super.close();

        Log.i(this.getClass().getSimpleName(), "Database Closed");
    }

    // -----------------------------------------------------------------------
    // get the supported languages from the database
    public static HashMap<String, String> getSupportedLanguages() {
        Cursor cursor;
        HashMap<String, String> supportedLanguagesMap = new HashMap<>();

        // Maps each language code to its display name; a repeated code keeps the last row.
        cursor = DB.rawQuery("select * from languages", null);
        if (cursor != null) {
            int langCol = cursor.getColumnIndexOrThrow("language");
            int nameCol = cursor.getColumnIndexOrThrow("name");
            String language;
            String name;
            while (cursor.moveToNext()) {
                language = cursor.getString(langCol);
                name = cursor.getString(nameCol);
                supportedLanguagesMap.put(language, name);
            }
            cursor.close();
        }
        return supportedLanguagesMap;
    }

    // -----------------------------------------------------------------------
    // lines (types, lines, branches, connections) sub menu
    // -----------------------------------------------------------------------

    // create the line types and lines arraylists for the lines population method
    public static void getLinesList() {
        Cursor cursor;
        String line;
        String name;
        String branch;
        String branFrom;
        String branVia;
        String branTo;
        String shortName;
        String colR;
        String colG;
        String colB;
        String type;
        String include;
        String direction;
        String live;
        String branchLive;
        String ttLine;
        String codeShape;
        HashMap<String, String> typeMap;
        HashMap<String, String> lineDetailsMap;
        HashMap<String, String> branchInfoMap;
        ArrayList<String> lineList;

        Main.linesTypesList = new ArrayList<>();
        Main.linesTypesLinesListMap = new HashMap<>();
        Main.linesList = new ArrayList<>();
        lineList = new ArrayList<>();
        Main.linesInfoMap = new HashMap<>();
        Main.linesBranchesList = new ArrayList<>();
        Main.includedLinesBranchesList = new ArrayList<>();
        Main.linesBranchesInfoMap = new HashMap<>();
        dupCheck = new ArrayList<>();
        branchInfoMap = new HashMap<>();

        // get the name field according to the user selected language
        getLanguageFields();

        // get the line types
        cursor = DB.rawQuery("select * from types", null);

        if (cursor != null) {
            int typeCol = cursor.getColumnIndexOrThrow("type");
            // The language column chosen by getLanguageFields must exist in types and lines, or
            // getColumnIndexOrThrow throws.
            int nameCol = cursor.getColumnIndexOrThrow(nameField);
            while (cursor.moveToNext()) {
                type = cursor.getString(typeCol);
                name = cursor.getString(nameCol);

                //noinspection CollectionWithoutInitialCapacity
                typeMap = new HashMap<>();
                typeMap.put("type", type);
                typeMap.put("name", name);

                Main.linesTypesList.add(typeMap);

                //noinspection CollectionWithoutInitialCapacity
                lineList = new ArrayList<>();
                // get the lines for each type
                // note: the lines are saved separately in the line type map, so even those lines that will have
                // their branches excluded(and therefore will not be shown in the lines list) are still saved for
                // each line type
                Cursor linesCursor = DB.rawQuery(String.format("select * from lines where type = '%s' and live = 'Y'",
                        type), null);

                if (linesCursor != null) {
                    int lineCol = linesCursor.getColumnIndexOrThrow("line");
                    int linesNameCol = linesCursor.getColumnIndexOrThrow(nameField);
                    int shortNameCol = linesCursor.getColumnIndexOrThrow("shortname");
                    int codeShapeCol = linesCursor.getColumnIndexOrThrow("codeshape");
                    int colRCol = linesCursor.getColumnIndexOrThrow("colr");
                    int colGCol = linesCursor.getColumnIndexOrThrow("colg");
                    int colBCol = linesCursor.getColumnIndexOrThrow("colb");
                    int liveCol = linesCursor.getColumnIndexOrThrow("live");
                    //noinspection ConstantConditions
                    while (linesCursor.moveToNext()) {
                        line = linesCursor.getString(lineCol);
                        name = linesCursor.getString(linesNameCol);
                        shortName = linesCursor.getString(shortNameCol);
                        codeShape = linesCursor.getString(codeShapeCol);
                        colR = linesCursor.getString(colRCol);
                        colG = linesCursor.getString(colGCol);
                        colB = linesCursor.getString(colBCol);
                        live = linesCursor.getString(liveCol);

                        // get the line branches
                        Cursor branchesCursor = DB
                                .rawQuery(
                                        String.format(
                                                "select * from branches where line = '%s' and live = 'Y'",
                                                line), null);

                        if (branchesCursor != null) {
                            int branCol = branchesCursor.getColumnIndexOrThrow("branch");
                            int branFromCol = branchesCursor.getColumnIndexOrThrow("branfrom");
                            int branViaCol = branchesCursor.getColumnIndexOrThrow("branvia");
                            int branToCol = branchesCursor.getColumnIndexOrThrow("branto");
                            int includeCol = branchesCursor.getColumnIndexOrThrow("include");
                            int directionCol = branchesCursor.getColumnIndexOrThrow("direction");
                            int liveBranchCol = branchesCursor.getColumnIndexOrThrow("live");
                            while (branchesCursor.moveToNext()) {
                                branch = branchesCursor.getString(branCol);
                                branFrom = branchesCursor.getString(branFromCol);
                                branVia = branchesCursor.getString(branViaCol);
                                branTo = branchesCursor.getString(branToCol);
                                include = branchesCursor.getString(includeCol);
                                direction = branchesCursor.getString(directionCol);
                                branchLive = branchesCursor.getString(liveBranchCol);
                                // ttline is read only for mumbai, so other cities' branches tables
                                // need not have that column. A NULL value becomes "" so later code
                                // always finds a string.
                                if (Main.city.equals("mumbai")) {
                                    ttLine = branchesCursor.getString(branchesCursor.getColumnIndexOrThrow("ttline"));
                                    if (ttLine == null) {
                                        ttLine = "";
                                    }
                                } else {
                                    ttLine = "";
                                }

                                // if the include value is null, set it to ON, as in by default, included in searches
                                if (include == null || include.equals("")) {
                                    include = "ON";
                                }

                                // for loop branches, count the branch stations less its via stations
                                String stnsToCounter;

                                // The comparison <> '' is false for NULL as well as for empty
                                // text, so stations off the branch are not counted either way.
                                // Non-loop branches store "0", which no loop logic reads.
                                if (direction.equals("loop") || direction.equals("uniloop")) {
                                    String stnsFromCounter = "0";
                                    String viastnCounter = "0";
                                    Cursor stnCounter = DB
                                            .rawQuery(String.format(
                                                    "select count(\"%s\") from stations where \"%s\" <> ''",
                                                    branch, branch), null);
                                    if (stnCounter != null) {
                                        while (stnCounter.moveToNext()) {
                                            stnsFromCounter = stnCounter.getString(0);
                                        }
                                        stnCounter.close();
                                    }
                                    Cursor viastnCore = DB
                                            .rawQuery(String.format(
                                                    "select count(stn) from viastn where branch = '%s'",
                                                    branch), null);

                                    if (viastnCore != null) {
                                        while (viastnCore.moveToNext()) {
                                            viastnCounter = viastnCore.getString(0);
                                        }
                                        viastnCore.close();
                                    }
                                    // The station count of a loop excludes its via stations. For
                                    // example, 24 stations with this branch column filled and 4
                                    // via stations give a loopStnCount of 20. Route and listing
                                    // code halves this value to pick the shorter way round.
                                    stnsToCounter = Integer.toString(
                                            Integer.parseInt(stnsFromCounter) - Integer.parseInt(viastnCounter));
                                } else {
                                    stnsToCounter = "0";
                                }

                                // save the station branch details to the branchinfo hashmap
                                //noinspection CollectionWithoutInitialCapacity
                                branchInfoMap = new HashMap<>();
                                branchInfoMap.put("branch", branch);
                                branchInfoMap.put("line", line);

                                branchInfoMap.put("branFrom", branFrom);
                                branchInfoMap.put("branVia", branVia);
                                branchInfoMap.put("branTo", branTo);

                                branchInfoMap.put("name", name);
                                branchInfoMap.put("shortName", shortName);
                                branchInfoMap.put("codeShape", codeShape);
                                branchInfoMap.put("include", include);
                                branchInfoMap.put("direction", direction);
                                branchInfoMap.put("live", branchLive);
                                branchInfoMap.put("loopStnCount", stnsToCounter);
                                branchInfoMap.put("colR", colR);
                                branchInfoMap.put("colG", colG);
                                branchInfoMap.put("colB", colB);
                                branchInfoMap.put("type", type);
                                branchInfoMap.put("ttLine", ttLine);

                                // save each branch to the branches list and the branches info map
                                Main.linesBranchesList.add(branch);
                                // Branches are keyed by name, so names are expected to be unique
                                // across all lines. A repeated name would appear twice in the list
                                // but keep only the last map.
                                Main.linesBranchesInfoMap.put(branch, branchInfoMap);

                                //noinspection CollectionWithoutInitialCapacity
                                lineDetailsMap = new HashMap<>(branchInfoMap);
                                // if this is the first time encountering this line, create a separate entry in the
                                // lines info hashmap
                                if (!dupCheck.contains(line)) {
                                    lineDetailsMap.put("line", line);
                                    lineDetailsMap.put("name", name);
                                    lineDetailsMap.put("shortName", shortName);
                                    lineDetailsMap.put("codeShape", codeShape);
                                    lineDetailsMap.put("include", include);
                                    lineDetailsMap.put("colR", colR);
                                    lineDetailsMap.put("colG", colG);
                                    lineDetailsMap.put("colB", colB);
                                    lineDetailsMap.put("type", type);
                                    lineDetailsMap.put("live", live);
                                    Main.linesList.add(line);
                                    Main.linesInfoMap.put(line, lineDetailsMap);
                                    lineList.add(line);
                                    // save that the line has been done
                                    dupCheck.add(line);
                                }

                                // save the branch to the included branches list if it is included
                                // this will be used for the station branch population
                                if (include.equals("ON")) {
                                    Main.includedLinesBranchesList.add(branch);
                                }
                            }
                            // close branches cursor
                            branchesCursor.close();
                        }
                    }
                    // close lines cursor
                    linesCursor.close();
                }// end of lines if to check whether lines have been returned
                // save the line and the linelist to the line types and lines hashmap
                Main.linesTypesLinesListMap.put(type, lineList);
            }
            // close types cursor
            cursor.close();
        }
    }

    // -----------------------------------------------------------------------
    // do the stations (stations) sub menu
    // -----------------------------------------------------------------------

    // create the stations list for the station population method
    public static void getStationsList() {
        String stn;
        String name;
        String latitude;
        String longitude;
        String equals;
        String zone;
        HashMap<String, String> stationInfoMap;

        Main.stationsInfoMap = new HashMap<>();
        Main.stationsAllBranchesMap = new HashMap<>();
        Main.stationsIncBranchesMap = new HashMap<>();
        Main.stationsListForSelection = new ArrayList<>();

        String sql;

        // get the name field according to the user selected language
        getLanguageFields();

        // get the stations
        sql = String.format("select * from stations order by %s", nameField);

        Cursor linesCursor = DB.rawQuery(sql, null);

        if (linesCursor != null) {
            int stnCol = linesCursor.getColumnIndexOrThrow("stn");
            int nameCol = linesCursor.getColumnIndexOrThrow(nameField);
            int latCol = linesCursor.getColumnIndexOrThrow("latitude");
            int lonCol = linesCursor.getColumnIndexOrThrow("longitude");
            int equalCol = linesCursor.getColumnIndexOrThrow("live");
            int zoneCol = linesCursor.getColumnIndexOrThrow("zone");

            while (linesCursor.moveToNext()) {
                stn = linesCursor.getString(stnCol);
                name = linesCursor.getString(nameCol);
                latitude = linesCursor.getString(latCol);
                longitude = linesCursor.getString(lonCol);
                equals = linesCursor.getString(equalCol);
                zone = linesCursor.getString(zoneCol);

                //noinspection CollectionWithoutInitialCapacity
                stationInfoMap = new HashMap<>();
                stationInfoMap.put("stn", stn);
                stationInfoMap.put("name", name);
                stationInfoMap.put("latitude", latitude);
                stationInfoMap.put("longitude", longitude);
                stationInfoMap.put("live", equals);
                stationInfoMap.put("zone", zone);

                Main.stationsInfoMap.put(stn, stationInfoMap);

                // get the line branches the station is on
                HashMap<String, String> allBranchesMap = new HashMap<>();
                HashMap<String, String> includedBranchesMap = new HashMap<>();
                boolean includedBranch = false;
                // The branch column holds the station's position on that branch; NULL or empty
                // means the station is not on it.
                for (int i = 0; i < Main.linesBranchesList.size(); i++) {
                    String branch = Main.linesBranchesList.get(i);
                    String line = "";
                    HashMap<String, String> branchesInfoMap = new HashMap<>();
                    branchesInfoMap = Main.linesBranchesInfoMap.get(branch);
                    line = branchesInfoMap.get("line");
                    String stationValue = linesCursor.getString(linesCursor.getColumnIndexOrThrow(branch));
                    if (stationValue != null && !stationValue.equals("")) {
                        // The position is stored under both the branch name and the line name.
                        // When a station lies on several branches of one line, the line key holds
                        // the position from the last such branch in list order.
                        allBranchesMap.put(branch, stationValue);
                        allBranchesMap.put(line, stationValue);

                        if (Main.includedLinesBranchesList.contains(branch)) {
                            includedBranchesMap.put(branch, stationValue);
                            includedBranchesMap.put(line, stationValue);
                            includedBranch = true;
                        }
                    }
                }
                Main.stationsAllBranchesMap.put(stn, allBranchesMap);
                Main.stationsIncBranchesMap.put(stn, includedBranchesMap);

                // if the station is on a included branch and is live and is an original station, add to arraylist
                if (includedBranch && equals != null && equals.equals("Y") && Integer.parseInt(stn) < 1000) {
                    Main.stationsListForSelection.add(stn);
                }
            }
            // close stations cursor
            linesCursor.close();
        }
    }

    // -----------------------------------------------------------------------
    // get the via stations list for the station population method
    public static void getViaStnList() {
        String stn;
        String branch;
        String viaStn;

        Main.viaStnMap = new HashMap<>();

        String sql = "select * from viastn";

        Cursor linesCursor = DB.rawQuery(sql, null);

        if (linesCursor != null) {
            int stnCol = linesCursor.getColumnIndexOrThrow("stn");
            int branchCol = linesCursor.getColumnIndexOrThrow("branch");
            int viaStnCol = linesCursor.getColumnIndexOrThrow("viastn");

            while (linesCursor.moveToNext()) {
                stn = linesCursor.getString(stnCol);
                branch = linesCursor.getString(branchCol);
                viaStn = linesCursor.getString(viaStnCol);

                Main.viaStnMap.put(stn + "-" + branch, viaStn);
            }
            // close via stations cursor
            linesCursor.close();
        }
    }

    // -----------------------------------------------------------------------
    // get the name field according to the user selected language
    private static void getLanguageFields() {
        String languageName;

        nameField = "name";

        // check if the language exists and if it is not english, amend the fields
        languageName = Main.languageMap.get(Main.userLanguage);
        if (languageName != null && !languageName.equals("")) {
            if (!Main.userLanguage.equals("en")) {
                nameField = String.format("name%s", Main.userLanguage);
            }
        }
    }

    // -----------------------------------------------------------------------
    // route population methods
    // -----------------------------------------------------------------------
    public static ArrayList<HashMap<String, String>> getLineDetails(String line, String branch, String fromStn,
                                                                    String toStn, String direction) {

        // The mode depends on which arguments are empty: line alone lists every branch of that
        // line, neither lists all selectable stations, and branch alone lists a range on that
        // branch. When both line and branch are given, no block matches and the result is empty.
        ArrayList<HashMap<String, String>> linesList = new ArrayList<HashMap<String, String>>();
        String sql;
        String stn;

        HashMap<String, String> stnMap = new HashMap<>();
        // if line is supplied but no branch, it means user is viewing all line stations
        if (!line.equals("") && branch.equals("")) {
            for (int i = 0; i < Main.linesBranchesList.size(); i++) {
                branch = Main.linesBranchesList.get(i);
                HashMap<String, String> branchInfoMap = new HashMap<>();
                branchInfoMap = Main.linesBranchesInfoMap.get(branch);
                String filterLine = branchInfoMap.get("line");
                direction = branchInfoMap.get("direction");

                if (filterLine.equals(line)) {
                    stnMap = new HashMap<String, String>();
                    stnMap.put("recordType", "branch");
                    stnMap.put("value", branch);
                    // Each branch of the line is listed as a "branch" header record, then its
                    // stations, then a "blank" separator record.
                    linesList.add(stnMap);

                    // Positions are cast to integer so that position 10 sorts after 9, not after
                    // 1.
                    sql = String.format("select * from stations where \"%s\" <> '' order by cast(\"%s\" as integer)",
                            branch, branch);
                    // get the stations for the line
                    Cursor linesCursor = DB.rawQuery(sql, null);

                    if (linesCursor != null) {
                        int lastStn = 0;
                        int stn1 = 0;
                        int columnIndex = linesCursor.getColumnIndexOrThrow("stn");
                        while (linesCursor.moveToNext()) {
                            stn = linesCursor.getString(columnIndex);
                            // Via stations are hidden and do not update lastStn, so a duplicate on
                            // either side of a via station still collapses.
                            String viaStnValue = Main.viaStnMap.get(stn + "-" + branch);

                            // station is not a via station
                            if (viaStnValue == null) {
                                stn1 = Integer.parseInt(stn);
                                // This maps a duplicate id onto its physical station (1105 becomes
                                // 105). Consecutive rows on the same physical station are shown
                                // once. Only adjacent rows in branch order collapse.
                                if (stn1 > 1000) {
                                    stn1 = stn1 - 1000;
                                }
                                // station is not a physical duplicate
                                if (stn1 != lastStn) {
                                    stnMap = new HashMap<String, String>();
                                    stnMap.put("recordType", "stn");
                                    stnMap.put("value", stn);
                                    linesList.add(stnMap);
                                }
                                lastStn = stn1;
                            }
                        }
                        linesCursor.close();
                    }
                    stnMap = new HashMap<String, String>();
                    stnMap.put("recordType", "blank");
                    stnMap.put("value", "");
                    linesList.add(stnMap);
                }// end if it is the required line
            }// end for branches
        }// end if line is supplied

        // if line and branch are not supplied, it means the user is viewing all stations
        if (line.equals("") && branch.equals("")) {
            // Stations appear in the order of stationsListForSelection, which getStationsList
            // sorted by name.
            for (int i = 0; i < Main.stationsListForSelection.size(); i++) {
                stnMap = new HashMap<String, String>();
                stnMap.put("recordType", "stn");
                stnMap.put("value", Main.stationsListForSelection.get(i));
                linesList.add(stnMap);
            }
        }

        // if line is not supplied but branch is, it means the user is viewing the branch stations
        if (line.equals("") && !branch.equals("")) {
            String lineStr;
            String lowerPosition;
            String upperPosition;

            // In this mode fromStn and toStn are positions on the branch (values of its column),
            // not station ids. direction is placed into the SQL as the sort keyword. "ASC" keeps
            // from..to, and anything else swaps the bounds. For example, "DESC" with 9 and 3
            // selects positions 3 to 9, ordered 9 down to 3.
            if (direction.equals("ASC")) {
                lowerPosition = fromStn;
                upperPosition = toStn;
            } else {
                lowerPosition = toStn;
                upperPosition = fromStn;
            }
            int f = Integer.parseInt(lowerPosition);
            int t = Integer.parseInt(upperPosition);

            lineStr = String.format(
                    "select * from stations where \"%s\" <> ''  and cast(\"%s\" as integer) >= %s and cast(\"%s\" as integer) <= %s order by cast(\"%s\" as integer) %s",
                    branch, branch, lowerPosition, branch, upperPosition, branch, direction);

            // This is cleared first so a non-loop branch, or a city without labels, shows no
            // direction text.
            StationList.loopDirectionStr = "";
            HashMap<String, String> branchInfoMap = new HashMap<>();
            branchInfoMap = Main.linesBranchesInfoMap.get(branch);
            // direction is overwritten here with the branch's own type ("loop", "uniloop" and so
            // on). The sort keyword has already been used in lineStr, so this reassignment must
            // stay below that query.
            direction = branchInfoMap.get("direction");
            int loopStnCount = Integer.parseInt(branchInfoMap.get("loopStnCount"));

            if (direction.equals("loop")) {
                // for loop branches, check if it traversing for more than half of the loop stations
                // if yes, calculate the possible shorter way and state the loop direction
                int from = Integer.parseInt(fromStn);
                int to = Integer.parseInt(toStn);
                int diff = Math.abs(from - to);

                // traversing for more than half, i.e. when going the other direction is shorter
                if (diff > loopStnCount / 2) {
                    // create a temporary table to hold the stations to show
                    String tempStnSql = "CREATE TEMPORARY TABLE loopstations AS SELECT * FROM stations WHERE 0";
                    DB.execSQL(tempStnSql);

                    // work out the direction of travel, determine the required sql and the inner/outer loop naming
                    if (from > to) {
                        // The quoted position is compared as a number, because the CAST side
                        // carries integer affinity.
                        tempStnSql = "INSERT INTO loopstations SELECT * FROM stations WHERE \""
                                + branch + "\" <> '' AND CAST(\"" + branch + "\" AS INTEGER) >= '" + fromStn +
                                "' ORDER BY CAST(\"" + branch + "\" AS INTEGER) ASC";
                        DB.execSQL(tempStnSql);
                        tempStnSql = "INSERT INTO loopstations SELECT * FROM stations WHERE \""
                                + branch + "\" <> '' AND CAST(\"" + branch + "\" AS INTEGER) <= '" + toStn +
                                "' ORDER BY CAST(\"" + branch + "\" AS INTEGER) ASC";
                        DB.execSQL(tempStnSql);
                        if (Main.city.equals("shanghai") || Main.city.equals("beijing")) {
                            StationList.loopDirectionStr = myContext.getResources().getString(R.string.innerloop);
                        }
                        if (Main.city.equals("seoul")) {
                            StationList.loopDirectionStr = myContext.getResources().getString(R.string.innercircle);
                        }
                        if (Main.city.equals("tokyo")) {
                            StationList.loopDirectionStr = myContext.getResources().getString(R.string.counterclockwise);
                        }
                    } else {
                        tempStnSql = "INSERT INTO loopstations SELECT * FROM stations WHERE "
                                + "\"" + branch + "\" <> '' AND CAST(\"" + branch + "\" AS INTEGER) <= '" + fromStn +
                                "' ORDER BY CAST(\"" +
                                branch + "\" AS INTEGER) DESC";
                        DB.execSQL(tempStnSql);
                        tempStnSql = "INSERT INTO loopstations SELECT * FROM stations WHERE "
                                + "\"" + branch + "\" <> '' AND CAST(\"" + branch + "\" AS INTEGER) >= '" + toStn +
                                "' ORDER BY CAST(\"" +
                                branch + "\" AS INTEGER) DESC";
                        DB.execSQL(tempStnSql);
                        if (Main.city.equals("shanghai") || Main.city.equals("beijing")) {
                            StationList.loopDirectionStr = myContext.getResources().getString(R.string.outerloop);
                        }
                        if (Main.city.equals("seoul")) {
                            StationList.loopDirectionStr = myContext.getResources().getString(R.string.outercircle);
                        }
                        if (Main.city.equals("tokyo")) {
                            StationList.loopDirectionStr = myContext.getResources().getString(R.string.clockwise);
                        }
                    }
                    // This select has no ORDER BY, so the listing depends on the rows coming back
                    // in the order the two inserts added them.
                    lineStr = "SELECT * FROM loopstations";

                } else if (from > to) {
                    if (Main.city.equals("shanghai") || Main.city.equals("beijing")) {
                        StationList.loopDirectionStr = myContext.getResources().getString(R.string.outerloop);
                    }
                    if (Main.city.equals("seoul")) {
                        StationList.loopDirectionStr = myContext.getResources().getString(R.string.outercircle);
                    }
                    if (Main.city.equals("tokyo")) {
                        StationList.loopDirectionStr = myContext.getResources().getString(R.string.clockwise);
                    }
                } else {
                    if (Main.city.equals("shanghai") || Main.city.equals("beijing")) {
                        StationList.loopDirectionStr = myContext.getResources().getString(R.string.innerloop);
                    }
                    if (Main.city.equals("seoul")) {
                        StationList.loopDirectionStr = myContext.getResources().getString(R.string.innercircle);
                    }
                    if (Main.city.equals("tokyo")) {
                        StationList.loopDirectionStr = myContext.getResources().getString(R.string.counterclockwise);
                    }
                }
            }
            // A uniloop is always listed through the temporary table. It wraps when from is
            // greater than to, and otherwise it is a single ascending range.
            if (direction.equals("uniloop")) {
                int from = Integer.parseInt(fromStn);
                int to = Integer.parseInt(toStn);
                int diff = Math.abs(from - to);

                // create a temporary table to hold the stations to show
                String tempStnSql = "CREATE TEMPORARY TABLE loopstations AS SELECT * FROM stations WHERE 0";
                DB.execSQL(tempStnSql);

                if (from > to) {
                    tempStnSql = "INSERT INTO loopstations SELECT * FROM stations WHERE \""
                            + branch + "\" <> '' AND CAST(\"" + branch + "\" AS INTEGER) >= '" + fromStn +
                            "' ORDER BY CAST(\"" + branch + "\" AS INTEGER) ASC";
                    DB.execSQL(tempStnSql);
                    tempStnSql = "INSERT INTO loopstations SELECT * FROM stations WHERE \""
                            + branch + "\" <> '' AND CAST(\"" + branch + "\" AS INTEGER) <= '" + toStn +
                            "' ORDER BY CAST(\"" + branch + "\" AS INTEGER) ASC";
                    DB.execSQL(tempStnSql);
                } else {
                    tempStnSql = "INSERT INTO loopstations SELECT * FROM stations WHERE \""
                            + branch + "\" <> '' AND CAST(\"" + branch + "\" AS INTEGER) >= '" + fromStn + "' AND "
                            + "CAST(\"" + branch + "\" AS INTEGER) <= '" + toStn +
                            "' ORDER BY CAST(\"" + branch + "\" AS INTEGER) ASC";
                    DB.execSQL(tempStnSql);
                }
                lineStr = "SELECT * FROM loopstations";
            }
            // The duplicate collapsing here works as in the whole-line listing: consecutive rows
            // on one physical station show once, and via stations are skipped without updating
            // lastStn.
            int lastStn = 0;
            int stn1 = 0;

            // get the stations for the line
            Cursor linesCursor = DB.rawQuery(lineStr, null);
            if (linesCursor != null) {
                int columnIndex = linesCursor.getColumnIndexOrThrow("stn");
                while (linesCursor.moveToNext()) {
                    stn = linesCursor.getString(columnIndex);

                    // check if the station is not a via station
                    String viaStnValue = Main.viaStnMap.get(stn + "-" + branch);
                    if (viaStnValue == null) {
                        stn1 = Integer.parseInt(stn);

                        if (stn1 > 1000) {
                            stn1 = stn1 - 1000;
                        }

                        // if the station is not a physical duplicate, save to map and list
                        if (stn1 != lastStn) {
                            stnMap = new HashMap<String, String>();
                            stnMap.put("recordType", "stn");
                            stnMap.put("value", stn);
                            linesList.add(stnMap);
                        }
                        lastStn = stn1;
                    }
                }
                linesCursor.close();
            }
        }
        return linesList;
    }
    // -----------------------------------------------------------------------
    // this methods updates the branch include value in the db from the map
    // -----------------------------------------------------------------------
    public static void updateBranchInclusion() {
        String branch;
        String include;
        String sql;
        List<String> setKeysList;

        // convert the values to a list
        setKeysList = new ArrayList<String>(Main.branchIncExcMap.keySet());
        for (int i = 0; i < setKeysList.size(); i++) {
            branch = setKeysList.get(i);
            include = Main.branchIncExcMap.get(branch);

            sql = String.format("UPDATE branches SET include = '%s' WHERE branch = '%s'", include, branch);
            DB.execSQL(sql);
        }
    }

    /**
     * Fills RoutesList with routes between two station ids: direct routes on a shared branch, and
     * routes with one or two changes through connections. Three-change routes are added only if
     * nothing else was found. This needs openDataBase, getLinesList, getStationsList and
     * getViaStnList to have run. Both ids must be keys of stationsIncBranchesMap, or the lookups
     * below throw a NullPointerException.
     */
    public static void getRoutes(String fromStn, String toStn) {
        HashMap<String, String> fromStnMap;
        HashMap<String, String> toStnMap;
        ArrayList<String> fromStnList;
        ArrayList<String> toStnList;

        RoutesList.routeHeaderMap = new TreeMap<Double, HashMap<String, String>>();

        RoutesList.routeItemsListMap = new HashMap<String, ArrayList<HashMap<String, String>>>();
        RoutesList.routeBranchesList = new ArrayList<String>();

        String fromLine;
        String fromNo;
        String toNo;
        String fromBranch;

        String toBranch;

        // dupCheck is the same static list that getLinesList fills with line names. Without this
        // reset, every direct route would be rejected as already seen.
        dupCheck = new ArrayList<String>();
        routeCounter = 0;

        HashMap<String, String> branchesInfoMap = new HashMap<>();

        // get the from branches for the route
        fromStnList = new ArrayList<String>();
        fromStnMap = Main.stationsIncBranchesMap.get(fromStn);
        // Only branches that are both included and serve the station are considered, kept in
        // includedLinesBranchesList order.
        for (int i = 0; i < Main.includedLinesBranchesList.size(); i++) {
            String branch2 = Main.includedLinesBranchesList.get(i);
            String stationValue = fromStnMap.get(branch2);
            if (stationValue != null && !stationValue.equals("")) {
                fromStnList.add(branch2);
            }
        }

        // get the to branches for the route
        toStnList = new ArrayList<String>();
        toStnMap = Main.stationsIncBranchesMap.get(toStn);
        for (int i = 0; i < Main.includedLinesBranchesList.size(); i++) {
            String branch2 = Main.includedLinesBranchesList.get(i);
            String stationValue = toStnMap.get(branch2);
            if (stationValue != null && !stationValue.equals("")) {
                toStnList.add(branch2);
            }
        }

        for (int i = 0; i < fromStnList.size(); i++) {
            fromBranch = fromStnList.get(i);
            for (int j = 0; j < toStnList.size(); j++) {
                toBranch = toStnList.get(j);
                // if both stations are on the same line
                if (fromBranch.equals(toBranch)) {
                    fromStnMap = new HashMap<>();
                    fromStnMap = Main.stationsIncBranchesMap.get(fromStn);
                    fromNo = fromStnMap.get(fromBranch);

                    toStnMap = new HashMap<>();
                    toStnMap = Main.stationsIncBranchesMap.get(toStn);
                    toNo = toStnMap.get(fromBranch);

                    // check if the from and to stations are just a single station physical duplicate and if yes, skip
                    String checkFromStn;
                    String checkToStn;

                    // Ids above 1000 are physical duplicates of the id minus 1000, so 1105 is the
                    // same station as 105. A trip between a station and its own duplicate is not
                    // offered as a route.
                    if (Integer.parseInt(fromStn) > 1000) {
                        checkFromStn = Integer.toString(Integer.parseInt(fromStn) - 1000);
                    } else {
                        checkFromStn = fromStn;
                    }
                    if (Integer.parseInt(toStn) > 1000) {
                        checkToStn = Integer.toString(Integer.parseInt(toStn) - 1000);
                    } else {
                        checkToStn = toStn;
                    }
                    if (checkFromStn.equals(checkToStn)) {
                        initialiseRouteVariables();
                        continue;
                    }

                    // if the from and to stops are the same, skip
                    if (fromNo.equals(toNo)) {
                        initialiseRouteVariables();
                        continue;
                    }

                    branchesInfoMap = new HashMap<>();
                    branchesInfoMap = Main.linesBranchesInfoMap.get(fromBranch);
                    String direction = branchesInfoMap.get("direction");

                    // don't process uni branches with an origin station greater than the destination
                    if (direction.equals("uni") && (Integer.parseInt(fromNo) > Integer.parseInt(toNo))) {
                        initialiseRouteVariables();
                        continue;
                    }

                    fromLine = branchesInfoMap.get("line");
                    // Only the first branch of a line, in list order, gives a direct route; other
                    // branches of that line serving both stations are skipped. This is why
                    // dupCheck must be reset at the start.
                    if (dupCheck.contains(fromLine)) {
                        initialiseRouteVariables();
                        continue;
                    } else {
                        dupCheck.add(fromLine);
                    }

                    updateRouteItemInList(fromBranch, fromStn, fromNo, toStn, toNo);

                    // set the stops value
                    routeStops = Math.abs(Integer.parseInt(fromNo) - Integer.parseInt(toNo));
                    int loopStnCount = Integer.parseInt(branchesInfoMap.get("loopStnCount"));
                    // if it is a loop, check whether the path is going more than half way loop the loop
                    // if yes, state the shorter way
                    if (direction.equals("loop")) {
                        if (routeStops > loopStnCount / 2) {
                            routeStops = (loopStnCount - routeStops);
                        }
                    }
                    // if it is a uniloop, work out the shortest possible route
                    if (direction.equals("uniloop")) {
                        // A uniloop runs only towards higher positions, so going from a higher to
                        // a lower position wraps past the end. For example, with 20 loop stations,
                        // from 17 to 2 gives 20 − 17 + 2 = 5 stops.
                        if (Integer.parseInt(fromNo) > Integer.parseInt(toNo)) {
                            routeStops = loopStnCount - Integer.parseInt(fromNo) + Integer.parseInt(toNo);
                        }
                    }
                    // add the route and change the expand setting to default
                    routeChanges = 0;
                    updateRoute();
                    // continue skips the connection queries below, so a pair of identical branches
                    // never yields one-change or two-change routes.
                    continue;
                }

                // if the from and to stations are on different lines
                // connections query for a single connected stations
                Cursor linesCursor = DB.rawQuery(String.format(
                        "select * from connections where fbranch = '%s' and tbranch = '%s'"
                        , fromBranch, toBranch), null);
                // Each row names a station where fromBranch and toBranch meet, and the route
                // changes there. The legs are appended before the checks below, so every rejection
                // must reset them.
                if (linesCursor != null) {
                    int connStnCol = linesCursor.getColumnIndexOrThrow("constn");
                    while (linesCursor.moveToNext()) {
                        // from connects stn info
                        String connectStn = linesCursor.getString(connStnCol);
                        fromStnMap = new HashMap<>();
                        fromStnMap = Main.stationsIncBranchesMap.get(fromStn);
                        fromNo = fromStnMap.get(fromBranch);

                        // to connects stn info
                        toStnMap = new HashMap<>();
                        toStnMap = Main.stationsIncBranchesMap.get(connectStn);
                        toNo = toStnMap.get(fromBranch);

                        // get the branch direction and loop station count
                        branchesInfoMap = new HashMap<>();
                        branchesInfoMap = Main.linesBranchesInfoMap.get(fromBranch);
                        String direction = branchesInfoMap.get("direction");
                        int loopStnCount = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                        updateRouteItemInList(fromBranch, fromStn, fromNo, connectStn, toNo);
                        // set the stops value
                        int fromBranchStops = Math.abs(Integer.parseInt(fromNo) - Integer.parseInt(toNo));

                        // if it is a loop, check whether the path is going more than half way loop the loop
                        // if yes, state the shorter way
                        if (direction.equals("loop")) {
                            if (fromBranchStops > loopStnCount / 2) {
                                fromBranchStops = (loopStnCount - fromBranchStops);
                            }
                        }
                        // if it is a uniloop, work out the shortest possible route
                        if (direction.equals("uniloop")) {
                            if (Integer.parseInt(fromNo) > Integer.parseInt(toNo)) {
                                fromBranchStops = loopStnCount - Integer.parseInt(fromNo) + Integer.parseInt(toNo);
                            }
                        }
                        routeStops = fromBranchStops;

                        // update the second part of the route
                        // from connects stn info
                        toStnMap = new HashMap<>();
                        toStnMap = Main.stationsIncBranchesMap.get(connectStn);
                        // This is the position of the change station on the second branch. It can
                        // differ from its position on the first branch.
                        String connFromNo = toStnMap.get(toBranch);

                        // to connects stn info
                        toStnMap = new HashMap<>();
                        toStnMap = Main.stationsIncBranchesMap.get(toStn);
                        String connToNo = toStnMap.get(toBranch);

                        // get the branch direction and loop station count
                        branchesInfoMap = new HashMap<>();
                        branchesInfoMap = Main.linesBranchesInfoMap.get(toBranch);
                        String toDirection = branchesInfoMap.get("direction");
                        int toLoopStnCount = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                        updateRouteItemInList(toBranch, connectStn, connFromNo, toStn, connToNo);

                        // set the stops value
                        int toBranchStops = Math.abs(Integer.parseInt(connFromNo) - Integer.parseInt(connToNo));

                        // if it is a loop, check whether the path is going more than half way loop the loop
                        // if yes, state the shorter way
                        if (toDirection.equals("loop")) {
                            if (toBranchStops > toLoopStnCount / 2) {
                                toBranchStops = (toLoopStnCount - toBranchStops);
                            }
                        }
                        // if it is a uniloop, work out the shortest possible route
                        if (toDirection.equals("uniloop")) {
                            if (Integer.parseInt(connFromNo) > Integer.parseInt(connToNo)) {
                                toBranchStops = toLoopStnCount - Integer.parseInt(connFromNo) + Integer.parseInt(connToNo);
                            }
                        }
                        // The total stops are the sum of both legs, each already shortened for
                        // loops or wrapped for uniloops.
                        routeStops = routeStops + toBranchStops;

                        routeChanges = 1;
                        String checkFromStn;
                        String checkConnStn1;
                        String checkConnStn2;
                        String checkToStn;

                        if (Integer.parseInt(fromStn) > 1000) {
                            checkFromStn = Integer.toString(Integer.parseInt(fromStn) - 1000);
                        } else {
                            checkFromStn = fromStn;
                        }
                        if (Integer.parseInt(connectStn) > 1000) {
                            checkConnStn1 = Integer.toString(Integer.parseInt(connectStn) - 1000);
                        } else {
                            checkConnStn1 = connectStn;
                        }
                        if (Integer.parseInt(connectStn) > 1000) {
                            checkConnStn2 = Integer.toString(Integer.parseInt(connectStn) - 1000);
                        } else {
                            checkConnStn2 = connectStn;
                        }
                        if (Integer.parseInt(toStn) > 1000) {
                            checkToStn = Integer.toString(Integer.parseInt(toStn) - 1000);
                        } else {
                            checkToStn = toStn;
                        }

                        // if the from and to stations are just a single station physical duplicate, skip
                        if (checkFromStn.equals(checkConnStn1) || checkFromStn.equals(checkToStn) || checkConnStn2.equals(checkToStn)) {
                            initialiseRouteVariables();
                            continue;
                        }

                        // if the from and to stops of either part of the route are the same, skip
                        if (fromNo.equals(toNo) || connFromNo.equals(connToNo)) {
                            initialiseRouteVariables();
                            continue;
                        }
                        // if the connecting stations is a via station, skip
                        String viaStnValue = Main.viaStnMap.get(connectStn + "-" + fromBranch);
                        if (viaStnValue != null) {
                            initialiseRouteVariables();
                            continue;
                        }

                        //check if one of the branches is one way, if yes, skip
                        if ((direction.equals("uni") && (Integer.parseInt(fromNo) > Integer.parseInt(toNo)))
                                || ((toDirection.equals("uni") && (Integer.parseInt(connFromNo) > Integer.parseInt(connToNo))))) {
                            initialiseRouteVariables();
                            continue;
                        }

                        // if the from and to branches are the same, skip
                        if (fromBranch.equals(toBranch)) {
                            initialiseRouteVariables();
                            continue;
                        }
                        // check that the route lines are not repeated, skip if yes
                        String fromLine1 = Main.linesBranchesInfoMap.get(fromBranch).get("line");
                        String toLine1 = Main.linesBranchesInfoMap.get(toBranch).get("line");
                        // This key blocks repeats of the same lines changing at the same station.
                        // For example, line "L1", change station "105" and line "L2" give
                        // "L1105L2". A second branch pair with the same lines and change station
                        // is skipped.
                        String tempStr = fromLine1 + connectStn + toLine1;
                        if (dupCheck.contains(tempStr)) {
                            initialiseRouteVariables();
                            continue;
                        } else {
                            dupCheck.add(tempStr);
                        }
                        updateRoute();
                    }
                    // close connections cursor
                    linesCursor.close();
                }

                // connections query for 2 connected changes
                linesCursor = DB
                        .rawQuery(
                                String
                                        .format(
                                                "select "
                                                        + "a.fbranch as a_branch, "
                                                        + "a.constn as a_tostn, "
                                                        + "b.fbranch as b_branch, "
                                                        + "a.constn as b_fromstn, "
                                                        + "b.constn as b_tostn, "
                                                        +
                                                        "b.tbranch as c_branch, "
                                                        + "b.constn as c_fromstn "
                                                        + "from connections as a "
                                                        +
                                                        "inner join connections as b on b.fbranch = a.tbranch "
                                                        +
                                                        "where a.fbranch = '%s' and b.tbranch = '%s'", fromBranch,
                                                toBranch), null);
                // The join gives a.constn both aliases a_tostn and b_fromstn, and b.constn both
                // b_tostn and c_fromstn. The two ends of each change are therefore the same
                // station: leg one ends where leg two starts, and leg two ends where leg three
                // starts.
                if (linesCursor != null) {
                    int aTostnCol = linesCursor.getColumnIndexOrThrow("a_tostn");
                    int bBranchCol = linesCursor.getColumnIndexOrThrow("b_branch");
                    int bFromstnCol = linesCursor.getColumnIndexOrThrow("b_fromstn");
                    int bTostnCol = linesCursor.getColumnIndexOrThrow("b_tostn");
                    int cBranchCol = linesCursor.getColumnIndexOrThrow("c_branch");
                    int cFromstnCol = linesCursor.getColumnIndexOrThrow("c_fromstn");

                    while (linesCursor.moveToNext()) {
                        String connectStn1 = linesCursor.getString(aTostnCol);
                        String connectBranch2 = linesCursor.getString(bBranchCol);
                        String connectStn2 = linesCursor.getString(bFromstnCol);
                        String to2 = linesCursor.getString(bTostnCol);
                        String connectBranch3 = linesCursor.getString(cBranchCol);
                        String from3 = linesCursor.getString(cFromstnCol);

                        // check if the branch is on the included branches, skip if not
                        if (!Main.includedLinesBranchesList.contains(connectBranch2)) {
                            initialiseRouteVariables();
                            continue;
                        }

                        // first part of the route
                        // the from origin station
                        fromStnMap = new HashMap<>();
                        fromStnMap = Main.stationsIncBranchesMap.get(fromStn);
                        fromNo = fromStnMap.get(fromBranch);

                        // the to connecting station and branch details
                        HashMap<String, String> toStnMap1 = new HashMap<>();
                        toStnMap1 = Main.stationsIncBranchesMap.get(connectStn1);
                        toNo = toStnMap1.get(fromBranch);

                        // get the branch direction and loop station count
                        branchesInfoMap = new HashMap<>();
                        branchesInfoMap = Main.linesBranchesInfoMap.get(fromBranch);
                        String direction1 = branchesInfoMap.get("direction");
                        int loopStnCount1 = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                        updateRouteItemInList(fromBranch, fromStn, fromNo, connectStn1, toNo);
                        // set the stops value
                        int fromBranchStops = Math.abs(Integer.parseInt(fromNo) - Integer.parseInt(toNo));

                        // if it is a loop, check whether the path is going more than half way loop the loop
                        // if yes, state the shorter way
                        if (direction1.equals("loop")) {
                            if (fromBranchStops > loopStnCount1 / 2) {
                                fromBranchStops = (loopStnCount1 - fromBranchStops);
                            }
                        }
                        // if it is a uniloop, work out the shortest possible route
                        if (direction1.equals("uniloop")) {
                            if (Integer.parseInt(fromNo) > Integer.parseInt(toNo)) {
                                fromBranchStops = loopStnCount1 - Integer.parseInt(fromNo) + Integer.parseInt(toNo);
                            }
                        }
                        routeStops = fromBranchStops;

                        // second part of the route
                        // the from connecting station and branch details
                        HashMap<String, String> fromStnMap2 = new HashMap<>();
                        fromStnMap2 = Main.stationsIncBranchesMap.get(connectStn2);
                        String fromNo2 = fromStnMap2.get(connectBranch2);

                        // to connecting station and branch details
                        HashMap<String, String> toStnMap2 = new HashMap<>();
                        toStnMap2 = Main.stationsIncBranchesMap.get(to2);
                        String toNo2 = toStnMap2.get(connectBranch2);

                        // get the branch direction and loop station count
                        branchesInfoMap = new HashMap<>();
                        branchesInfoMap = Main.linesBranchesInfoMap.get(connectBranch2);
                        String direction2 = branchesInfoMap.get("direction");
                        int loopStnCount2 = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                        updateRouteItemInList(connectBranch2, connectStn2, fromNo2, to2, toNo2);

                        // set the stops value
                        int lbranchStops2 = Math.abs(Integer.parseInt(fromNo2) - Integer.parseInt(toNo2));

                        // if it is a loop, check whether the path is going more than half way loop the loop
                        // if yes, state the shorter way
                        if (direction2.equals("loop")) {
                            if (lbranchStops2 > loopStnCount2 / 2) {
                                lbranchStops2 = (loopStnCount2 - lbranchStops2);
                            }
                        }
                        // if it is a uniloop, work out the shortest possible route
                        if (direction2.equals("uniloop")) {
                            if (Integer.parseInt(fromNo2) > Integer.parseInt(toNo2)) {
                                lbranchStops2 = loopStnCount2 - Integer.parseInt(fromNo2) + Integer.parseInt(toNo2);
                            }
                        }
                        routeStops = routeStops + lbranchStops2;

                        // third part of the route
                        // the from connecting station and branch details
                        HashMap<String, String> fromStnMap3 = new HashMap<>();
                        fromStnMap3 = Main.stationsIncBranchesMap.get(from3);
                        String fromNo3 = fromStnMap3.get(connectBranch3);

                        // the to station and branch details
                        HashMap<String, String> toStnMap3 = new HashMap<>();
                        toStnMap3 = Main.stationsIncBranchesMap.get(toStn);
                        String toNo3 = toStnMap3.get(connectBranch3);

                        // get the branch direction and loop station count
                        branchesInfoMap = new HashMap<>();
                        branchesInfoMap = Main.linesBranchesInfoMap.get(connectBranch3);
                        String direction3 = branchesInfoMap.get("direction");
                        int loopStnCount3 = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                        updateRouteItemInList(connectBranch3, from3, fromNo3, toStn, toNo3);
                        // set the stops value
                        int thirdBranchStops3 = Math.abs(Integer.parseInt(fromNo3) - Integer.parseInt(toNo3));

                        // if it is a loop, check whether the path is going more than half way loop the loop
                        // if yes, state the shorter way
                        if (direction3.equals("loop")) {
                            if (thirdBranchStops3 > loopStnCount3 / 2) {
                                thirdBranchStops3 = (loopStnCount3 - thirdBranchStops3);
                            }
                        }
                        // if it is a uniloop, work out the shortest possible route
                        if (direction3.equals("uniloop")) {
                            if (Integer.parseInt(fromNo3) > Integer.parseInt(toNo3)) {
                                thirdBranchStops3 = loopStnCount3 - Integer.parseInt(fromNo3) + Integer.parseInt(toNo3);
                            }
                        }
                        routeStops = routeStops + thirdBranchStops3;
                        // Three legs means two changes.
                        routeChanges = 2;

                        // if the from and to stops of any part of the route are the same, skip
                        if (fromNo.equals(toNo) || fromNo2.equals(toNo2) || fromNo3.equals(toNo3)) {
                            initialiseRouteVariables();
                            continue;
                        }

                        // if the connecting station is a via station, skip
                        String viaStnValue1 = Main.viaStnMap.get(connectStn1 + "-" + fromBranch);
                        String viaStnValue2 = Main.viaStnMap.get(to2 + "-" + connectBranch2);
                        if ((viaStnValue1 != null) || (viaStnValue2 != null)) {
                            initialiseRouteVariables();
                            continue;
                        }

                        //check if one of the branches is one way, if yes, skip
                        if ((direction1.equals("uni") && (Integer.parseInt(fromNo) > Integer.parseInt(toNo)))
                                || ((direction2.equals("uni") && (Integer.parseInt(fromNo2) > Integer.parseInt(toNo2)))
                                || (direction3.equals("uni") && (Integer.parseInt(fromNo3) > Integer.parseInt(toNo3))))) {
                            initialiseRouteVariables();
                            continue;
                        }
                        // if in a loop line combination, the from and to stations are the same or the same as any of the change stations or physical duplicates thereof, skip
                        String checkFromStn;
                        String checkConnStn1;
                        String checkConnStn2;
                        String checkConnStn21;
                        String checkConnStn22;
                        String checkToStn;

                        if (Integer.parseInt(fromStn) > 1000) {
                            checkFromStn = Integer.toString(Integer.parseInt(fromStn) - 1000);
                        } else {
                            checkFromStn = fromStn;
                        }
                        if (Integer.parseInt(connectStn1) > 1000) {
                            checkConnStn1 = Integer.toString(Integer.parseInt(connectStn1) - 1000);
                        } else {
                            checkConnStn1 = connectStn1;
                        }
                        if (Integer.parseInt(connectStn2) > 1000) {
                            checkConnStn21 = Integer.toString(Integer.parseInt(connectStn2) - 1000);
                        } else {
                            checkConnStn21 = connectStn2;
                        }
                        if (Integer.parseInt(from3) > 1000) {
                            checkConnStn22 = Integer.toString(Integer.parseInt(from3) - 1000);
                        } else {
                            checkConnStn22 = from3;
                        }
                        if (Integer.parseInt(to2) > 1000) {
                            checkConnStn2 = Integer.toString(Integer.parseInt(to2) - 1000);
                        } else {
                            checkConnStn2 = to2;
                        }
                        if (Integer.parseInt(toStn) > 1000) {
                            checkToStn = Integer.toString(Integer.parseInt(toStn) - 1000);
                        } else {
                            checkToStn = toStn;
                        }

                        if (checkFromStn.equals(checkConnStn1) || checkFromStn.equals(checkConnStn2) || checkFromStn.equals(checkToStn)
                                || checkConnStn21.equals(checkConnStn2) || checkConnStn21.equals(checkToStn)
                                || checkConnStn22.equals(checkConnStn1) || checkConnStn22.equals(checkToStn)) {
                            initialiseRouteVariables();
                            continue;
                        }
                        // if the from and to branches, or the from and to branches of any of the onward branches are the same
                        // skip AND if the route lines relate to any line that has been included already, skip
                        if (fromBranch.equals(connectBranch2) || fromBranch.equals(connectBranch3) || connectBranch2.equals(connectBranch3)) {
                            initialiseRouteVariables();
                            continue;
                        }

                        // route lines should be checked for duplicates, skip if already covered
                        String fromLine1 = Main.linesBranchesInfoMap.get(fromBranch).get("line");
                        String fromLine2 = Main.linesBranchesInfoMap.get(connectBranch2).get("line");
                        String fromLine3 = Main.linesBranchesInfoMap.get(connectBranch3).get("line");
                        // This key combines the three lines with both change stations, for example
                        // "L1" + "105" + "L2" + "230" + "L3". Only the first branch combination
                        // producing it is kept.
                        String tempStr = fromLine1 + connectStn1 + fromLine2 + to2 + fromLine3;
                        if (dupCheck.contains(tempStr)) {
                            initialiseRouteVariables();
                            continue;
                        } else {
                            dupCheck.add(tempStr);
                        }

                        updateRoute();
                    }
                    linesCursor.close();
                }
            }// end to branches
        }// end from branches

        // connections query for 3 connected changes
        // search only if no routes have been found with the previous tests
        if (RoutesList.routeHeaderMap.size() == 0) {
            for (int i = 0; i < fromStnList.size(); i++) {
                fromBranch = fromStnList.get(i);
                for (int j = 0; j < toStnList.size(); j++) {
                    toBranch = toStnList.get(j);
                    // if both stations are on the same line, skip
                    if (fromBranch.equals(toBranch)) {
                        // A pair of identical branches has no three-change search; direct routes
                        // already cover it.
                        continue;
                    }

                    // if the from and to stations are on different lines
                    // 3 connected changes
                    Cursor linesCursor = DB
                            .rawQuery(
                                    String
                                            .format(
                                                    "select "
                                                            + "a.fbranch as a_branch, "
                                                            + "a.constn as a_tostn, "
                                                            + "b.fbranch as b_branch, "
                                                            + "a.constn as b_fromstn, "
                                                            + "b.constn as b_tostn, "
                                                            + "b.tbranch as c_branch, "
                                                            + "b.constn as c_fromstn, "
                                                            + "c.constn as c_tostn, "
                                                            +
                                                            "c.tbranch as d_branch, "
                                                            + "c.constn as d_fromstn "
                                                            + "from connections as a "
                                                            +
                                                            "inner join connections as b on b.fbranch = a.tbranch "
                                                            +
                                                            "inner join connections as c on c.fbranch = b.tbranch "
                                                            +
                                                            "where a.fbranch = '%s' and c.tbranch = '%s'", fromBranch,
                                                    toBranch), null);
                    // Here a.constn feeds a_tostn and b_fromstn, b.constn feeds b_tostn and
                    // c_fromstn, and c.constn feeds c_tostn and d_fromstn. So each change starts
                    // the next leg at the station where the previous leg ended.
                    if (linesCursor != null) {
                        int aTostnCol = linesCursor.getColumnIndexOrThrow("a_tostn");
                        int bBranchCol = linesCursor.getColumnIndexOrThrow("b_branch");
                        int bFromstnCol = linesCursor.getColumnIndexOrThrow("b_fromstn");
                        int bTostnCol = linesCursor.getColumnIndexOrThrow("b_tostn");
                        int cBranchCol = linesCursor.getColumnIndexOrThrow("c_branch");
                        int cFromstnCol = linesCursor.getColumnIndexOrThrow("c_fromstn");
                        int cTostnCol = linesCursor.getColumnIndexOrThrow("c_tostn");
                        int dBranchCol = linesCursor.getColumnIndexOrThrow("d_branch");
                        int dFromstnCol = linesCursor.getColumnIndexOrThrow("d_fromstn");

                        while (linesCursor.moveToNext()) {
                            String connectStn1 = linesCursor.getString(aTostnCol);
                            String connectBranch2 = linesCursor.getString(bBranchCol);
                            String connectStn2 = linesCursor.getString(bFromstnCol);
                            String connectStn2T = linesCursor.getString(bTostnCol);
                            String connectBranch3 = linesCursor.getString(cBranchCol);
                            String connectStn3F = linesCursor.getString(cFromstnCol);
                            String connectStn3 = linesCursor.getString(cTostnCol);
                            String connectBranch4 = linesCursor.getString(dBranchCol);
                            String from4 = linesCursor.getString(dFromstnCol);

                            // check if the branches are on the included branches, skip if not
                            if ((!Main.includedLinesBranchesList.contains(connectBranch2) || (!Main.includedLinesBranchesList
                                    .contains(connectBranch3)))) {
                                initialiseRouteVariables();
                                continue;
                            }

                            // first part of the route
                            // the from origin station
                            fromStnMap = new HashMap<>();
                            fromStnMap = Main.stationsIncBranchesMap.get(fromStn);
                            fromNo = fromStnMap.get(fromBranch);

                            // the to connecting station and branch details
                            HashMap<String, String> toStnMap1 = new HashMap<>();
                            toStnMap1 = Main.stationsIncBranchesMap.get(connectStn1);
                            toNo = toStnMap1.get(fromBranch);

                            // get the branch direction and loop station count
                            branchesInfoMap = new HashMap<>();
                            branchesInfoMap = Main.linesBranchesInfoMap.get(fromBranch);
                            String direction1 = branchesInfoMap.get("direction");
                            int loopStnCount1 = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                            updateRouteItemInList(fromBranch, fromStn, fromNo, connectStn1, toNo);
                            // set the stops value
                            int fromBranchStops = Math.abs(Integer.parseInt(fromNo) - Integer.parseInt(toNo));

                            // if it is a loop, check whether the path is going more than half way loop the loop
                            // if yes, state the shorter way
                            if (direction1.equals("loop")) {
                                if (fromBranchStops > loopStnCount1 / 2) {
                                    fromBranchStops = (loopStnCount1 - fromBranchStops);
                                }
                            }
                            // if it is a uniloop, work out the shortest possible route
                            if (direction1.equals("uniloop")) {
                                if (Integer.parseInt(fromNo) > Integer.parseInt(toNo)) {
                                    fromBranchStops = loopStnCount1 - Integer.parseInt(fromNo) + Integer.parseInt(toNo);
                                }
                            }
                            routeStops = fromBranchStops;

                            // second part of the route
                            // the from connecting station and branch details
                            HashMap<String, String> fromStnMap2 = new HashMap<>();
                            fromStnMap2 = Main.stationsIncBranchesMap.get(connectStn2);
                            String fromNo2 = fromStnMap2.get(connectBranch2);

                            // to connecting station and branch details
                            HashMap<String, String> toStnMap2 = new HashMap<>();
                            toStnMap2 = Main.stationsIncBranchesMap.get(connectStn2T);
                            String toNo2 = toStnMap2.get(connectBranch2);

                            // get the branch direction and loop station count
                            branchesInfoMap = new HashMap<>();
                            branchesInfoMap = Main.linesBranchesInfoMap.get(connectBranch2);
                            String direction2 = branchesInfoMap.get("direction");
                            int loopStnCount2 = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                            updateRouteItemInList(connectBranch2, connectStn2, fromNo2, connectStn2T, toNo2);

                            // set the stops value
                            int lbranchStops2 = Math.abs(Integer.parseInt(fromNo2) - Integer.parseInt(toNo2));

                            // if it is a loop, check whether the path is going more than half way loop the loop
                            // if yes, state the shorter way
                            if (direction2.equals("loop")) {
                                if (lbranchStops2 > loopStnCount2 / 2) {
                                    lbranchStops2 = (loopStnCount2 - lbranchStops2);
                                }
                            }
                            // if it is a uniloop, work out the shortest possible route
                            if (direction2.equals("uniloop")) {
                                if (Integer.parseInt(fromNo2) > Integer.parseInt(toNo2)) {
                                    lbranchStops2 = loopStnCount2 - Integer.parseInt(fromNo2) + Integer.parseInt(toNo2);
                                }
                            }
                            routeStops = routeStops + lbranchStops2;

                            // third part of the route
                            // the from station
                            HashMap<String, String> fromStnMapT = new HashMap<>();
                            fromStnMapT = Main.stationsIncBranchesMap.get(connectStn3F);
                            String fromNoT = fromStnMapT.get(connectBranch3);

                            // to connecting station and branch details
                            HashMap<String, String> toStnMapT = new HashMap<>();
                            toStnMapT = Main.stationsIncBranchesMap.get(connectStn3);
                            String toNoT = toStnMapT.get(connectBranch3);

                            // get the branch direction and loop station count
                            branchesInfoMap = new HashMap<>();
                            branchesInfoMap = Main.linesBranchesInfoMap.get(connectBranch3);
                            String directionT = branchesInfoMap.get("direction");
                            int loopStnCountT = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                            updateRouteItemInList(connectBranch3, connectStn3F, fromNoT, connectStn3, toNoT);

                            // set the stops value
                            int lbranchStopsT = Math.abs(Integer.parseInt(fromNoT) - Integer.parseInt(toNoT));

                            // if it is a loop, check whether the path is going more than half way loop the loop
                            // if yes, state the shorter way
                            if (directionT.equals("loop")) {
                                if (lbranchStopsT > loopStnCountT / 2) {
                                    lbranchStopsT = (loopStnCountT - lbranchStopsT);
                                }
                            }
                            // if it is a uniloop, work out the shortest possible route
                            if (directionT.equals("uniloop")) {
                                if (Integer.parseInt(fromNoT) > Integer.parseInt(toNoT)) {
                                    lbranchStopsT = loopStnCountT - Integer.parseInt(fromNoT) + Integer.parseInt(toNoT);
                                }
                            }
                            routeStops = routeStops + lbranchStopsT;

                            // fourth part of the route
                            // the from connecting station and branch details
                            HashMap<String, String> fromStnMap4 = new HashMap<>();
                            fromStnMap4 = Main.stationsIncBranchesMap.get(from4);
                            String fromNo3 = fromStnMap4.get(connectBranch4);

                            // the to station and branch details
                            HashMap<String, String> toStnMap3 = new HashMap<>();
                            toStnMap3 = Main.stationsIncBranchesMap.get(toStn);
                            String toNo3 = toStnMap3.get(connectBranch4);

                            // get the branch direction and loop station count
                            branchesInfoMap = new HashMap<>();
                            branchesInfoMap = Main.linesBranchesInfoMap.get(connectBranch4);
                            String direction3 = branchesInfoMap.get("direction");
                            int loopStnCount3 = Integer.parseInt(branchesInfoMap.get("loopStnCount"));

                            updateRouteItemInList(connectBranch4, from4, fromNo3, toStn, toNo3);
                            // set the stops value
                            int thirdBranchStops3 = Math.abs(Integer.parseInt(fromNo3) - Integer.parseInt(toNo3));

                            // if it is a loop, check whether the path is going more than half way loop the loop
                            // if yes, state the shorter way
                            if (direction3.equals("loop")) {
                                if (thirdBranchStops3 > loopStnCount3 / 2) {
                                    thirdBranchStops3 = (loopStnCount3 - thirdBranchStops3);
                                }
                            }
                            // if it is a uniloop, work out the shortest possible route
                            if (direction3.equals("uniloop")) {
                                if (Integer.parseInt(fromNo3) > Integer.parseInt(toNo3)) {
                                    thirdBranchStops3 = loopStnCount3 - Integer.parseInt(fromNo3) + Integer.parseInt(toNo3);
                                }
                            }
                            routeStops = routeStops + thirdBranchStops3;
                            // Four legs means three changes.
                            routeChanges = 3;

                            // if the from and to stops of any part of the route are the same, skip
                            if ((fromNo.equals(toNo) || fromNo2.equals(toNo2) || fromNoT.equals(toNoT) || fromNo3.equals(toNo3))) {
                                initialiseRouteVariables();
                                continue;
                            }

                            // if the connecting station is a via station, skip
                            String viaStnValue1 = Main.viaStnMap.get(connectStn1 + "-" + fromBranch);
                            String viaStnValue2 = Main.viaStnMap.get(connectStn2T + "-" + connectBranch2);
                            String viaStnValue3 = Main.viaStnMap.get(connectStn3 + "-" + connectBranch3);

                            // A change at a via station of the branch being left is rejected for
                            // each of the three changes.
                            if ((viaStnValue1 != null) || (viaStnValue2 != null) || viaStnValue3 != null) {
                                initialiseRouteVariables();
                                continue;
                            }

                            //check if one of the branches is one way, if yes, skip
                            if ((direction1.equals("uni") && (Integer.parseInt(fromNo) > Integer.parseInt(toNo)))
                                    || ((direction2.equals("uni") && (Integer.parseInt(fromNo2) > Integer.parseInt(toNo2)))
                                    || ((directionT.equals("uni") && (Integer.parseInt(fromNoT) > Integer.parseInt(toNoT)))
                                    || (direction3.equals("uni") && (Integer.parseInt(fromNo3) > Integer.parseInt(toNo3)))))) {
                                initialiseRouteVariables();
                                continue;
                            }
                            // if in a loop line combination, the from and to stations are the same or the same as any of the change stations or physical duplicates thereof, skip
                            String checkFromStn;
                            String checkConnStn1;
                            String checkConnStn2;
                            String checkConnStn21;
                            String checkConnStn22;
                            String checkConnStn32;
                            String checkFrom4;
                            String checkToStn;

                            if (Integer.parseInt(fromStn) > 1000) {
                                checkFromStn = Integer.toString(Integer.parseInt(fromStn) - 1000);
                            } else {
                                checkFromStn = fromStn;
                            }
                            if (Integer.parseInt(connectStn1) > 1000) {
                                checkConnStn1 = Integer.toString(Integer.parseInt(connectStn1) - 1000);
                            } else {
                                checkConnStn1 = connectStn1;
                            }
                            if (Integer.parseInt(connectStn2) > 1000) {
                                checkConnStn21 = Integer.toString(Integer.parseInt(connectStn2) - 1000);
                            } else {
                                checkConnStn21 = connectStn2;
                            }
                            if (Integer.parseInt(connectStn3F) > 1000) {
                                checkConnStn22 = Integer.toString(Integer.parseInt(connectStn3F) - 1000);
                            } else {
                                checkConnStn22 = connectStn3F;
                            }
                            if (Integer.parseInt(connectStn2T) > 1000) {
                                checkConnStn2 = Integer.toString(Integer.parseInt(connectStn2T) - 1000);
                            } else {
                                checkConnStn2 = connectStn2T;
                            }
                            if (Integer.parseInt(connectStn3) > 1000) {
                                checkConnStn32 = Integer.toString(Integer.parseInt(connectStn3) - 1000);
                            } else {
                                checkConnStn32 = connectStn3;
                            }
                            if (Integer.parseInt(from4) > 1000) {
                                checkFrom4 = Integer.toString(Integer.parseInt(from4) - 1000);
                            } else {
                                checkFrom4 = from4;
                            }
                            if (Integer.parseInt(toStn) > 1000) {
                                checkToStn = Integer.toString(Integer.parseInt(toStn) - 1000);
                            } else {
                                checkToStn = toStn;
                            }

                            // The origin, change stations and destination must be distinct
                            // physical stations, compared after removing the 1000 offset.
                            if (checkFromStn.equals(checkConnStn1) || checkFromStn.equals(checkConnStn2) || checkFromStn.equals(checkConnStn32) || checkFromStn.equals(checkToStn)
                                    || checkConnStn21.equals(checkConnStn2) || checkConnStn21.equals(checkConnStn32) || checkConnStn21.equals(checkToStn)
                                    || checkConnStn22.equals(checkConnStn1) || checkConnStn22.equals(checkConnStn32) || checkConnStn22.equals(checkToStn)
                                    || checkFrom4.equals(checkConnStn1) || checkFrom4.equals(checkConnStn2) || checkFrom4.equals(checkToStn)) {
                                initialiseRouteVariables();
                                continue;
                            }
                            // if the from and to branches, or the from and to branches of any of the onward branches are the same
                            // skip AND if the route lines relate to any line that has been included already, skip
                            if (fromBranch.equals(connectBranch2) || fromBranch.equals(connectBranch3) || fromBranch.equals(connectBranch4)
                                    || connectBranch2.equals(connectBranch3) || connectBranch2.equals(connectBranch4) || connectBranch3.equals(connectBranch4)) {
                                initialiseRouteVariables();
                                continue;
                            }

                            // route lines should be checked for duplicates, skip if already covered
                            String line1 = Main.linesBranchesInfoMap.get(fromBranch).get("line");
                            String line2 = Main.linesBranchesInfoMap.get(connectBranch2).get("line");
                            String line3 = Main.linesBranchesInfoMap.get(connectBranch3).get("line");
                            String line4 = Main.linesBranchesInfoMap.get(connectBranch4).get("line");
                            // This key combines all four lines with the three change stations, so
                            // only the first branch combination with the same lines and changes is
                            // kept.
                            String tempStr = line1 + connectStn1 + line2 + connectStn2T + line3 + connectStn3 + line4;
                            if (dupCheck.contains(tempStr)) {
                                initialiseRouteVariables();
                                continue;
                            } else {
                                dupCheck.add(tempStr);
                            }

                            updateRoute();
                        }
                        linesCursor.close();
                    }
                }
            }
        }
    }

    private static void updateRoute() {
        HashMap<String, String> routeMap = new HashMap<String, String>();
        String key;

        String routeStopsStr = Integer.toString(routeStops);
        String routeChangesStr = Integer.toString(routeChanges);
        String counterStr = Integer.toString(routeCounter);
        String branchesStr = routeBranches.toString();

        routeMap.put("routeCounter", counterStr);
        routeMap.put("routeStops", routeStopsStr);
        routeMap.put("routeChanges", routeChangesStr);
        routeMap.put("routeBranches", branchesStr);
        routeMap.put("expanded", "On");
        // the route header key is a double: the stops or the changes, depending on the sort setting, as the
        // integer part, then the other value and the counter, each padded to four digits, as the fractional part
        if (defaultSettings.getString(Main.city + "SortBy", "changes").equals("stops")) {
            // Sorting by stops puts the stops in the integer part and the changes, padded to four
            // digits, plus the counter, padded to four digits, in the fraction. For example, 12
            // stops, 1 change and counter 3 give "12.00010003". The TreeMap therefore orders by
            // stops first, then changes, then the counter; the padding keeps counters 1 and 10
            // from giving the same key.
            key = String.format(Locale.US, "%d.%04d%04d", routeStops, routeChanges, routeCounter);
        } else {
            // This is the default order by changes. For example, 1 change, 12 stops and counter 3
            // give "1.00120003", so routes with fewer changes come first and
            // the stop count breaks ties. Locale.US keeps the decimal point a dot, so
            // Double.parseDouble can read the key.
            key = String.format(Locale.US, "%d.%04d%04d", routeChanges, routeStops, routeCounter);
        }

        Double keyDbl = Double.parseDouble(key);

        RoutesList.routeHeaderMap.put(keyDbl, routeMap);
        // The list stored here is the same object the legs were appended to.
        // initialiseRouteVariables below swaps in a new list instead of clearing this one, so the
        // stored legs stay intact. The reset must stay after this put and must keep replacing
        // rather than clearing.
        RoutesList.routeItemsListMap.put(counterStr, listItemsMap);

        initialiseRouteVariables();
        // The counter moves on only when a route is stored. Leg maps already carry this counter
        // value, so a header and its legs share the same number, and rejected candidates use no
        // numbers.
        routeCounter++;
    }

    /**
     * This appends one leg of the candidate route. fromStn and toStn are station ids, and fromNo
     * and toNo are their positions on fromBranch. The branch is also added to routeBranches, whose
     * toString gives the "[B1, B2]" style text stored in the route header.
     */
    private static void updateRouteItemInList(String fromBranch, String fromStn, String fromNo, String toStn, String toNo) {
        HashMap<String, String> itemMap = new HashMap<String, String>();
        itemMap.put("routeCounter", Integer.toString(routeCounter));
        itemMap.put("branch", fromBranch);
        itemMap.put("fromStn", fromStn);
        itemMap.put("fromStnNumber", fromNo);
        itemMap.put("toStn", toStn);
        itemMap.put("toStnNumber", toNo);
        listItemsMap.add(itemMap);

        routeBranches.add(fromBranch);
    }

    /**
     * This discards the legs and totals of the candidate being built. updateRouteItemInList
     * usually runs before the rejection checks in getRoutes, so every rejecting branch calls this
     * before continue. Without it, the rejected legs would be stored with the next accepted route.
     * routeCounter is deliberately left alone.
     */
    private static void initialiseRouteVariables() {

        // New lists are created rather than cleared, because the previous listItemsMap may already
        // be held by routeItemsListMap.
        listItemsMap = new ArrayList<HashMap<String, String>>();
        routeBranches = new ArrayList<String>();

        routeStops = 0;
        routeChanges = 0;
    }

    /**
     * Produces tab-separated rows for every ordered pair of distinct branches that share a
     * station, with a header row first and "end" last. Both (A, B) and (B, A) appear. n branches
     * need n × (n − 1) queries, so 30 branches need 870.
     */
    public static ArrayList<String> formConnections() {
        ArrayList<String> connectionsList = new ArrayList<>();
        String fromBranch;
        String toBranch;
        String sql;
        String connection;

        connectionsList.add("fbranch\ttbranch\tstn\tfstnum\ttstnum");
        for (int i = 0; i < Main.linesBranchesList.size(); i++) {
            fromBranch = Main.linesBranchesList.get(i);
            for (int j = 0; j < Main.linesBranchesList.size(); j++) {
                toBranch = Main.linesBranchesList.get(j);
                if (!fromBranch.equals(toBranch)) {
                    // get the from and to and connection stations
                    sql = String.format("select * from stations where \"%s\" <> '' and \"%s\" <> '' order by cast(stn as integer)",
                            fromBranch, toBranch);

                    Cursor stnCursor = DB.rawQuery(sql, null);
                    if (stnCursor != null) {
                        int connectionStnCol = stnCursor.getColumnIndexOrThrow("stn");
                        int fromStnNumCol = stnCursor.getColumnIndexOrThrow(fromBranch);
                        int toStnNumCol = stnCursor.getColumnIndexOrThrow(toBranch);
                        while (stnCursor.moveToNext()) {
                            String connectStn = stnCursor.getString(connectionStnCol);
                            String fromStnNumber = stnCursor.getString(fromStnNumCol);
                            String toStnNumber = stnCursor.getString(toStnNumCol);
                            connection = String.format("%s\t%s\t%s\t%s\t%s", fromBranch, toBranch, connectStn, fromStnNumber, toStnNumber);

                            connectionsList.add(connection);
                        }
                        stnCursor.close();
                    }
                }
            }
        }
        connectionsList.add("end");
        return connectionsList;
    }
}
