/*
 * Plots nine entries, getSubContent2 to getSubContent10, as titled markers and fits the camera to
 * all of them. Tapping a marker opens ContentDetailsActivity for the entry whose coordinates match
 * it. The map arrives asynchronously through onMapReady, which is also where mPosts is filled, so
 * marker clicks depend on that callback having run.
 */
package rs.syrivel.ww1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import rs.syrivel.ww1.models.Post;

public class MapsActivity extends FragmentActivity implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Null until onMapReady runs, which is why onMarkerClick checks it before use.
     */
    private ArrayList<Post> mPosts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        Content content = new Content(this);
        mPosts = new ArrayList<>();
        mPosts.add(content.getSubContent2());
        mPosts.add(content.getSubContent3());
        mPosts.add(content.getSubContent4());
        mPosts.add(content.getSubContent5());
        mPosts.add(content.getSubContent6());
        mPosts.add(content.getSubContent7());
        mPosts.add(content.getSubContent8());
        mPosts.add(content.getSubContent9());
        mPosts.add(content.getSubContent10());

        // Every marker position is included, so the resulting bounds enclose all nine markers;
        // build would throw if nothing had been included.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(Post post : mPosts) {
            LatLng latLng = new LatLng(post.getLat(), post.getLon());
            Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).title(post.getTitle()));
            builder.include(marker.getPosition());
        }

        LatLngBounds bounds = builder.build();

        // The 50 is padding in pixels between the bounds and the map edges; animateCamera moves
        // there smoothly rather than jumping.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);
        googleMap.animateCamera(cu);

        // Set after the markers exist; onMarkerClick matches each tap back to a post.
        googleMap.setOnMarkerClickListener(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if(mPosts != null && mPosts.size() > 0) {
            // The clicked marker is matched to its post by coordinates
            for(Post post : mPosts) {
                // Exact double comparison works because each marker's position was made from the
                // same values read from the post. The loop stops at the first match, so posts with
                // equal coordinates resolve to the earlier one in mPosts.
                if(post.getLat() == marker.getPosition().latitude && post.getLon() == marker.getPosition().longitude) {
                    Intent intent = new Intent(this, ContentDetailsActivity.class);
                    intent.putExtra(ContentDetailsActivity.EXTRA_TITLE, post.getTitle());
                    intent.putExtra(ContentDetailsActivity.EXTRA_DESCRIPTION, post.getDescription());
                    intent.putExtra(ContentDetailsActivity.EXTRA_IMAGE_PATH, post.getImageName());
                    startActivity(intent);
                    break;
                }
            }
        }
        // Returning false lets the map also run its default marker behaviour, centering on the
        // marker and showing its title.
        return false;
    }
}
