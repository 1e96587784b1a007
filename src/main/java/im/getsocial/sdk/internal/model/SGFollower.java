/*
 * Struct with no fields: every instance equals every other, hashCode returns the same constant for
 * all of them, and toString prints user and createdAt as null.
 */
package im.getsocial.sdk.internal.model;

public final class SGFollower {

    public SGFollower() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof SGFollower)) return false;
        return true;
    }



    public final int hashCode() {
        int r = 16777619;
        // The seed is mixed twice with 0, so the result never depends on the instance. This keeps
        // hashCode consistent with equals returning true for any two SGFollower objects.
        r ^= 0;
        r *= -2128831035;
        r ^= 0;
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SGFollower");
        sb.append("{");
        sb.append("user=");
        sb.append((Object)(null));
        sb.append(", ");
        sb.append("createdAt=");
        sb.append((Object)(null));
        sb.append("}");
        return sb.toString();
    }



}
