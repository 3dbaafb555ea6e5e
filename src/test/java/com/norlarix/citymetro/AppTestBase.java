package com.norlarix.citymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Starts the app's screens as Android does and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    Application app;
    SharedPreferences prefs;

    @Before
    public void resetDevice() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("localPreferences", Activity.MODE_PRIVATE);
        // Every phone has an ANDROID_ID; Robolectric's device has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c41d07b8e65");
        // The app keeps its state in static fields, which outlive one test here
        Cities.restartMain = null;
        Service.restartMain = null;
        FilterBranches.restartMain = null;
        FilterBranches.routeBranchesExcluded.clear();
        RoutesList.reloadRoutes = null;
        Main.branchIncExcMap.clear();
        Main.languageMap = new HashMap<>();
        Main.city = "";
        Locale.setDefault(Locale.US);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Main as the launcher starts it, with the city already chosen and the About dialog seen. */
    ActivityController<Main> startMain(String city) {
        prefs.edit().putString("city", city).putBoolean("isFirstRun", false).commit();
        return Robolectric.buildActivity(Main.class, launcherIntent()).setup();
    }

    /** The From and To stations that Main keeps for a city, as picking them saves them. */
    void stations(String city, String from, String to) {
        prefs.edit().putString(city + "FromStn", from).putString(city + "ToStn", to).commit();
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Starts the activity that `from` asked for, which must be `type`. */
    static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Back to Main from a screen it started: Main restarts, which may recreate it. */
    static Main returnTo(ActivityController<Main> main) {
        main.pause().stop().restart().start().resume();
        idle();
        return main.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The names on Main's line tiles, type after type. */
    static List<String> lineNames(Main main) {
        RecyclerView types = main.findViewById(R.id.rvLinesTypes);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            names.addAll(texts(row(types, i).findViewById(R.id.rvLines), R.id.tvLineName));
        }
        return names;
    }

    /** The text of view `id` in every row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; the dialog runs its listener from the looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    String string(int id, Object... args) {
        return app.getString(id, args);
    }

    /** Installs an app that opens these intents, as a phone has for maps, stores and mail. */
    void installHandler(String action, String scheme) {
        ComponentName handler = new ComponentName("com.example." + action.replaceAll("\\W", ""), "Handler");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    /** Waits for work that the app hands to another thread, such as a list filter. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
