package im.getsocial.sdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Starts the SDK when the app process starts: the system creates the providers of the manifest
 * before Application.onCreate, and this one attaches the SDK to the application. It holds no
 * data; every query or change is refused.
 */
public final class GetSocialInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        GetSocial.attach((Application) getContext().getApplicationContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("GetSocialInitProvider holds no data");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("GetSocialInitProvider holds no data");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("GetSocialInitProvider holds no data");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("GetSocialInitProvider holds no data");
    }
}
