/*
 * Represents a query with no fields: every instance equals every other, hashCode returns one fixed
 * constant to match, and toString always prints limit and name as null.
 */
package im.getsocial.sdk.internal.model;

public final class THUsersQuery {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof THUsersQuery)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1174645723;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("THUsersQuery{");
        sb.append("limit=").append((Object) null);
        sb.append(", " + "name=").append((String) null);
        sb.append("}");
        return sb.toString();
    }
}
