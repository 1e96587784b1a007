/*
 * Has no members; the private constructor blocks instantiation.
 */
package im.getsocial.sdk.internal.model;

public final class Utils {

    private Utils() {
    }
}
