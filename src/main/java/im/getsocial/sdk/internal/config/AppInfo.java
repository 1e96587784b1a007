package im.getsocial.sdk.internal.config;

/**
 * The application as the server describes it at authentication: id, name and icon.
 */
public final class AppInfo {

    private final String id;
    private final String name;
    private final String iconUrl;

    public AppInfo(final String id, final String name, final String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
