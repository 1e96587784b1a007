/*
 * Turns a URL into a view intent and starts it from the injected Context. Both a null or empty URL
 * and a device with no app to handle the intent surface as InviteException.
 */
package im.getsocial.sdk.internal.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.getsocial.sdk.internal.config.UrlOpener;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.errors.InviteException;

/**
 * Opens URLs with an ACTION_VIEW intent started from the application context.
 */
public final class UrlOpenerImpl implements UrlOpener {

    private final Context context;

    @Inject
    public UrlOpenerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void openUrl(String url) throws InviteException {
        if (url == null || url.isEmpty()) {
            throw new InviteException("No URL to open");
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A Context that is not an Activity can only start an activity in a new task, and without
        // this flag startActivity fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new InviteException("No app can open " + url, e);
        }
    }
}
