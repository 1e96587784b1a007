package im.getsocial.sdk.invites.internal.model;

/**
 * Invite link created by the server: the referral URL and the token it carries.
 */
public final class InviteUrl {
    private final String url;
    private final String token;

    public InviteUrl(String url, String token) {
        this.url = url;
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
