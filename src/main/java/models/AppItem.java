package models;

/**
 * One tile of the dashboard: a name, the page it opens and its icon.
 */
public final class AppItem {
    public final String name;
    public final String url;
    public final int iconRes;

    public AppItem(String name, String url, int iconRes) {
        this.name = name;
        this.url = url;
        this.iconRes = iconRes;
    }
}
