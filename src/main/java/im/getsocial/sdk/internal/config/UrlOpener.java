package im.getsocial.sdk.internal.config;

import im.getsocial.sdk.internal.errors.InviteException;

/**
 * Opens a URL in the app that handles it (a browser, or the app of a share link).
 */
public interface UrlOpener {

    /**
     * @throws InviteException when the URL is missing or no app can open it
     */
    void openUrl(String url) throws InviteException;
}
