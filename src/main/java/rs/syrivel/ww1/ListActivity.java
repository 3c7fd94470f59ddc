/*
 * Shows ten tappable rows over a background image. Tapping a row builds an Intent for
 * ContentDetailsActivity carrying the matching getSubContent entry's title, description and image
 * path. A single onClick handles every row by switching on the view id, with the activity itself
 * as listener for all ten. The up arrow behaves like back.
 */
package rs.syrivel.ww1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ListActivity extends AppCompatActivity implements View.OnClickListener {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Null when the theme supplies no action bar, hence the check. Up navigation enabled here
        // is handled in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.app_name);
        }

        // Row ids cl1 to cl10 map one-to-one to getSubContent1 to getSubContent10 in onClick. A
        // row added to the layout needs both a listener here and a case there; with only one of
        // the two, tapping it does nothing.
        findViewById(R.id.cl1).setOnClickListener(this);
        findViewById(R.id.cl2).setOnClickListener(this);
        findViewById(R.id.cl3).setOnClickListener(this);
        findViewById(R.id.cl4).setOnClickListener(this);
        findViewById(R.id.cl5).setOnClickListener(this);
        findViewById(R.id.cl6).setOnClickListener(this);
        findViewById(R.id.cl7).setOnClickListener(this);
        findViewById(R.id.cl8).setOnClickListener(this);
        findViewById(R.id.cl9).setOnClickListener(this);
        findViewById(R.id.cl10).setOnClickListener(this);

        ImageView ivBackground = findViewById(R.id.ivBackground);
        // Picasso loads the asset asynchronously and sets it on the view when ready, so the rows
        // can appear before the background does.
        Picasso.get().load("file:///android_asset/bg.JPG").into(ivBackground);
    }

    @Override
    public void onClick(View view) {
        // Stays null for any view id without a case; the guard at the end turns that into a no-op
        // instead of a crash.
        Intent intent = null;
        // Created per click so strings are resolved with the current resources. Each
        // getSubContentN call below builds a new Post, three per click.
        Content content = new Content(this);
        switch (view.getId()) {
            // Every case reads title, description and image path from the same getSubContent
            // entry. The path is passed unchanged, and ContentDetailsActivity decides from it
            // whether to show a picture.
            case R.id.cl1 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent1().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent1().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent1().getImageName());
                break;
            case R.id.cl2 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent2().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent2().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent2().getImageName());
                break;
            case R.id.cl3 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent3().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent3().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent3().getImageName());
                break;
            case R.id.cl4 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent4().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent4().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent4().getImageName());
                break;
            case R.id.cl5 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent5().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent5().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent5().getImageName());
                break;
            case R.id.cl6 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent6().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent6().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent6().getImageName());
                break;
            case R.id.cl7 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent7().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent7().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent7().getImageName());
                break;
            case R.id.cl8 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent8().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent8().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent8().getImageName());
                break;
            case R.id.cl9 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent9().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent9().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent9().getImageName());
                break;
            case R.id.cl10 :
                intent = new Intent(this, ContentDetailsActivity.class);
                intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, content.getSubContent10().getTitle());
                intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, content.getSubContent10().getDescription());
                intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, content.getSubContent10().getImageName());
                break;
        }

        // Starting the details screen keeps this activity on the back stack, so back or up there
        // returns here.
        if(intent != null) startActivity(intent);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
