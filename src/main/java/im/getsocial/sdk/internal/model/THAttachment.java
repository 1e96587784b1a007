/*
 * Value type for an attachment with no stored state: every instance equals every other, hashes to
 * one constant, and prints its three URL fields as null.
 */
package im.getsocial.sdk.internal.model;

public final class THAttachment {

    @Override
    public final boolean equals(Object other) {
        return this == other || !(other == null || !(other instanceof THAttachment));
    }

    @Override
    public final int hashCode() {
        return 1210879623;
    }

    @Override
    public final String toString() {
        return "THAttachment{imageUrl=" + null + ", videoUrl=" + null + ", gifUrl=" + null + "}";
    }
}
