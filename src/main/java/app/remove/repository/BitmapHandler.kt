/*
 * Every method works through files in the cache folder or through MediaStore. The context is read
 * from the application instance on each use, so the handler keeps no state and the companion's
 * helpers can build a fresh handler per call with the same result. Reading goes through open,
 * which picks a file stream or the content resolver by URI scheme. Resizing decodes at a
 * power-of-two sample, turns the image upright by EXIF, then scales it exactly. Writing encodes at
 * QUALITY. Most methods turn failure into null or false, but loadBitmap, fileFromPath and
 * saveToGallery throw.
 */
package app.remove.repository

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import app.remove.save.SaveResult
import gesture.SnapTransformInfo
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The app's image files and bitmap work (a Koin single). Files live in the cache folder images/:
 * the picked image resized for the open tool (the processing image, tempInputFile), the picked
 * image at full size (tempOutputPath), and the temporary images tools save. Saved pictures go to
 * the gallery through MediaStore, in Pictures/<app name>.
 */
class BitmapHandler {
    /**
     * Read from the application instance on every access; nothing is stored in the handler.
     */
    val context: Context
        get() = IxveLioApplication.instance

    // ---- files ------------------------------------------------------------------------------

    /** The folder of the app's temporary images, ending in a separator. */
    fun tempDirectory(): String {
        // mkdirs on each call makes sure the folder exists before any caller writes into it; a
        // folder that already exists is left as it is.
        val dir = File(context.cacheDir, "images")
        dir.mkdirs()
        return dir.path + File.separator
    }

    /** tempDirectory under the name the sky step reads it by. */
    fun cachePath(): String = tempDirectory()

    /** The processing image: the picked image resized for the open tool. */
    fun tempInputFile(): File = File(tempDirectory() + "processing_image.jpg")

    /** The path of the processing image, the image the open tool starts from. */
    fun getImageSource(): String = tempInputFile().path

    /** getImageSource, under the restore and editor screens' names; inputImage is tempInputFile. */
    fun defaultImage(): String = getImageSource()
    fun getProcessingBitmapFilePath(): String = getImageSource()
    fun inputImage(): File = tempInputFile()

    /** The picked image at full size, kept for a full-quality save. */
    fun tempOutputPath(): String = tempDirectory() + "original_image.jpg"

    /** Deletes the temporary images tools saved; the processing and full-size images stay. */
    fun clear() {
        // Files are compared by name only, since they all sit in one folder. The saved_image copy
        // from saveToGallery is deleted like any other tool output.
        val keep = setOf(tempInputFile().name, File(tempOutputPath()).name)
        // listFiles gives null when the folder can't be listed, and then nothing is deleted.
        File(tempDirectory()).listFiles()?.forEach { if (it.name !in keep) it.delete() }
    }

    // ---- reading ----------------------------------------------------------------------------

    /** Width and height of an image as shown (EXIF rotation applied), or null when unreadable. */
    fun imageBounds(uri: Uri?): Pair<Int, Int>? {
        if (uri == null) return null
        return try {
            // inJustDecodeBounds reads only the header. decodeStream returns null but fills
            // outWidth and outHeight, so no pixels are allocated.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open(uri).use { BitmapFactory.decodeStream(it, null, options) }
            // A stream that is not an image leaves no positive size, and that ends here as null.
            if (options.outWidth <= 0 || options.outHeight <= 0) return null
            val rotation = rotationOf(uri)
            // A rotation of 90 or 270 swaps the sides. Example: a 4000x3000 image tagged 90 is
            // reported as 3000x4000, the way it is shown.
            if (rotation == 90 || rotation == 270) options.outHeight to options.outWidth
            else options.outWidth to options.outHeight
        } catch (e: Exception) {
            // Any failure, such as a missing file or a refused permission, becomes null rather
            // than an exception.
            null
        }
    }

    /**
     * Decodes an image given as a file path, a file:, content: or http(s): URI, a data: URI or
     * plain base64 text. Throws when it can't be read.
     */
    fun loadBitmap(source: String): Bitmap {
        // The order of the checks matters. data: is tested first and plain base64 last, so a
        // string that names an existing file is never decoded as base64.
        val bytes = when {
            // Only the text after the first comma is decoded; the media-type header before it is
            // dropped.
            source.startsWith("data:") -> Base64.decode(source.substringAfter(","), Base64.DEFAULT)
            source.startsWith("http://") || source.startsWith("https://") ->
                URL(source).openStream().use { it.readBytes() }
            source.startsWith("file:") || source.startsWith("content:") ->
                open(Uri.parse(source)).use { it.readBytes() }
            File(source).isFile -> File(source).readBytes()
            else -> Base64.decode(source, Base64.DEFAULT)
        }
        // decodeByteArray gives null for bytes that are not an image. The message keeps only the
        // first 80 characters, which keeps a long base64 source out of it.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("Not an image: ${source.take(80)}")
    }

