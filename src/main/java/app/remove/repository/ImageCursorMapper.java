/*
 * Turns the current row of a MediaStore image cursor into a GalleryImage of album name, content
 * Uri and date added, or null when reading the row throws. Each column is found by name and read
 * only when it is not null.
 */
package app.remove.repository;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import model.GalleryImage;
import di.k_2;

public final class ImageCursorMapper extends di.l_2 implements ci.l_2 {
    public final ImageRepository source;

    public ImageCursorMapper(ImageRepository imageRepository) {
        super(1);
        this.source = imageRepository;
    }

    @Override
    public final Object invoke(Object object) {
        Cursor cursor = (Cursor) object;
        k_2.f(cursor, "it");
        this.source.getClass();
        GalleryImage galleryImage = null;
        try {
            int albumIndex = cursor.getColumnIndex("bucket_display_name");
            String album;
            if (cursor.isNull(albumIndex)) {
                album = null;
            } else {
                album = cursor.getString(albumIndex);
            }
            // A missing album name becomes the empty string rather than null.
            if (album == null) {
                album = "";
            }
            int idIndex = cursor.getColumnIndex("_id");
            Long id;
            if (cursor.isNull(idIndex)) {
                id = null;
            } else {
                id = cursor.getLong(idIndex);
            }
            // A null id throws here; the catch below logs it and the row maps to null.
            id.getClass();
            long idValue = id;
            // Example: id 42 yields the external images content Uri with /42 appended.
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idValue);
            k_2.e(uri, "withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
            int dateIndex = cursor.getColumnIndex("date_added");
            Long dateAdded;
            if (cursor.isNull(dateIndex)) {
                dateAdded = null;
            } else {
                dateAdded = cursor.getLong(dateIndex);
            }
            // A null date_added falls back to 0.
            long date = dateAdded != null ? dateAdded.longValue() : 0L;
            galleryImage = new GalleryImage(album, uri, date);
        } catch (Exception exception) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("LogService");
            logger.e(exception, "Unable to getImage from cursor");
        }
        return galleryImage;
    }
}
