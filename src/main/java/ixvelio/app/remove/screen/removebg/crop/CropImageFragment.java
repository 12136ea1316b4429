package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;

import analytics.AnalyticsHub;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.tk0;
import com.google.android.material.button.MaterialButton;

import databinding.CropImageBinding;

import app.dialogs.DialogButtonClickListener;

import app.ui.util.ActivityExtKt;

import functions.Function0;

import java.io.File;

import jvm.Intrinsics;
import jvm.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.model.RemoveBackgroundViewModel;

import ixvelio.app.remove.R;

import stdlib.Lazy;
import stdlib.Pair;
import stdlib.SynchronizedLazyImpl;

import app.remove.repository.BitmapHandler;

import app.remove.ui.NavClickHandler;

import viewbinding.ViewBindingKt;

import viewmodels.ViewModelResolver;

/**
 * Crop step of background removal; offers free, original and fixed ratio presets over the source
 * image.
 */
public final class CropImageFragment extends Fragment {
    public CropImageBinding binding;
    public final Lazy viewModel$delegate;
    public final Lazy parentViewModel$delegate;
    public final NavArgsLazy args;
    public final SynchronizedLazyImpl controller$delegate;

    public CropImageFragment() {
        this.viewModel$delegate = tk0.g(
                1,
                new Function0() {
                    @Override
                    public Object invoke() {
                        return ViewModelResolver.resolve(CropImageFragment.this, null,
                                Reflection.getOrCreateKotlinClass(CropViewModel.class),
                                (String) null);
                    }
                });
        this.parentViewModel$delegate = tk0.g(3, new Function0() {

            @Override
            public Object invoke() {
                return k1_2.b(CropImageFragment.this, null,
                        Reflection.getOrCreateKotlinClass(RemoveBackgroundViewModel.class),
                        (String) null);
            }
        });

        // Arguments are read on first use; a fragment with no argument bundle throws
        // IllegalStateException naming the fragment.
        this.args = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(CropImageArgs.class),
                new Function0() {

                    @Override
                    public Object invoke() {
                        Bundle arguments = CropImageFragment.this.h;
                        if (arguments == null) {
                            throw new IllegalStateException(
                                    androidx.fragment.app.n.d("Fragment ", CropImageFragment.this, " has null arguments"));
                        } else {
                            return arguments;
                        }
                    }
                });

