package im.getsocial.sdk.internal.base;

/**
 * Marker of the SDK's asynchronous actions (BaseAsyncAction and its subclasses).
 */
public interface Action {
}
