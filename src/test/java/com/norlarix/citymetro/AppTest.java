/*
 * Robolectric tests of the first run, the city chooser, the menu actions, the theme setting, the
 * terms page and the taxi page's web hooks. Each test starts from the base class's reset state and
 * either launches Main bare with the launcher intent or seeds preferences through `startMain`.
 * Screens that Main opens are built from the intent it fired, using `startNext`. `returnTo` then
 * replays Main's restart so it reloads after a child screen finishes. Assertions read views,
 * shared preferences, started intents and shadowed dialogs and toasts.
 */
package com.norlarix.citymetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Start, the city chooser, the menu and the theme setting. */
public class AppTest extends AppTestBase {

    @Test
    public void firstStartOpensTheChooserThenMainReloadsWithTheChosenCity() {
        // No city is stored yet, so Main is expected to open the chooser on its own and show the
        // `plChooseCity` toast.
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, launcherIntent()).setup();
        ActivityController<Cities> cities = startNext(main.get(), Cities.class);
        assertEquals(string(R.string.plChooseCity), ShadowToast.getTextOfLatestToast());
        RecyclerView continents = cities.get().findViewById(R.id.rvContinents);
        // Continents are listed in this fixed order, which makes row 2 Europe in the steps below.
        assertEquals(Arrays.asList("Africa", "Asia", "Europe", "North America", "South America"),
                texts(continents, R.id.tvContinentName));

        // Europe expands to its cities, each with its country, and collapses again
        row(continents, 2).findViewById(R.id.ibContinentExpander).performClick();
        // Running the looper lets the expanded adapter lay out before `row` reads the nested city
        // list.
        idle();
        RecyclerView europe = row(continents, 2).findViewById(R.id.rvCities);
        assertEquals(Arrays.asList("London", "Paris", "Berlin", "Moscow", "Barcelona", "Madrid"), texts(europe, R.id.tvCityName));
        assertEquals("England", text(row(europe, 0), R.id.tvCountryName));
        // A click on the continent row itself, not its expander button, toggles it closed. The
        // nested adapter then reports zero cities.
        row(continents, 2).performClick();
        idle();
        assertEquals(0, ((RecyclerView) row(continents, 2).findViewById(R.id.rvCities)).getAdapter().getItemCount());
        // Reopened so that the city rows exist for the tap below.
        row(continents, 2).performClick();
        idle();

        // Row 1 of Europe is Paris, as the list asserted above shows.
        row(row(continents, 2).findViewById(R.id.rvCities), 1).performClick();
        assertTrue(cities.get().isFinishing());
        // The tap stores the city's key, not its display name, under `city`, and finishes the
        // chooser.
        assertEquals("paris", prefs.getString("city", ""));
        // Main does not get a result back; it reloads Paris when it is restarted.
        Main paris = returnTo(main);
        assertEquals("Paris Métro", text(paris, R.id.tvName));
        RecyclerView types = paris.findViewById(R.id.rvLinesTypes);
        assertEquals(Arrays.asList("Métro"), texts(types, R.id.tvLineTypeName));
        assertEquals(Arrays.asList("Line 1", "Line 4", "Line 5", "Line 7bis", "Line 9", "Line 10"),
                texts(row(types, 0).findViewById(R.id.rvLines), R.id.tvLineName));

        // The About dialog of the first run, with Done and Terms
        AlertDialog about = latestDialog();
        // On the first run, the About dialog appears once the city has loaded. Its positive button
        // reads Terms, so the negative button is the one that closes it.
        assertEquals(string(R.string.aboutApp), shadowOf(about).getTitle().toString());
        assertEquals(string(R.string.terms), about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(about, AlertDialog.BUTTON_NEGATIVE);
        // Closing the dialog clears `isFirstRun`, and later starts no longer show it.
        assertEquals(false, prefs.getBoolean("isFirstRun", true));

        // The chooser marks the current city, in its continent opened already
        shadowOf(paris).clickMenuItem(R.id.selectCity);
        // The `selectCity` menu item fires a new chooser intent, which is built here.
        ActivityController<Cities> again = startNext(paris, Cities.class);
        RecyclerView europeAgain = row(again.get().findViewById(R.id.rvContinents), 2).findViewById(R.id.rvCities);
        // `ivActive` marks the current city. London's marker is `INVISIBLE`, so it keeps its
        // space, while Paris's is visible. Europe shows its cities without any click because it is
        // the current city's continent.
        assertEquals(View.INVISIBLE, row(europeAgain, 0).findViewById(R.id.ivActive).getVisibility());
        assertEquals(View.VISIBLE, row(europeAgain, 1).findViewById(R.id.ivActive).getVisibility());
    }

