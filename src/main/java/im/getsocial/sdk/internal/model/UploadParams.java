/*
 * Struct with no fields: equals treats all instances as equal, hashCode returns one constant for
 * all of them, and toString prints four labels, ids, purpose, appId and typ, each with null.
 */
package im.getsocial.sdk.internal.model;

public final class UploadParams {

    public UploadParams() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof UploadParams)) return false;
        return true;
    }



    public final int hashCode() {
        int r = 16777619;
        // Four rounds of mixing in 0 give the same value for every instance, which matches equals.
        r ^= 0;
        r *= -2128831035;
        r ^= 0;
        r *= -2128831035;
        r ^= 0;
        r *= -2128831035;
        r ^= 0;
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed name differs from the class name, so logs show THUploadParams.
        sb.append("THUploadParams");
        sb.append("{");
        sb.append("ids=");
        sb.append((Object)(null));
        sb.append(", ");
        sb.append("purpose=");
        sb.append((Object)(null));
        sb.append(", ");
        sb.append("appId=");
        sb.append((String)(null));
        sb.append(", ");
        sb.append("typ=");
        sb.append((Object)(null));
        sb.append("}");
        return sb.toString();
    }



}
