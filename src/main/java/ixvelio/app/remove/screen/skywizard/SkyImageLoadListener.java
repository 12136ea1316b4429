/*
 * Coil Target that shows a loaded sky image in the editor's image view and reports loading through
 * a boolean callback. onStart reports true, and both onSuccess and onError report false. Only a
 * successful load replaces the shown drawable and fires the image-loaded callback.
 */
package ixvelio.app.remove.screen.skywizard;

import android.graphics.drawable.Drawable;

import coil.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkyImageLoadListener implements Target {

    public final SkyWizardEditorView view;
    public final Function1<Boolean, Unit> loadingCallback;
    public final Function1<Drawable, Unit> imageLoadedCallback;

    public SkyImageLoadListener(SkyWizardEditorView skyWizardEditorView, SkyLoadingStateCallback loadingCallback, SkyImageDrawableCallback imageLoadedCallback) {
        this.view = skyWizardEditorView;
        this.loadingCallback = loadingCallback;
        this.imageLoadedCallback = imageLoadedCallback;
    }

    public final Drawable getDrawable() {
        return this.view.binding.imageView.getDrawable();
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // The drawable is installed before the callback runs, and loading is reported false only
        // after the callback returns.
        this.view.binding.imageView.setImageDrawable(drawable);
        this.imageLoadedCallback.invoke(drawable);
        this.loadingCallback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onStart(Drawable drawable) {
        this.loadingCallback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onError(Drawable drawable) {
        // The error drawable is ignored, so the previous image stays on screen.
        this.loadingCallback.invoke(Boolean.FALSE);
    }
}
