/*
 * Supplies the app's fixed entries as Post objects. Each getter resolves a title and a description
 * string resource through the stored Context. It pairs them with an asset image path and two
 * coordinates, or with an empty path and zeros for getContent1 to getContent3 and getSubContent1.
 * Callers create a fresh instance and call a getter whenever they need an entry. getSubContent2
 * through getSubContent10 feed both the list screen and the map markers.
 */
package rs.syrivel.ww1;

import android.content.Context;

import rs.syrivel.ww1.models.Post;

class Content {

    /**
     * Used only to resolve string resources, so each Post reflects the resources of this Context
     * at the moment its getter runs, not when the instance was built.
     */
    private final Context mContext;

    public Content(Context context) {
        this.mContext = context;
    }

    public Post getContent1() {
        // An empty path and zeros: ContentDetailsActivity hides its image when the path is empty,
        // and the zeros never reach the map, because MapsActivity plots only getSubContent2 to
        // getSubContent10.
        return new Post(mContext.getString(R.string.menu_1_title),
                mContext.getString(R.string.menu_1_description),
                "",
                0, 0);
    }

    public Post getContent2() {
        return new Post(mContext.getString(R.string.menu_2_title),
                mContext.getString(R.string.menu_2_description),
                "",
                0, 0);
    }

    public Post getContent3() {
        return new Post(mContext.getString(R.string.menu_3_title),
                mContext.getString(R.string.menu_3_description),
                "",
                0, 0);
    }

    /**
     * Built like the top-level entries, with an empty path and zeros, so the list opens it without
     * a picture and MapsActivity leaves it out.
     */
    public Post getSubContent1() {
        return new Post(mContext.getString(R.string.sub_menu_1_title),
                mContext.getString(R.string.sub_menu_1_description),
                "",
                0, 0);
    }

    public Post getSubContent2() {
        return new Post(mContext.getString(R.string.sub_menu_2_title),
                mContext.getString(R.string.sub_menu_2_description),
                "file:///android_asset/1.JPG",
                46.1018967,19.6706456);
    }

    public Post getSubContent3() {
        return new Post(mContext.getString(R.string.sub_menu_3_title),
                mContext.getString(R.string.sub_menu_3_description),
                "file:///android_asset/2.JPG",
                46.0953894,19.6430381);
    }

    /**
     * Passes the same two numbers as getSubContent3, so on the map the two markers sit on one
     * spot, and a tap resolves to whichever of them MapsActivity lists first.
     */
    public Post getSubContent4() {
        return new Post(mContext.getString(R.string.sub_menu_4_title),
                mContext.getString(R.string.sub_menu_4_description),
                "file:///android_asset/3.JPG",
                46.0953894,19.6430381);
    }

    public Post getSubContent5() {
        return new Post(mContext.getString(R.string.sub_menu_5_title),
                mContext.getString(R.string.sub_menu_5_description),
                "file:///android_asset/4.JPG",
                45.8137959,19.6300519);
    }

    public Post getSubContent6() {
        return new Post(mContext.getString(R.string.sub_menu_6_title),
                mContext.getString(R.string.sub_menu_6_description),
                "file:///android_asset/5.JPG",
                46.0992517,19.6649937);
    }

    public Post getSubContent7() {
        return new Post(mContext.getString(R.string.sub_menu_7_title),
                mContext.getString(R.string.sub_menu_7_description),
                "file:///android_asset/6.JPG",
                45.8194356,20.4683606);
    }

    public Post getSubContent8() {
        return new Post(mContext.getString(R.string.sub_menu_8_title),
                mContext.getString(R.string.sub_menu_8_description),
                "file:///android_asset/7.JPG",
                45.9948816,19.4902424);
    }

    public Post getSubContent9() {
        return new Post(mContext.getString(R.string.sub_menu_9_title),
                mContext.getString(R.string.sub_menu_9_description),
                "file:///android_asset/8.JPG",
                45.9788619,19.4132879);
    }

    public Post getSubContent10() {
        return new Post(mContext.getString(R.string.sub_menu_10_title),
                mContext.getString(R.string.sub_menu_10_description),
                "file:///android_asset/9.JPG",
                44.6650641,20.8923613);
    }

}
