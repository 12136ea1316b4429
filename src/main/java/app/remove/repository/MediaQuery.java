/*
 * Runs a ContentResolver query with a projection and a Bundle of query arguments, passing no
 * cancellation signal, and returns the resulting cursor.
 */
package app.remove.repository;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class MediaQuery {
    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] stringArray, Bundle bundle) {
        return contentResolver.query(uri, stringArray, bundle, null);
    }
}
