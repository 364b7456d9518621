package app.ui.handlers;

/**
 * Links and share text of the app, built from its package name: the privacy policy, the app's own
 * page (rate / share) and the list of other apps.
 */
public class AppLinks {

    /**
     * All three links end in this name, so changing it changes every link when the class loads.
     */
    private static final String PACKAGE_NAME = "com.valrelin.textonphoto";

    public static String url = "https://example.com/privacy/" + PACKAGE_NAME;

    public static String shareText = "Add text to your photos with this app: ";

    public static String rateAppUrl = "https://example.com/apps/" + PACKAGE_NAME;

    public static String moreAppUrl = "https://example.com/apps/?from=" + PACKAGE_NAME;
}
