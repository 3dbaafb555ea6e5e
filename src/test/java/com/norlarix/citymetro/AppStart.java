/*
 * Drives the first-start path once and prints each screen instead of asserting anything. Main is
 * launched as the launcher starts it, and the chooser Main asks for is built from Main's next
 * started intent. The chosen city's continent is expanded, the matching city row is tapped, and
 * Main is taken back through its restart so it reloads. `show` walks the visible view tree through
 * `print` and adds any open alert dialog, so the console output follows the screens a user would
 * pass through.
 */
package com.norlarix.citymetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, as the README gives it:
 * mvn -q test -Dtest=AppStart [-Dcity=tokyo]. Main opens as the launcher starts it on a new device,
 * then the city chooser it opens; the chosen city is then tapped and Main reloads with it.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        // The key comes from the `city` system property and defaults to `london`. It must equal a
        // `city` entry in `Main.cityListMap`, or `cityIndex` throws before any row is tapped.
        String city = System.getProperty("city", "london");
        // `setup()` runs create, start and resume. Main has therefore already fired its chooser
        // intent before `startNext` reads it.
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, launcherIntent()).setup();
        show(main.get());
        ActivityController<Cities> cities = startNext(main.get(), Cities.class);
        // The toast is read straight after the chooser starts. If no toast was shown, the line
        // prints `null`.
        System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        show(cities.get());

        RecyclerView continents = cities.get().findViewById(R.id.rvContinents);
        // The continent's row position is its index in `Main.continentArray`. This index only
        // finds the right row while that array has the same order as the `rvContinents` adapter.
        int continent = Main.continentArray.indexOf(Main.cityListMap.get(cityIndex(city)).get("continent"));
        row(continents, continent).findViewById(R.id.ibContinentExpander).performClick();
        idle();
        System.out.println("\n(expanded " + text(row(continents, continent), R.id.tvContinentName) + ")");
        show(cities.get());

        RecyclerView cityList = row(continents, continent).findViewById(R.id.rvCities);
        // Each row's name is compared with the localized string resource named after the key. For
        // example, `london` resolves `R.string.london`, so `city` must also be a string resource
        // name.
        for (int i = 0; i < cityList.getAdapter().getItemCount(); i++) {
            if (text(row(cityList, i), R.id.tvCityName).equals(app.getString(app.getResources().getIdentifier(city, "string", app.getPackageName())))) {
                System.out.println("\n(tapped " + text(row(cityList, i), R.id.tvCityName) + ")");
                // The loop keeps running after the tap. Any later row with the same name would be
                // tapped too.
                row(cityList, i).performClick();
            }
        }
        // `returnTo` replays pause through resume on the same controller, which is when Main picks
        // up the newly chosen city.
        show(returnTo(main));
    }

    /**
     * Returns the position of the key in `Main.cityListMap`. A miss stops the run with an
     * `IllegalArgumentException` naming the key.
     */
    private static int cityIndex(String city) {
        for (int i = 0; i < Main.cityListMap.size(); i++) {
            if (Main.cityListMap.get(i).get("city").equals(city)) return i;
        }
        throw new IllegalArgumentException("No such city: " + city);
    }

    /** Prints the screen's title, its texts, buttons and lists, and any dialog open on it. */
    private static void show(Activity activity) {
        // Running the looper first lets posted layout and adapter updates finish before any text
        // is read.
        idle();
        System.out.println("\n===== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        // The walk starts at the content view, so window decor is left out. The screen title is
        // printed separately on the line above.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        AlertDialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            // Only the negative and positive buttons are checked, so a neutral button is never
            // printed.
            for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
                if (dialog.getButton(button).getVisibility() == View.VISIBLE) {
                    System.out.println("  [dialog button] " + dialog.getButton(button).getText());
                }
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // `EditText` is a `TextView`, so this test has to come first. Otherwise a field would fall
        // into the plain-text branch and lose its hint.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // An empty field prints its hint instead of its text.
            System.out.println(indent + "[field] " + (field.getText().length() > 0 ? field.getText() : field.getHint()));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A `TextView` with no text falls through to the later branches. A clickable one is
            // tagged as a button.
            System.out.println(indent + (view.isClickable() ? "[button] " : "") + ((TextView) view).getText());
        } else if (view instanceof ImageButton && view.getContentDescription() != null) {
            System.out.println(indent + "[image button] " + view.getContentDescription());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Rows inside a `RecyclerView` are indented two more spaces so list items stand
                // out. Other groups pass the same indent down.
                print(group.getChildAt(i), view instanceof RecyclerView ? indent + "  " : indent);
            }
        }
    }
}
