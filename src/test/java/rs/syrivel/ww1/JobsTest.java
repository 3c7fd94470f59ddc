/*
 * Runs each user task end to end in Robolectric. A test builds a screen, clicks a view, takes the
 * intent that screen recorded with getNextStartedActivity, and builds the screen it names from
 * that same intent through start. homeInSerbian stores a language first, so home opens without the
 * picker over it. Map checks read the map fragment's view as a list of marker rows and pull the
 * camera out of GoogleMap by reflection. Image checks wait on Picasso through assertLoaded.
 */
package rs.syrivel.ww1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rs.syrivel.ww1.utils.LanguageSelectionUtil;

/** One test for each job of the app, through its screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Before
    public void startApp() {
        // Android builds the manifest's content providers when the app starts, but Robolectric
        // does not. Picasso takes its context from this one, so it must exist before any screen
        // asks Picasso for an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void firstStartShowsHomeAndStartsLanguagePickerOverIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Prvi svetski rat", home.getSupportActionBar().getTitle());
        assertEquals("Tema 1", text(home, R.id.cl1));
        assertEquals("Mapa", text(home, R.id.cl6));
        // With no language stored, home starts the picker at once. getNextStartedActivity removes
        // the intent it returns, so a later call sees only starts made after it.
        assertEquals(LanguageSelectionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertLoaded(home.findViewById(R.id.ivBackground));
    }

    @Test
    public void choosingHungarianRestartsHomeInHungarian() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This call consumes the picker intent, so the next such call on home below returns the
        // restart of home.
        Activity picker = start(shadowOf(home).getNextStartedActivity());

        picker.findViewById(R.id.textView_languageSelection_hungarian).performClick();

        assertTrue(picker.isFinishing());
        assertTrue(home.isFinishing());
        MainActivity restarted = (MainActivity) start(shadowOf(home).getNextStartedActivity());
        // The choice is stored by now, so the new home starts nothing over itself and shows the
        // Hungarian strings.
        assertNull(shadowOf(restarted).getNextStartedActivity());
        assertEquals("Első világháború", restarted.getSupportActionBar().getTitle());
        assertEquals("1. téma", text(restarted, R.id.cl1));
    }

    @Test
    public void languageMenuItemOpensThePicker() {
        MainActivity home = homeInSerbian();

        shadowOf(home).clickMenuItem(R.id.action_language);

        assertEquals(LanguageSelectionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeRowsOneToThreeOpenTheirContentWithoutImage() {
        MainActivity home = homeInSerbian();
        // Titles and descriptions are numbered by row: for example, i = 1 expects "Tema 2" and
        // "Opis teme 2.". These rows pass no image path, so the image view is GONE.
        int[] rows = {R.id.cl1, R.id.cl2, R.id.cl3};
        for (int i = 0; i < rows.length; i++) {
            Activity details = click(home, rows[i]);

            assertEquals("Tema " + (i + 1), text(details, R.id.textView_contentDetails_title));
            assertEquals("Opis teme " + (i + 1) + ".", text(details, R.id.textView_contentDetails_description));
            assertEquals(View.GONE, details.findViewById(R.id.imageView_contentDetails_image).getVisibility());
        }
    }

    @Test
    public void listRowsOpenEachSubContentAndUpReturns() {
        // Row four of home opens a list screen whose layout reuses the ids cl1 to cl10 for its ten
        // rows.
        Activity list = click(homeInSerbian(), R.id.cl4);
        int[] rows = {R.id.cl1, R.id.cl2, R.id.cl3, R.id.cl4, R.id.cl5,
                R.id.cl6, R.id.cl7, R.id.cl8, R.id.cl9, R.id.cl10};
        for (int i = 0; i < rows.length; i++) {
            list.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(list).getNextStartedActivity();

            assertEquals("Lokalitet " + (i + 1), intent.getStringExtra(ContentDetailsActivity.EXTRA_TITLE));
            assertEquals("Opis lokaliteta " + (i + 1) + ".",
                    intent.getStringExtra(ContentDetailsActivity.EXTRA_DESCRIPTION));
            // The first post has an empty image path, and post i + 1 uses asset i. For example, i
            // = 3 expects "Lokalitet 4" with asset 3.JPG, so the image number is one below the
            // post number.
            assertEquals(i == 0 ? "" : "file:///android_asset/" + i + ".JPG",
                    intent.getStringExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH));
        }

        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void impressumRowOpensTheImprintAndUpReturns() {
        Activity impressum = click(homeInSerbian(), R.id.cl5);

        // The imprint layout's root, the first child of the window's content frame, is a TextView
        // whose text opens with the app name.
        TextView text = (TextView) ((ViewGroup) impressum.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Prvi svetski rat"));

        shadowOf(impressum).clickMenuItem(android.R.id.home);
        assertTrue(impressum.isFinishing());
    }

    @Test
    public void mapShowsNineMarkersFitsTheCameraAndOpensATappedPost() throws Exception {
        MapsActivity maps = (MapsActivity) click(homeInSerbian(), R.id.cl6);
        // The map reaches its ready callback through a post on the main looper, so the looper is
        // idled before the markers are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<TextView> markers = markerRows(maps);
        assertEquals(9, markers.size());
        // The nine rows hold posts two to ten, so row i is titled "Lokalitet " + (i + 2). Post one
        // has no marker.
        for (int i = 0; i < 9; i++) {
            assertEquals("Lokalitet " + (i + 2), markers.get(i).getText().toString());
        }
        LatLngBounds bounds = cameraBounds(maps);
        assertEquals(44.6650641, bounds.southwest.latitude, 0);
        assertEquals(19.4132879, bounds.southwest.longitude, 0);
        assertEquals(46.1018967, bounds.northeast.latitude, 0);
        assertEquals(20.8923613, bounds.northeast.longitude, 0);

        // Row index 3 is post five, so the details carry post five's title and asset 4, matching
        // the list's numbering.
        markers.get(3).performClick();

        Intent intent = shadowOf(maps).getNextStartedActivity();
        assertEquals("Lokalitet 5", intent.getStringExtra(ContentDetailsActivity.EXTRA_TITLE));
        assertEquals("Opis lokaliteta 5.", intent.getStringExtra(ContentDetailsActivity.EXTRA_DESCRIPTION));
        assertEquals("file:///android_asset/4.JPG", intent.getStringExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH));
    }

    @Test
    public void detailsShowTitleDescriptionImageAndFullUnderline() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailsActivity.class)
                .putExtra(ContentDetailsActivity.EXTRA_TITLE, "Naslov")
                .putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, "Opis")
                .putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, "file:///android_asset/1.JPG");
        ContentDetailsActivity details =
                Robolectric.buildActivity(ContentDetailsActivity.class, intent).setup().get();

        assertEquals("Naslov", text(details, R.id.textView_contentDetails_title));
        assertEquals("Opis", text(details, R.id.textView_contentDetails_description));
        assertEquals(100, ((ProgressBar) details.findViewById(R.id.progressBar_contentDetails_underline)).getProgress());
        assertLoaded(details.findViewById(R.id.imageView_contentDetails_image));

        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    static MainActivity homeInSerbian() {
        new LanguageSelectionUtil(RuntimeEnvironment.getApplication()).setLanguage("us");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a row and starts the screen that it asked for. */
    static Activity click(Activity from, int row) {
        from.findViewById(row).performClick();
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<TextView> markerRows(MapsActivity maps) {
        // The map fragment's view is a ScrollView whose only child is the marker list, with one
        // TextView per marker in the order they were added.
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        ViewGroup list = (ViewGroup) ((ViewGroup) map).getChildAt(0);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add((TextView) list.getChildAt(i));
        return rows;
    }

    /** The map's camera, which the stand-in keeps as the last update it was given. */
    private static LatLngBounds cameraBounds(MapsActivity maps) throws Exception {
        // A one-element array lets the callback lambda hand the map out, since a lambda can only
        // capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        // getMapAsync only posts the callback, so idling the looper runs it and fills map[0].
        shadowOf(Looper.getMainLooper()).idle();
        // mCamera is private and holds the last update passed to animateCamera. It stays null if
        // the camera was never moved, which the next assertion catches.
        Object camera = field(GoogleMap.class, "mCamera").get(map[0]);
        assertNotNull(camera);
        return (LatLngBounds) field(camera.getClass(), "bounds").get(camera);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Picasso decodes on its own thread and batches results on the host's clock before setting
     * the image on the main thread: let real time pass and move the clock on.
     */
    static void assertLoaded(ImageView image) {
        // This runs at most 100 rounds of 50 ms, so about five seconds of real time and of looper
        // time pass before the final assertion fails.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Sleeping gives the decoding thread real time, while idleFor moves the main looper's
            // clock so the batched, delayed result is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(image.getDrawable());
    }
}
