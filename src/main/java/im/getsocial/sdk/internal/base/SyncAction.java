package im.getsocial.sdk.internal.base;

/**
 * Marker of the SDK's synchronous steps, which run on the caller's thread.
 */
public interface SyncAction {
}
