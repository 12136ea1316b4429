// Stand-in for the device's OpenGL under the cropper (a Robolectric shadow, listed in
// app/src/test/resources/robolectric.properties): the largest texture size, which the cropper asks
// EGL for, is a fixed size that phones have. The cropper's own decoding and cropping run as they are.
package stubs.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
public class ShadowCropperBitmapUtils {

    @Implementation
    protected int getMaxTextureSize() {
        return 4096;
    }
}
