package app.ui.filters;

/**
 * One entry of the filter strip: its thumbnail drawable and its name.
 */
public class FilterItem {
    /**
     * A drawable resource id, handed to setImageResource.
     */
    public int thumbnail;
    public String name;

    public FilterItem(int thumbnail, String name) {
        this.thumbnail = thumbnail;
        this.name = name;
    }
}
