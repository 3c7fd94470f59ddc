/*
 * Immutable value holder for one post: a title, a description, an image name and a
 * latitude/longitude pair, all set once in the constructor and read back through getters.
 */
package rs.syrivel.ww1.models;

public class Post {
    private final String title;
    private final String description;
    private final String imageName;
    /**
     * Coordinates are stored exactly as given; the constructor does no range check.
     */
    private final double lat;
    private final double lon;

    public Post(String title, String description, String imageName, double lat, double lon) {
        this.title = title;
        this.description = description;
        this.imageName = imageName;
        this.lat = lat;
        this.lon = lon;
    }

    public String getDescription() {
        return description;
    }

    public String getImageName() {
        return imageName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getTitle() {
        return title;
    }
}
