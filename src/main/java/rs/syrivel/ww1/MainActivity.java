/*
 * Serves as the home screen. It makes sure a language has been picked and applies it, then offers
 * six entries that open details, the list, the impressum screen or the map. It registers as a
 * shared preference listener so that a change to the language preference relaunches it, and it
 * unregisters in onDestroy. The options menu opens the language picker again.
 */
package rs.syrivel.ww1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import rs.syrivel.ww1.utils.LanguageSelectionUtil;

public class MainActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    private SharedPreferences mSharedPreferences;
    private LanguageSelectionUtil mLanguageSelectionUtil;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLanguageSelectionUtil = new LanguageSelectionUtil(this);
        // On first start the picker is launched on top, but this method carries on building the
        // home screen underneath, so the home screen is already there when the picker closes.
        if (!mLanguageSelectionUtil.isLanguageSet()) {
            Intent intent = new Intent(this, LanguageSelectionActivity.class);
            startActivity(intent);
        }
        // Runs before setContentView so that any locale it applies is in place when the layout's
        // strings are inflated.
        mLanguageSelectionUtil.setLanguageLocale();

        setContentView(R.layout.activity_main);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) actionBar.setTitle(R.string.app_name);

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Listens on the default preferences, where only the language key triggers anything; see
        // onSharedPreferenceChanged.
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);

        findViewById(R.id.cl1).setOnClickListener(this);
        findViewById(R.id.cl2).setOnClickListener(this);
        findViewById(R.id.cl3).setOnClickListener(this);
        findViewById(R.id.cl4).setOnClickListener(this);
        findViewById(R.id.cl5).setOnClickListener(this);
        findViewById(R.id.cl6).setOnClickListener(this);

        ImageView ivBackground = findViewById(R.id.ivBackground);
        Picasso.get().load("file:///android_asset/bg.JPG").into(ivBackground);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_item_list, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mSharedPreferences != null) {
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_language) {
            Intent intent = new Intent(this, LanguageSelectionActivity.class);
            startActivity(intent);
        }

        // Returns true for every item, including items without a branch, so no item reaches the
        // superclass.
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Starting a new MainActivity and finishing this one rebuilds the screen with every string
        // reloaded for the new locale. Finishing also destroys this instance, and its onDestroy
        // removes the listener.
        if (key.equals(getString(R.string.pref_selected_language_key))) {
            mLanguageSelectionUtil.setLanguageLocale();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        Content content = new Content(this);
        switch (view.getId()) {
            case R.id.cl1: {
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getContent1().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getContent1().getDescription());
                // The first three entries have no picture, so an empty path is passed and the
                // details screen hides its image.
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, "");
                break;
            }
            case R.id.cl2: {
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getContent2().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getContent2().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, "");
                break;
            }
            case R.id.cl3: {
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getContent3().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getContent3().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, "");
                break;
            }
            case R.id.cl4: {
                // cl4 to cl6 open other screens without extras.
                intent = new Intent(this, ListActivity.class);
                break;
            }
            case R.id.cl5: {
                intent = new Intent(this, ImpressumActivity.class);
                break;
            }
            case R.id.cl6: {
                intent = new Intent(this, MapsActivity.class);
            }
        }

        if(intent != null) startActivity(intent);
    }
}