    // ---- resizing ---------------------------------------------------------------------------

    /** Writes the image at input, longest side at most maxSize, to output as JPEG. */
    fun processToFile(input: Uri, maxSize: Int, output: File): Boolean =
        compressTo(input, maxSize, output, Bitmap.CompressFormat.JPEG, true)

    /** processToFile for the anime tool's input. */
    fun processForAnime(input: Uri, maxSize: Int, output: File): Boolean = processToFile(input, maxSize, output)

    /**
     * Writes the image at input upright (EXIF rotation applied), its longest side at most
     * maxSize, to output in the given format. True when written. With recycle the decoded
     * bitmaps are freed at once.
     */
    fun compressTo(
        input: Uri,
        maxSize: Int,
        output: File,
        format: Bitmap.CompressFormat,
        recycle: Boolean
    ): Boolean {
        return try {
            val bounds = imageBounds(input) ?: return false
            // Decode at the smallest power-of-two step that still covers maxSize.
            var sample = 1
            // Example: for a 4000x3000 image and maxSize 1920, 4000/2 = 2000 is still at least
            // 1920, so sample becomes 2. Then 4000/4 = 1000 is below 1920, so the loop stops, and
            // the decode is about 2000x1500 before the exact scale. With maxSize Int.MAX_VALUE the
            // loop never runs.
            while (max(bounds.first, bounds.second) / (sample * 2) >= maxSize) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val decoded = open(input).use { BitmapFactory.decodeStream(it, null, options) } ?: return false
            // rotate hands back the same bitmap when the EXIF rotation is 0.
            val upright = rotate(decoded, rotationOf(input))
            // scaleToDimension gives null only for a maxSize of 0 or less, and then the upright
            // bitmap is written unscaled.
            val scaled = scaleToDimension(upright, maxSize) ?: upright
            output.parentFile?.mkdirs()
            // compress returning false becomes the method's result, and the file it was writing
            // stays on disk either way.
            val written = FileOutputStream(output).use { scaled.compress(format, QUALITY, it) }
            if (recycle) {
                // Each bitmap is recycled exactly once. decoded is freed only if it did not pass
                // through unchanged as scaled. upright is freed only if rotation made a new bitmap
                // that scaling then replaced. With no rotation and no scaling all three are one
                // object, recycled once as scaled.
                if (decoded !== scaled) decoded.recycle()
                if (upright !== decoded && upright !== scaled) upright.recycle()
                scaled.recycle()
            }
            written
        } catch (e: Exception) {
            // Only Exception is caught; an OutOfMemoryError from a large decode still propagates.
            false
        }
    }

