/*
 * Handles touches on a compare control in two editor screens: the original image shows while a
 * finger is down, and the edited result comes back on release or cancel. The kind field picks the
 * screen when the listener is built, and onTouch then casts owner to that screen's activity, so
 * kind and owner must match. The restyle branch loads an image file into the zoom view from the
 * view model's current state. The sky wizard branch toggles a preview flag, the result view's
 * visibility and the compare button's pressed state, and logs an analytics event on press.
 */
package app.editor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import analytics.AnalyticsHub;

import app.remove.base.BaseActivity;

import com.otaliastudios.zoom.ZoomImageView;

import databinding.RestyleBinding;
import databinding.SkyWizardBinding;
import databinding.SkyWizardImageBinding;

import imageloader.ImageRequestRunner;
import imageloader.Loader;

import imagerequest.RequestSpec;

import images.BundleUtils;

import java.io.File;

import runtime.Checks;

import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;

public final class EditorTouchListener implements View.OnTouchListener {

    // 0 for the restyle screen, anything else for the sky wizard screen
    public final int kind;
    /**
     * onTouch casts this to RestyleActivity or SkyWizardActivity according to kind; an activity of
     * the other type throws a ClassCastException on the first touch.
     */
    public final BaseActivity owner;

    public EditorTouchListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int kind = this.kind;
        final BaseActivity owner = this.owner;
        switch (kind) {
            case 0: {
                final RestyleActivity this$0 = (RestyleActivity) owner;
                Checks.checkNotNullParameter(this$0, "this$0");
                Checks.checkNotNullExpressionValue(event, "motionEvent");
                // Masking with 255 (ACTION_MASK) strips the pointer index, which leaves 0 for
                // ACTION_DOWN, 1 for ACTION_UP and 3 for ACTION_CANCEL; other actions, such as
                // moves, change nothing.
                int actionMasked2 = event.getAction() & 255;
                if (actionMasked2 != 0) {
                    // released or cancelled: show the restyled image again
                    if (actionMasked2 == 1 || actionMasked2 == 3) {
                        RestyleBinding binding = this$0.binding;
                        Checks.checkNotNull(binding);
                        binding.vSnapPad.getEngine().c();
                        RestyleBinding binding2 = this$0.binding;
                        Checks.checkNotNull(binding2);
                        ZoomImageView vSnapPad = binding2.vSnapPad;
                        Checks.checkNotNullExpressionValue(vSnapPad, "binding.vSnapPad");
                        // The path is read from the view model's state at the moment of release,
                        // so whichever restyle result is current at that moment is what gets
                        // displayed.
                        File file = new File(((RestyleViewModel.RestyleUiState) this$0.getViewModel().state3.getValue()).restyledImagePath);
                        // A new loader is built from the activity's loader on every down and up
                        // event, and its request targets vSnapPad.
                        Loader.Builder f = BundleUtils.imageLoader(this$0).newBuilder();
                        f.configure();
                        ImageRequestRunner imageLoader = f.build();
                        RequestSpec.Builder c = new RequestSpec.Builder(vSnapPad.getContext());
                        c.data = file;
                        c.target(vSnapPad);
                        imageLoader.enqueue(c.build());
                    }
                } else {
                    // pressed: show the original image
                    RestyleBinding binding3 = this$0.binding;
                    Checks.checkNotNull(binding3);
                    binding3.vSnapPad.getEngine().c();
                    RestyleBinding binding4 = this$0.binding;
                    Checks.checkNotNull(binding4);
                    ZoomImageView vSnapPad2 = binding4.vSnapPad;
                    Checks.checkNotNullExpressionValue(vSnapPad2, "binding.vSnapPad");
                    File file2 = new File(((RestyleViewModel.RestyleUiState) this$0.getViewModel().state3.getValue()).originalImagePath);
                    Loader.Builder f2 = BundleUtils.imageLoader(this$0).newBuilder();
                    f2.configure();
                    ImageRequestRunner imageLoader2 = f2.build();
                    RequestSpec.Builder c2 = new RequestSpec.Builder(vSnapPad2.getContext());
                    c2.data = file2;
                    c2.target(vSnapPad2);
                    imageLoader2.enqueue(c2.build());
                }
                // Returning true consumes the gesture, so the later up and cancel events keep
                // coming to this listener.
                return true;
            }
            default: {
                final SkyWizardActivity this$02 = (SkyWizardActivity) owner;
                Checks.checkNotNullParameter(this$02, "this$0");
                int actionMasked4 = event.getAction() & 255;
                if (actionMasked4 != 0) {
                    if (actionMasked4 == 1 || actionMasked4 == 3) {
                        SkyWizardBinding binding5 = this$02.binding;
                        // binding stays null until the activity sets it, and this path then fails
                        // instead of touching any views.
                        if (binding5 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        SkyWizardImageBinding p1 = binding5.content.skyWizardLayout;
                        View skyWizardImageView = p1.skyWizardImageView;
                        Checks.checkNotNullExpressionValue(skyWizardImageView, "binding.skyWizardImageView");
                        // 0 is View.VISIBLE: the result view comes back and the preview stops
                        // showing the original, which undoes the down branch.
                        skyWizardImageView.setVisibility(0);
                        p1.previewView.setShowOriginalImage(false);
                        SkyWizardBinding binding6 = this$02.binding;
                        if (binding6 != null) {
                            binding6.compareButton.setPressed(false);
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                } else {
                    SkyWizardBinding binding7 = this$02.binding;
                    if (binding7 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    SkyWizardImageBinding p12 = binding7.content.skyWizardLayout;
                    View skyWizardImageView2 = p12.skyWizardImageView;
                    Checks.checkNotNullExpressionValue(skyWizardImageView2, "binding.skyWizardImageView");
                    // 8 is View.GONE: hiding the result view while the preview switches to the
                    // original shows the unedited photo for as long as the finger is down.
                    skyWizardImageView2.setVisibility(8);
                    p12.previewView.setShowOriginalImage(true);
                    SkyWizardBinding binding8 = this$02.binding;
                    if (binding8 != null) {
                        // The button is set to pressed by hand so it looks held for the whole
                        // touch, and the compare event is logged once per press, never on release.
                        binding8.compareButton.setPressed(true);
                        Bundle bundle = new Bundle();
                        AnalyticsHub.get().tracker.logEvent(null, "SKY_EDITOR_CLICK_COMPARE", bundle, false);
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return true;
            }
        }
    }
}