    /**
     * The qualifiers give a 411 by 891 dp screen. On it, the two station fields, the search button
     * and the first line tile must each be fully on screen above the ad banner.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void mainShowsItsFieldsAboveABannerOfFiftyDp() {
        // From and To are seeded so the fields hold station names, as they do on a screen that has
        // been used.
        stations("london", "1", "3");
        Main main = startMain("london").get();
        idle();
        View tile = ((RecyclerView) row(main.findViewById(R.id.rvLinesTypes), 0).findViewById(R.id.rvLines)).getChildAt(0);
        for (View view : Arrays.asList(main.findViewById(R.id.etFrom), main.findViewById(R.id.etTo), main.findViewById(R.id.btSearch), tile)) {
            Rect shown = new Rect();
            assertTrue(view.getGlobalVisibleRect(shown));
            // The visible rectangle's height equals the view's full height only if no part is
            // clipped by the banner or the screen edge.
            assertTrue(view.getHeight() > 0 && shown.height() == view.getHeight());
        }
        float density = main.getResources().getDisplayMetrics().density;
        assertTrue(main.findViewById(R.id.llAds).getHeight() > 0);
        // The cap converts 50 dp to pixels with the screen density. For example, at density 2 the
        // banner may be at most 100 px tall.
        assertTrue(main.findViewById(R.id.llAds).getHeight() <= 50 * density);
    }

    @Test
    public void menuItemsDoWhatTheCodeSays() {
        Main main = startMain("london").get();

        shadowOf(main).clickMenuItem(R.id.aboutApp);
        AlertDialog about = latestDialog();
        assertEquals(string(R.string.appInfo), shadowOf(about).getMessage().toString());
        // The Terms button on the About dialog starts Service with `call` set to `terms`. This is
        // the same screen the settings item opens with `call` set to `settings`.
        press(about, AlertDialog.BUTTON_POSITIVE);
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals("terms", terms.getStringExtra("call"));

        shadowOf(main).clickMenuItem(R.id.shareApp);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text names the current city's network.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("London Underground"));

        shadowOf(main).clickMenuItem(R.id.otherApps);
        // The other-apps item opens a store search URI through `ACTION_VIEW` data.
        assertEquals("market://search?q=pub:ExampleDeveloper", shadowOf(main).getNextStartedActivity().getDataString());

        shadowOf(main).clickMenuItem(R.id.contactDev);
        // Contact starts a chooser that wraps the mail intent in `EXTRA_INTENT`. The subject ends
        // with the current city's display name.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Android - City Metro - London", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(main).clickMenuItem(R.id.settings);
        assertEquals("settings", shadowOf(main).getNextStartedActivity().getStringExtra("call"));
        shadowOf(main).clickMenuItem(R.id.terms);
        assertEquals("terms", shadowOf(main).getNextStartedActivity().getStringExtra("call"));
    }

    @Test
    public void settingsChangesTheThemeAndMainKeepsIt() {
        // Settings is built directly from an intent carrying `call` set to `settings`, without
        // going through Main.
        Service settings = Robolectric.buildActivity(Service.class, new Intent(app, Service.class).putExtra("call", "settings")).setup().get();
        TextView theme = settings.findViewById(R.id.tvTheme);
        assertEquals("Theme: Default", theme.getText().toString());
        ((View) theme.getParent()).performClick();
        // Item 1 of the theme choice dialog is the one stored as `dark`.
        shadowOf(latestDialog()).clickOnItem(1);
        idle();
        assertEquals("dark", prefs.getString("theme", ""));
        // The choice takes effect at once through `AppCompatDelegate`, without waiting for a
        // restart.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        prefs.edit().putString("theme", "light").commit();
        startMain("london");
        // The base class reset the mode to follow-system. Main therefore turns the stored `light`
        // into `MODE_NIGHT_NO` on start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void termsShowTheEulaPage() throws Exception {
        Main main = startMain("london").get();
        shadowOf(main).clickMenuItem(R.id.terms);
        // Service with `call` set to `terms` loads the bundled EULA page into its `WebView`,
        // titles itself Terms and hides the settings panel.
        Service terms = startNext(main, Service.class).get();
        assertEquals(string(R.string.terms), terms.getTitle().toString());
        assertEquals("file:///android_asset/eula.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, terms.findViewById(R.id.llSettings).getVisibility());
        // Robolectric's `WebView` never loads pages, so the asset is read directly to confirm the
        // page exists and has the expected heading.
        try (InputStream page = app.getAssets().open("eula.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>Terms of usage</h2>"));
        }
    }

    @Test
    public void taxiOpensTheTaxiPageAndSearchesNearTheLondonStation() {
        // Station 1 for London is Bank, as the swap test in the city-jobs tests shows.
        prefs.edit().putString("londonFromStn", "1").commit();
        Main main = startMain("london").get();
        // A long press on From opens the details of the saved From station.
        main.findViewById(R.id.etFrom).performLongClick();
        StationDetails bank = startNext(main, StationDetails.class).get();
        bank.findViewById(R.id.btTaxi).performClick();
        Service taxi = startNext(bank, Service.class).get();
        WebView page = taxi.findViewById(R.id.webView);
        assertEquals("file:///android_asset/tfltaxijson.html", shadowOf(page).getLastLoadedUrl());
        // JavaScript must be enabled because the page is then driven through a `javascript:` URL.
        assertTrue(page.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // `onPageFinished` is called by hand because no page ever finishes loading here. The
        // client answers by passing the station's latitude and longitude into the page's function.
        client.onPageFinished(page, "file:///android_asset/tfltaxijson.html");
        assertEquals("javascript:getTfLTaxiData(51.5133, -0.0886)", shadowOf(page).getLastLoadedUrl());

        // The page's links: phone numbers to the dialer, e-mail addresses to the mail app
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:02079460100"));
        // `true` means the app handled the link itself, here by starting the dialer with the
        // `tel:` URI unchanged.
        Intent dial = shadowOf(taxi).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02079460100", dial.getDataString());
        client.shouldOverrideUrlLoading(page, "mailto:bookings@banksidecars.example.com");
        // A `mailto:` link is handed to `ACTION_SENDTO`.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(taxi).getNextStartedActivity().getAction());
    }
}
