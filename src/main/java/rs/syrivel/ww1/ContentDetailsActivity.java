/*
 * Shows one entry's title, description and optional picture, all read from the starting Intent's
 * extras under the three keys declared here. Every caller fills those keys from a Post or with an
 * empty image path.
 */
package rs.syrivel.ww1;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class ContentDetailsActivity extends AppCompatActivity {

    /**
     * Callers must use these exact keys with putExtra; an extra that was never put reads back as
     * null in onCreate.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_IMAGE_PATH = "image_path";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_details);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.app_name);
        }

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);

        TextView tvTitle = findViewById(R.id.textView_contentDetails_title);
        tvTitle.setText(title);
        TextView tvDescription = findViewById(R.id.textView_contentDetails_description);
        tvDescription.setText(description);
        ImageView ivImage = findViewById(R.id.imageView_contentDetails_image);
        // Null and empty paths both hide the image with GONE, so the layout keeps no space for it.
        // Otherwise Picasso loads the asset URL asynchronously into the view, and the text shows
        // before the picture.
        if (imagePath != null && !imagePath.equals("")) {
            Picasso.get().load(imagePath).into(ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
        }

        ProgressBar progressBarUnderline = findViewById(R.id.progressBar_contentDetails_underline);
        // Filled to 100 so the bar shows as a complete line under the title rather than as a
        // progress indicator.
        progressBarUnderline.setProgress(100);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above acts like back, returning to whichever screen opened this
        // one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
