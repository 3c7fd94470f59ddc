// Stand-in for the Google Maps SDK: the map is drawn by Google Play services, which no machine here has.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
