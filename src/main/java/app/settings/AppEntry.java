package app.settings;

/** One package in one user profile, as a row of the selection screen. */
public final class AppEntry {
    public final String label;
    public final String packageName;
    public final int userId;
    public final String storageKey;
    public final boolean selected;
    public final boolean otherProfile;

    public AppEntry(String label, String packageName, int userId, String storageKey, boolean selected, boolean otherProfile) {
        this.label = label;
        this.packageName = packageName;
        this.userId = userId;
        this.storageKey = storageKey;
        this.selected = selected;
        this.otherProfile = otherProfile;
    }
}
