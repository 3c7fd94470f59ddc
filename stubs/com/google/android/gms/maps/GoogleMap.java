// Stand-in for the Google Maps SDK: the map is drawn by Google Play services, which no machine here has.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows each marker as a row of its fragment's list; a tap on a row is a click on its marker.
 * The camera is the last update given to animateCamera.
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final ViewGroup mMarkerList;
    private OnMarkerClickListener mOnMarkerClickListener;
    private CameraUpdate mCamera;

    GoogleMap(ViewGroup markerList) {
        mMarkerList = markerList;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getPosition());
        TextView row = new TextView(mMarkerList.getContext());
        row.setText(options.getTitle());
        row.setPadding(32, 32, 32, 32);
        row.setOnClickListener(view -> {
            if (mOnMarkerClickListener != null) mOnMarkerClickListener.onMarkerClick(marker);
        });
        mMarkerList.addView(row);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        mCamera = update;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }
}