    /** The bitmap scaled so that its longest side is at most maxDimension (never enlarged). */
    fun scaleToDimension(bitmap: Bitmap, maxDimension: Int): Bitmap? {
        if (maxDimension <= 0) return null
        val longest = max(bitmap.width, bitmap.height)
        // The same object comes back when no scaling is needed, and compressTo relies on that
        // identity when it recycles.
        if (longest <= maxDimension) return bitmap
        // Example: 4000x3000 with a maximum of 1920 gives ratio 0.48 and a size of 1920x1440.
        // coerceAtLeast keeps a very thin side from rounding to 0 pixels.
        val ratio = maxDimension.toFloat() / longest
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * ratio).roundToInt().coerceAtLeast(1),
            (bitmap.height * ratio).roundToInt().coerceAtLeast(1),
            true
        )
    }

    /**
     * The middle of src cut to the target's aspect ratio and scaled to targetWidth x
     * targetHeight; with a quality (1-100) it goes through JPEG at that quality. Null on failure.
     */
    fun cropBitmap(src: Bitmap, targetWidth: Int, targetHeight: Int, quality: Int?): Bitmap? {
        return try {
            val targetRatio = targetWidth.toFloat() / targetHeight
            var width = src.width
            // The crop starts from the full width. If the height that ratio needs is taller than
            // the source, it is built from the full height instead.
            var height = (width / targetRatio).roundToInt()
            if (height > src.height) {
                height = src.height
                width = (height * targetRatio).roundToInt()
            }
            // Example: a 1000x500 source and a 300x300 target give ratio 1. Height 1000 is too
            // tall, so the cut is 500x500 at x = 250, y = 0, then scaled to 300x300.
            val cut = Bitmap.createBitmap(src, (src.width - width) / 2, (src.height - height) / 2, width, height)
            val scaled = Bitmap.createScaledBitmap(cut, targetWidth, targetHeight, true)
            if (quality == null) return scaled
            // The JPEG round trip drops any transparency. If the re-decode gives null, null is
            // returned.
            val bytes = java.io.ByteArrayOutputStream().also { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                .toByteArray()
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A background for an originalFrameWidth x originalFrameHeight frame: srcBitmap placed as the
     * user moved it (backgroundOptions: its content size, then scale and rotation about its
     * centre and translation, in frame pixels). Null on failure.
     */
    fun transformBitmap(
        srcBitmap: Bitmap,
        originalFrameWidth: Int,
        originalFrameHeight: Int,
        backgroundOptions: SnapTransformInfo
    ): Bitmap? {
        return try {
            // The result starts fully transparent, so frame areas the moved image doesn't cover
            // stay transparent.
            val result = Bitmap.createBitmap(originalFrameWidth, originalFrameHeight, Bitmap.Config.ARGB_8888)
            // A content size of 0 or less falls back to the whole frame.
            val contentWidth = if (backgroundOptions.contentWidth > 0f) backgroundOptions.contentWidth else originalFrameWidth.toFloat()
            val contentHeight = if (backgroundOptions.contentHeight > 0f) backgroundOptions.contentHeight else originalFrameHeight.toFloat()
            val matrix = Matrix()
            // Each post call applies after the ones before it. The source is first stretched to
            // the content size, for example a 500x500 bitmap in 1000x1000 content by 2. Then the
            // user's scale and rotation turn about the content centre.
            matrix.postScale(contentWidth / srcBitmap.width, contentHeight / srcBitmap.height)
            matrix.postScale(backgroundOptions.scale, backgroundOptions.scale, contentWidth / 2f, contentHeight / 2f)
            matrix.postRotate(backgroundOptions.rotation, contentWidth / 2f, contentHeight / 2f)
            // Translation comes last, so it moves the image in frame pixels, unaffected by the
            // rotation.
            matrix.postTranslate(backgroundOptions.translateX, backgroundOptions.translateY)
            Canvas(result).drawBitmap(srcBitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            result
        } catch (e: Exception) {
            null
        }
    }

    // ---- writing ----------------------------------------------------------------------------

    /** Saves the bitmap as name (plus the format's extension) in the temporary folder; its path, or null. */
    @JvmOverloads
    fun saveBitmap(
        bitmap: Bitmap,
        name: String = "image_${System.currentTimeMillis()}",
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
    ): String? {
        return try {
            // The format's extension is added to the name, and an existing file of the same name
            // is overwritten.
            val file = File(tempDirectory() + name + extension(format))
            // The return inside use leaves the whole method with null, and use still closes the
            // stream. A partly written file may stay behind.
            FileOutputStream(file).use { if (!bitmap.compress(format, QUALITY, it)) return null }
            file.path
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The image at path as a local file: the file itself, or, for a URL or content URI, a copy
     * downloaded to name in the temporary folder.
     */
    fun fileFromPath(path: String, name: String): File {
        val local = File(path)
        // An existing local file is used as it is and nothing is copied.
        if (local.isFile) return local
        val copy = File(tempDirectory() + name)
        // Anything that is not http(s) goes through open. A file: URI whose text is not itself a
        // file path is opened there by its path.
        val stream: InputStream = if (path.startsWith("http://") || path.startsWith("https://")) {
            URL(path).openStream()
        } else {
            open(Uri.parse(path))
        }
        // The copy overwrites any earlier file of that name. Read and write errors are not caught
        // and reach the caller.
        stream.use { input -> FileOutputStream(copy).use { input.copyTo(it) } }
        return copy
    }

    /**
     * Saves the bitmap to the gallery (MediaStore, Pictures/<app name>) as title_<time>, and a copy
     * in the temporary folder for the next tool. Throws when the gallery can't take it.
     */
    @JvmOverloads
    fun saveToGallery(
        bitmap: Bitmap,
        title: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        recycle: Boolean = false
    ): SaveResult {
        val resolver = context.contentResolver
        // Example: title restyle saved as JPEG becomes restyle_ followed by the current
        // milliseconds and .jpg.
        val fileName = "${title}_${System.currentTimeMillis()}${extension(format)}"
        val appName = context.getString(R.string.app_name)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType(format))
            // From Android Q on, IS_PENDING 1 hides the new entry from other apps until the write
            // finishes and it is cleared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + appName)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            } else {
                // Before Q the item's file path is given directly, so its folder must exist before
                // the stream is opened.
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName)
                dir.mkdirs()
                @Suppress("DEPRECATION")
                put(MediaStore.Images.Media.DATA, File(dir, fileName).path)
            }
        }
        // When insert gives null, the method throws before anything is written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("The gallery did not take $fileName")
        try {
            val stream = resolver.openOutputStream(uri) ?: throw IllegalStateException("Cannot write $uri")
            stream.use { if (!bitmap.compress(format, QUALITY, it)) throw IllegalStateException("Cannot encode $fileName") }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
            }
        } catch (e: Exception) {
            // Deleting the entry keeps a half-written, empty item out of the gallery; the rethrow
            // still reports the failure to the caller.
            resolver.delete(uri, null, null)
            throw e
        }
        // The copy is written only after the gallery save succeeds. Its fixed name means each save
        // replaces the last copy, and if the copy fails the result just has a null second uri.
        val copy = saveBitmap(bitmap, "saved_image", format)
        // Recycling comes after the copy, because the copy still needs the pixels.
        if (recycle) bitmap.recycle()
        return SaveResult(uri, copy?.let { Uri.fromFile(File(it)) })
    }

    // ---- helpers ----------------------------------------------------------------------------

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: "").inputStream()
        else context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("Cannot open $uri")

    /**
     * Any failure to read EXIF counts as 0, so such an image is treated as already upright.
     */
    private fun rotationOf(uri: Uri): Int = try {
        open(uri).use { ExifInterface(it).rotationDegrees }
    } catch (e: Exception) {
        0
    }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // A turn of 90 or 270 swaps width and height; filtering smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The else branch covers WEBP and its lossy and lossless variants.
     */
    private fun extension(format: Bitmap.CompressFormat): String = when (format) {
        Bitmap.CompressFormat.PNG -> ".png"
        Bitmap.CompressFormat.JPEG -> ".jpg"
        else -> ".webp"
    }

    private fun mimeType(format: Bitmap.CompressFormat): String = when (format) {
        Bitmap.CompressFormat.PNG -> "image/png"
        Bitmap.CompressFormat.JPEG -> "image/jpeg"
        else -> "image/webp"
    }

    // The names some screens call these by.
    fun getDefaultImageFile(): File = tempInputFile()
    fun fallbackInputFile(): File = tempInputFile()
    fun getImageSize(uri: Uri?): Pair<Int, Int>? = imageBounds(uri)
    /**
     * A plain path is wrapped as a file: URI, so it gets the same open and EXIF handling as a
     * picked image.
     */
    fun imageSize(path: String): Pair<Int, Int>? = imageBounds(Uri.fromFile(File(path)))
    fun fetchMaskBitmap(source: String): Bitmap = loadBitmap(source)
    fun decodeFile(path: String): Bitmap = loadBitmap(path)
    fun getBitmapFromPath(path: String): Bitmap = loadBitmap(path)

    companion object {
        // Used for JPEG and WEBP writes. PNG is lossless and ignores it.
        private const val QUALITY = 95

        /** loadBitmap, for the restyle save. */
        @JvmStatic
        fun decodeBitmap(path: String): Bitmap = BitmapHandler().loadBitmap(path)

        /** handler.saveToGallery with the default format, for the anime result save; the last two are unused. */
        @JvmStatic
        fun saveToGallery(handler: BitmapHandler, bitmap: Bitmap, title: String, unused: Any?, mask: Int): SaveResult =
            handler.saveToGallery(bitmap, title)

        /** The image's width and height (imageBounds), for the saved-image dialog. */
        fun getImageSize(uri: Uri?): Pair<Int, Int>? = BitmapHandler().imageBounds(uri)

        /** The full-size picked image's path (tempOutputPath), for the remove-objects save. */
        @JvmStatic
        fun imagePath(): String = BitmapHandler().tempOutputPath()

        /** loadBitmap, for the remove-objects save. */
        @JvmStatic
        fun readImage(path: String): Bitmap = BitmapHandler().loadBitmap(path)

        /** scaleToDimension, for the remove-objects save. */
        @JvmStatic
        fun scaleImage(bitmap: Bitmap, maxDimension: Int): Bitmap? = BitmapHandler().scaleToDimension(bitmap, maxDimension)

        /** The application context the handler works in. */
        @JvmStatic
        fun appContext(): Context = BitmapHandler().context

        /** saveBitmap (a temporary file), for the remove-background steps. */
        @JvmStatic
        fun saveToTempFile(bitmap: Bitmap, name: String, format: Bitmap.CompressFormat) =
            BitmapHandler().saveBitmap(bitmap, name, format)

        /** The processing image's path (getImageSource), for the object scan. */
        fun getOriginalImage(): String = BitmapHandler().getImageSource()

        /** loadBitmap, for the object scan. */
        fun getBitmap(path: String): Bitmap = BitmapHandler().loadBitmap(path)

        /** saveToGallery, for the remove-objects save. */
        @JvmStatic
        fun saveBitmap(bitmap: Bitmap, title: String, format: Bitmap.CompressFormat, recycle: Boolean): SaveResult =
            BitmapHandler().saveToGallery(bitmap, title, format, recycle)
    }
}
