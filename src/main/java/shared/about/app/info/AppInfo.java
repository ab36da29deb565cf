package shared.about.app.info;

public final class AppInfo {

    /**
     * English title of the app, shown on the settings screen.
     */
    public static String getTitleEn() {
        return "Who Is Undercover";
    }
}
