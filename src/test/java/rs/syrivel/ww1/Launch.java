package rs.syrivel.ww1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: `mvn -q test -Dtest=Launch`. Prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // Android creates the manifest's providers at the app's start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        for (int id : new int[] {R.id.cl1, R.id.cl2, R.id.cl3, R.id.cl4, R.id.cl5, R.id.cl6}) {
            System.out.println("Row: " + ((TextView) home.findViewById(id)).getText());
        }
        Intent over = shadowOf(home).getNextStartedActivity();
        System.out.println("Started over it: "
                + (over == null ? "nothing" : over.getComponent().getClassName()));
    }
}
