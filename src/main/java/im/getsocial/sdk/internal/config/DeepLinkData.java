package im.getsocial.sdk.internal.config;

/**
 * What the server matches a deferred deep link by when no token reached the app: the device's
 * screen and system, as a web click on the link also reports them.
 */
public final class DeepLinkData {
    public String screenWidth;
    public String screenHeight;
    public String devicePixelRatio;
    public String osName;
    public String osVersion;
    public String deviceBrand;
    public String deviceModel;
}
