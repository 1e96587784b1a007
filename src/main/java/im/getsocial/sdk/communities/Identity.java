package im.getsocial.sdk.communities;

/**
 * An identity of a user at an auth provider: the provider id, the user's id there and the access
 * token that proves it. Create one with a factory method.
 */
public final class Identity {
    private final String providerId;
    private final String providerUserId;
    private final String accessToken;

    private Identity(String providerId, String providerUserId, String accessToken) {
        this.providerId = providerId;
        this.providerUserId = providerUserId;
        this.accessToken = accessToken;
    }

    /**
     * Identity of a custom auth provider, e.g. the app's own user system.
     */
    public static Identity createCustomIdentity(String providerId, String providerUserId, String accessToken) {
        return new Identity(providerId, providerUserId, accessToken);
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderUserId() {
        return providerUserId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Identity)) {
            return false;
        }
        Identity other = (Identity) o;
        return eq(providerId, other.providerId) && eq(providerUserId, other.providerUserId) && eq(accessToken, other.accessToken);
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int result = providerId == null ? 0 : providerId.hashCode();
        result = 31 * result + (providerUserId == null ? 0 : providerUserId.hashCode());
        return 31 * result + (accessToken == null ? 0 : accessToken.hashCode());
    }

    @Override
    public String toString() {
        return "Identity{providerId='" + providerId + "', providerUserId='" + providerUserId + "'}";
    }
}
