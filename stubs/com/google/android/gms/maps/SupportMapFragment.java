// Stand-in for the Google Maps SDK: the map is drawn by Google Play services, which no machine here has.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** Its view is a plain vertical list of the map's markers. */
public class SupportMapFragment extends Fragment {

    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout markerList = new LinearLayout(inflater.getContext());
        markerList.setOrientation(LinearLayout.VERTICAL);
        mMap = new GoogleMap(markerList);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(markerList);
        return scrollView;
    }

    /** Like the real map, calls back later on the main thread, never from within this call. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(mMap));
    }
}
