package im.getsocial.sdk.internal.config;

/**
 * Operating system the SDK runs on.
 */
public enum Platform {
    ANDROID
}
