package im.getsocial.sdk.internal;

/**
 * A piece of work that produces a value when called, e.g. a remote call or a validation rule.
 */
public interface Checkable<T> {

    T call();
}