        // One controller per fragment, built on first use and reused across view recreations.
        this.controller$delegate = tk0.h(
                new Function0() {
                    @Override
                    public Object invoke() {
                        return new RatioEpoxyController();
                    }
                });
    }

    @Override
    public final void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);

        CropViewModel viewModel = getViewModel();
        String bitmapPath = ((CropImageArgs) this.args.getValue()).bitmapPath();
        Intrinsics.checkNotNullExpressionValue(bitmapPath, "args.bitmapPath");
        String maskPath = ((CropImageArgs) this.args.getValue()).maskPath();
        Intrinsics.checkNotNullExpressionValue(maskPath, "args.maskPath");
        // Both paths are copied into the view model before any image is shown or any ratio is
        // applied.
        viewModel.maskPath = maskPath;
        viewModel.bitmapPath = bitmapPath;

        // Show the source image until another image is set.
        MutableStateFlow imageUri = viewModel.imageUri;
        // Only an unset Uri is replaced, so an image already held by the view model is kept when
        // this runs again.
        if (imageUri.getValue() == null) {
            Object currentUri;
            do {
                currentUri = imageUri.getValue();
            } while (!imageUri.compareAndSet(currentUri, Uri.fromFile(new File(bitmapPath))));
        }

        Bundle bundle = new Bundle();
        AnalyticsHub.getAnalytics().a.b(null, "REMOVEBG_RESULT_CROP_LAUNCH", bundle, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_crop, container, false);
        // viewId is updated before each lookup, so the exception below names the first view
        // missing from the layout.
        int viewId = R.id.back;
        ImageButton back = (ImageButton) ViewBindingKt.findChildViewById(R.id.back, root);

        if (back != null) {
            viewId = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindingKt.findChildViewById(R.id.bottom_layout, root);

            if (bottomLayout != null) {
                viewId = R.id.crop_image_view;
                CropImageView cropImageView = (CropImageView) ViewBindingKt.findChildViewById(R.id.crop_image_view, root);

                if (cropImageView != null) {
                    viewId = R.id.done;
                    MaterialButton done = (MaterialButton) ViewBindingKt.findChildViewById(R.id.done, root);

                    if (done != null) {
                        viewId = R.id.rv_shapes;
                        EpoxyRecyclerView rvShapes = (EpoxyRecyclerView) ViewBindingKt.findChildViewById(R.id.rv_shapes, root);

                        if (rvShapes != null) {
                            viewId = R.id.title;
                            TextView title = (TextView) ViewBindingKt.findChildViewById(R.id.title, root);

                            if (title != null) {
                                viewId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindingKt.findChildViewById(R.id.toolbar, root);

                                if (toolbar != null) {
                                    this.binding = new CropImageBinding((ConstraintLayout) root, back, bottomLayout,
                                            cropImageView, done, rvShapes, title, toolbar);
                                    ConstraintLayout rootLayout = this.binding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(rootLayout, "inflate(inflater, contai\u2026ding = it }\n        .root");
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }

        final String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void I() {
        super.I();
        // Cleared when the view is destroyed; binding is only valid between onCreateView and this
        // call.
        this.binding = null;
    }

    @Override
    public final void S(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        final CropImageBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        ImageButton backButton = (ImageButton) binding.back;

        backButton.setOnClickListener(new NavClickHandler(this, 6));

        RatioEpoxyController controller = (RatioEpoxyController) this.controller$delegate.getValue();
        // Callbacks are set before the controller is attached to the list.
        controller.setCallbacks(new RatioClickListener(this));

        ((RatioEpoxyController) this.controller$delegate.getValue()).setSelectedRatio(Ratio.Free.INSTANCE);
        applyRatio(Ratio.Free.INSTANCE);

        Intrinsics.checkNotNull(binding);

        EpoxyRecyclerView shapesRecycler = (EpoxyRecyclerView) binding.rvShapes;
        shapesRecycler.setItemSpacingDp(8);
        shapesRecycler.setController((RatioEpoxyController) this.controller$delegate.getValue());

        Intrinsics.checkNotNull(binding);

        MaterialButton done = (MaterialButton) binding.done;
        done.setOnClickListener(new DialogButtonClickListener(this, 6));

        // Each collector restarts whenever the fragment reaches STARTED and stops when it drops
        // below that.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(
                this, new ImageUriCollector(this, null));

        ActivityExtKt.launchAndRepeatOnLifecycleStarted(
                this, new CropStateCollector(this, null));

        ActivityExtKt.launchAndRepeatOnLifecycleStarted(
                this, new ErrorStateCollector(this, null));
    }

    public final CropViewModel getViewModel() {
        return (CropViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Applies a ratio preset to the crop view; Ratio types not handled here leave it unchanged.
     */
    public final void applyRatio(Ratio ratio) {
        // Original uses the source image's own size, read from bitmapPath.
        if (Intrinsics.areEqual(ratio, Ratio.Original.INSTANCE)) {
            CropViewModel viewModel = getViewModel();
            String bitmapPath = viewModel.bitmapPath;
            Pair originalSize = null;

            if (bitmapPath != null) {
                originalSize = BitmapHandler.readImageSize(bitmapPath);
            }

            // Width and height go to the crop view, then the crop rect covers the whole image; a
            // 1200x800 image gives Rect(0, 0, 1200, 800).
            if (originalSize != null) {
                Intrinsics.checkNotNull(this.binding);
                Number width = (Number) originalSize.first;
                Number height = (Number) originalSize.second;
                ((CropImageView) this.binding.cropImageView)
                        .i(
                                width.intValue(),
                                height.intValue());

                Intrinsics.checkNotNull(this.binding);

                ((CropImageView) this.binding.cropImageView)
                        .setCropRect(
                                new Rect(
                                        0, 0,
                                        width.intValue(),
                                        height.intValue()));
            } else {
                // If there is no path or its size cannot be read, cropping falls back to a free
                // aspect ratio.
                Intrinsics.checkNotNull(this.binding);

                ((CropImageView) this.binding.cropImageView)
                        .setFixedAspectRatio(false);
            }
        } else if (Intrinsics.areEqual(ratio, Ratio.Free.INSTANCE)) {

            Intrinsics.checkNotNull(this.binding);

            ((CropImageView) this.binding.cropImageView)
                    .setFixedAspectRatio(false);
        } else if (ratio instanceof Ratio.FixedRatio) {

            // Fixed presets pass their X and Y values, so 16:9 passes 16 and 9.
            Intrinsics.checkNotNull(this.binding);

            ((CropImageView) this.binding.cropImageView)
                    .i(
                    ((Ratio.FixedRatio) ratio).aspectRatioX,
                            ((Ratio.FixedRatio) ratio).aspectRatioY);
        }
    }
}
