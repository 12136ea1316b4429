// Stand-in for the device's OpenGL under GPUImage (a Robolectric shadow, listed in
// app/src/test/resources/robolectric.properties): the renderer is not rebuilt, so the off-screen
// render hands back the image it was given, unfiltered. The filter objects stay the app's own.
package stubs.host;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;

@Implements(value = GPUImage.class, isInAndroidSdk = false)
public class ShadowGPUImage {

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (recycle) bitmap.recycle();
        return copy;
    }
}
