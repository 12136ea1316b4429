/*
 * Coroutine body that publishes the file at a given path to the shared gallery and returns the
 * path it reports as saved. The file name is the last slash-separated part of the path; an mp4
 * extension in any letter case routes it to the video collection under Movies, and anything else
 * goes to the image collection under Pictures as image/jpg. On API 29 and above the bytes are
 * written through a pending MediaStore entry; below that the file is copied into a folder named
 * after the app on external storage and then registered. The source file is deleted at the end of
 * each path, except when the API 29 insert returns no Uri.
 */
package app.remove.repository;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.storage.FileSaver;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import di.k_2;
import e.b_2;

@DebugMetadata(c = "ixvelio.app.remove.repository.AnimeRepository$saveAnimeVideoToGallery$2", f = "AnimeRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveAnimeVideoToGalleryAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    // Supplies the FileSaver whose context and copy helper do the actual work.
    public final AnimeRepository repository;
    public final String filePath;

    public SaveAnimeVideoToGalleryAction(AnimeRepository repository, String str, Continuation<? super SaveAnimeVideoToGalleryAction> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.filePath = str;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveAnimeVideoToGalleryAction(this.repository, this.filePath, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Object> object2) {
        return ((SaveAnimeVideoToGalleryAction) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            b_2.v(object);
            FileSaver fileSaver = this.repository.fileSaver;
            fileSaver.getClass();
            String filePath = this.filePath;
            k_2.f(filePath, "filePath");
            // Example: "/data/cache/clip.MP4" gives fileName "clip.MP4"; a path ending in a slash
            // gives an empty name.
            String fileName = (String) CollectionsKt.last(StringsKt.split(filePath, new String[]{"/"}, false, 0));
            String extension = (String) CollectionsKt.lastOrNull(StringsKt.split(fileName, new String[]{"."}, false, 0));
            // areEqual against TRUE turns the nullable comparison into a plain boolean; a name
            // without a dot is compared whole, so a file named just "video" is treated as an
            // image.
            boolean isVideo = Intrinsics.areEqual(extension != null ? Boolean.valueOf(StringsKt.equals(extension, "mp4", true)) : null, Boolean.TRUE);
            Context context = fileSaver.context;
            String savedPath;
            if (isVideo) {
                String appName = context.getString(com.karumi.dexter.R.string.app_name);
                k_2.e(appName, "context.getString(R.string.app_name)");
                // MediaStore relative paths and the pending flag exist from API 29, so this branch
                // uses them instead of a raw file path.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "video/mp4");
                    // date_added is stored in seconds and datetaken in milliseconds, hence the
                    // division by 1000 only here.
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("relative_path", "Movies/".concat(appName));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("title", fileName);
                    values.put("_display_name", fileName);
                    // Marking the entry pending keeps it hidden from other apps until the bytes
                    // are written and the flag is cleared below.
                    values.put("is_pending", Boolean.TRUE);
                    Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    // A null Uri skips the copy and the delete, and the path below is returned
                    // either way.
                    if (uri != null) {
                        File file = new File(filePath);
                        OutputStream stream = context.getContentResolver().openOutputStream(uri);
                        if (stream != null) {
                            FileSaver.copyFile(stream, file);
                        }
                        // The stream is closed before is_pending is cleared, so all data is
                        // written before the entry becomes visible.
                        if (stream != null) {
                            stream.close();
                        }
                        // Reusing the same values with is_pending false means the update rewrites
                        // every column set above, not just the flag.
                        values.put("is_pending", Boolean.FALSE);
                        context.getContentResolver().update(uri, values, null, null);
                        try {
                            // Any throwable from deleting is passed to ResultKt.createFailure and
                            // the result is dropped, so a failed delete does not fail the save.
                            file.delete();
                        } catch (Throwable throwable) {
                            ResultKt.createFailure(throwable);
                        }
                    }
                    // The returned path is assembled from the relative path rather than read back
                    // from the provider.
                    savedPath = "/storage/emulated/0/Movies/" + appName + "/" + fileName;
                } else {
                    // Below API 29 the file goes into a folder named after the app at the top of
                    // external storage, created with any missing parent folders.
                    File directory = new File(Environment.getExternalStorageDirectory() + "/" + appName);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File sourceFile = new File(filePath);
                    File newFile = new File(directory, fileName);
                    // An existing file with the same name in that folder is truncated and
                    // overwritten.
                    FileOutputStream stream = new FileOutputStream(newFile);
                    FileSaver.copyFile(stream, sourceFile);
                    stream.close();
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "video/mp4");
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("title", fileName);
                    values.put("_display_name", fileName);
                    // Before API 29 the entry points at the copied file through the _data column
                    // instead of receiving its bytes through the resolver.
                    values.put("_data", newFile.getAbsolutePath());
                    context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        sourceFile.delete();
                    } catch (Throwable throwable) {
                        ResultKt.createFailure(throwable);
                    }
                    // Here the returned path is the real location of the copy.
                    savedPath = newFile.getAbsolutePath();
                    k_2.e(savedPath, "newFile.absolutePath");
                }
            } else {
                // The image branch mirrors the video one, using image/jpg, the images collection
                // and Pictures whatever the file's actual extension is.
                String appName = context.getString(com.karumi.dexter.R.string.app_name);
                k_2.e(appName, "context.getString(R.string.app_name)");
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "image/jpg");
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("relative_path", "Pictures/".concat(appName));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("title", fileName);
                    values.put("_display_name", fileName);
                    values.put("is_pending", Boolean.TRUE);
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        OutputStream stream = context.getContentResolver().openOutputStream(uri);
                        File file = new File(filePath);
                        if (stream != null) {
                            FileSaver.copyFile(stream, file);
                        }
                        if (stream != null) {
                            stream.close();
                        }
                        values.put("is_pending", Boolean.FALSE);
                        context.getContentResolver().update(uri, values, null, null);
                        try {
                            new File(filePath).delete();
                        } catch (Throwable throwable) {
                            ResultKt.createFailure(throwable);
                        }
                    }
                    savedPath = "/storage/emulated/0/Pictures/" + appName + "/" + fileName;
                } else {
                    File directory = new File(Environment.getExternalStorageDirectory() + "/" + appName);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File sourceFile = new File(filePath);
                    File newFile = new File(directory, fileName);
                    FileOutputStream stream = new FileOutputStream(newFile);
                    FileSaver.copyFile(stream, sourceFile);
                    stream.close();
                    // This entry sets only the type, the two dates and the file path, with no
                    // title or display name.
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "image/jpg");
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("_data", newFile.getAbsolutePath());
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        sourceFile.delete();
                    } catch (Throwable throwable) {
                        ResultKt.createFailure(throwable);
                    }
                    savedPath = newFile.getAbsolutePath();
                    k_2.e(savedPath, "newFile.absolutePath");
                }
            }
            return savedPath;
        } catch (Throwable thrown) {
            // Checked exceptions from the streams, such as a FileNotFoundException, leave through
            // sneakyThrow because invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since
        // nothing is ever returned.
        throw (T) thrown;
    }
}
