/*
 * Checks the edge cases under the user tasks: which language codes get stored, which locale
 * applies before any choice, and what closing the picker or writing another preference does. It
 * also covers details without an image and marker clicks before the map is ready or on shared
 * coordinates. startApp gives each test the app and its default shared preferences, where the
 * chosen language lives, and sets up the Picasso provider before any screen is built.
 */
package rs.syrivel.ww1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import rs.syrivel.ww1.utils.LanguageSelectionUtil;

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private Application mApp;
    private SharedPreferences mPreferences;

    @Before
    public void startApp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        mApp = RuntimeEnvironment.getApplication();
        // The language is stored in these preferences under the pref_selected_language_key string,
        // so empty preferences mean nothing was chosen.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mApp);
    }

    @Test
    public void languageCodesThatAreNotTwoLettersAreIgnoredAndOthersStoredInLowerCase() {
        LanguageSelectionUtil util = new LanguageSelectionUtil(mApp);
        // Null, one letter and three letters are each rejected without storing anything, so
        // isLanguageSet stays false.
        for (String bad : new String[] {null, "h", "hun"}) {
            util.setLanguage(bad);
            assertFalse(bad, util.isLanguageSet());
        }
        assertTrue(mPreferences.getAll().isEmpty());

        // An accepted code is lowercased, so "HU" is stored as "hu". It is also applied to the
        // app's resources at once, so app_name already reads in Hungarian.
        util.setLanguage("HU");

        assertEquals("hu", mPreferences.getString(mApp.getString(R.string.pref_selected_language_key), null));
        assertEquals("Első világháború", mApp.getString(R.string.app_name));
    }

    @Test
    public void beforeAnyChoiceTheLocaleFallsBackToTheDefaultStrings() {
        Configuration configuration = mApp.getResources().getConfiguration();
        configuration.setLocale(new Locale("hu"));
        mApp.getResources().updateConfiguration(configuration, mApp.getResources().getDisplayMetrics());
        assertEquals("Első világháború", mApp.getString(R.string.app_name));

        // With nothing stored, setLanguageLocale moves the resources off the Hungarian locale set
        // above and back to the default strings.
        new LanguageSelectionUtil(mApp).setLanguageLocale();

        assertEquals("Prvi svetski rat", mApp.getString(R.string.app_name));
    }

    @Test
    public void closingThePickerStoresNothing() {
        LanguageSelectionActivity picker =
                Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();

        picker.findViewById(R.id.imageView_language_close).performClick();

        assertTrue(picker.isFinishing());
        assertTrue(mPreferences.getAll().isEmpty());
    }

    @Test
    public void otherPreferencesDoNotRestartHome() {
        MainActivity home = JobsTest.homeInSerbian();

        // Home reacts only to the language key: writing another key leaves it running and starts
        // nothing.
        mPreferences.edit().putString("other", "value").apply();

        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void detailsWithoutImagePathHideTheImage() {
        Intent intent = new Intent(mApp, ContentDetailsActivity.class)
                .putExtra(ContentDetailsActivity.EXTRA_TITLE, "Naslov");
        ContentDetailsActivity details =
                Robolectric.buildActivity(ContentDetailsActivity.class, intent).setup().get();

        assertEquals(View.GONE, details.findViewById(R.id.imageView_contentDetails_image).getVisibility());
    }

    @Test
    public void markerClickBeforeTheMapIsReadyStartsNothing() {
        // With create() alone the map has no marker rows yet, and a marker click returns false and
        // starts nothing.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).create().get();
        assertTrue(JobsTest.markerRows(maps).isEmpty());

        assertFalse(maps.onMarkerClick(new Marker(new LatLng(46.1018967, 19.6706456))));
        assertNull(shadowOf(maps).getNextStartedActivity());
    }

    @Test
    public void postsSharingCoordinatesOpenTheFirstOnesDetails() {
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Row index 2 shows "Lokalitet 4", yet the click opens "Lokalitet 3". The final assertion
        // proves exactly one screen is started.
        JobsTest.markerRows(maps).get(2).performClick();

        assertEquals("Lokalitet 3", shadowOf(maps).getNextStartedActivity()
                .getStringExtra(ContentDetailsActivity.EXTRA_TITLE));
        assertNull(shadowOf(maps).getNextStartedActivity());
    }
}
