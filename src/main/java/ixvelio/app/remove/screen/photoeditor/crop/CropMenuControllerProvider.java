/*
 * A Kotlin zero-argument function that creates a new CropMenuEpoxyController for the stored
 * context each time invoke is called.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropMenuControllerProvider extends Lambda implements Function0 {
    public final Context context;

    public CropMenuControllerProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new CropMenuEpoxyController(this.context);
    }
}
