package im.getsocial.sdk.internal.core;

/**
 * The platform wrapper (such as Unity) the SDK runs inside. A wrapper binds its own
 * implementation before the SDK starts; a native app binds none.
 */
public interface PlatformInfo {
}
