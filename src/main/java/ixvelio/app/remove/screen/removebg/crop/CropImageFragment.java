/*
 * Crop step of the remove-background flow. onCreate copies the bitmap and mask paths from the
 * navigation arguments into CropViewModel and points its image URI at the bitmap file.
 * onCreateView binds the layout, and onViewCreated wires the back and done buttons, the ratio list
 * with Free selected, and collectors for the image URI, crop state and errors. applyRatio turns a
 * Ratio into the crop view's aspect settings. CropViewModel is resolved in the fragment's own
 * store and RemoveBackgroundViewModel in the activity's, so the latter is shared with the host
 * activity.
 */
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;

import analytics.AnalyticsHub;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import databinding.CropImageBinding;

import app.dialogs.DialogButtonClickListener;

import app.ui.util.ActivityExtKt;

import kotlin.jvm.functions.Function0;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.model.RemoveBackgroundViewModel;

import ixvelio.app.remove.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.remove.repository.BitmapHandler;

import app.remove.ui.NavClickHandler;

import androidx.viewbinding.ViewBindings;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class CropImageFragment extends Fragment {
    /** Read by the screen's listeners; it carries no value of its own. */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through checkNotNull, so
     * touching the views outside that window throws.
     */
    public CropImageBinding binding;
    /**
     * Both view model delegates resolve on first read without locking, so they must be read from a
     * single thread.
     */
    public final Lazy viewModel$delegate;
    public final Lazy parentViewModel$delegate;
    public final NavArgsLazy args;
    public final Lazy controller$delegate;

    public CropImageFragment() {
        // Uses the fragment's own ViewModelStore and default creation extras, so this view model
        // lives as long as the fragment's store.
        this.viewModel$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new Function0() {
                    @Override
                    public Object invoke() {
                        return GetViewModelKt.resolveViewModel(
                                Reflection.getOrCreateKotlinClass(CropViewModel.class),
                                getViewModelStore(), null, getDefaultViewModelCreationExtras(), null,
                                AndroidKoinScopeExtKt.getKoinScope(CropImageFragment.this), null);
                    }
                });
        this.parentViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {

            @Override
            public Object invoke() {
                // requireActivity throws if the fragment is not attached, so the first read must
                // happen while it is attached; using the activity's store gives the same instance
                // that the activity and its other fragments see.
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(RemoveBackgroundViewModel.class),
                        requireActivity().getViewModelStore(), null, CreationExtras.Empty.INSTANCE, null,
                        AndroidKoinScopeExtKt.getKoinScope(CropImageFragment.this), null);
            }
        });

        // Builds CropImageArgs from the argument bundle on first read; a fragment created without
        // arguments throws IllegalStateException at that point.
        this.args = new NavArgsLazy(
                Reflection.getOrCreateKotlinClass(CropImageArgs.class),
                new Function0() {

                    @Override
                    public Object invoke() {
                        Bundle arguments = CropImageFragment.this.getArguments();
                        if (arguments == null) {
                            throw new IllegalStateException(
                                    "Fragment " + CropImageFragment.this + " has null arguments");
                        } else {
                            return arguments;
                        }
                    }
                });

        // Default synchronized lazy: the controller is made once per fragment instance and is kept
        // across view recreation, since only binding is cleared.
        this.controller$delegate = LazyKt.lazy(
                new Function0() {
                    @Override
                    public Object invoke() {
                        return new RatioEpoxyController();
                    }
                });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CropViewModel viewModel = getViewModel();
        // Both paths must be present; a null path fails the check below and throws.
        String bitmapPath = ((CropImageArgs) this.args.getValue()).bitmapPath();
        Intrinsics.checkNotNullExpressionValue(bitmapPath, "args.bitmapPath");
        String maskPath = ((CropImageArgs) this.args.getValue()).maskPath();
        Intrinsics.checkNotNullExpressionValue(maskPath, "args.maskPath");
        // The paths are stored before any view exists, because applyRatio reads pendingBitmapPath
        // when the Original ratio is picked.
        viewModel.pendingMaskPath = maskPath;
        viewModel.pendingBitmapPath = bitmapPath;

        // Show the source image until another image is set.
        MutableStateFlow imageUri = viewModel.imageUri;
        if (imageUri.getValue() == null) {
            Object currentUri;
            do {
                currentUri = imageUri.getValue();
            } while (!imageUri.compareAndSet(currentUri, Uri.fromFile(new File(bitmapPath))));
        }

        Bundle bundle = new Bundle();
        AnalyticsHub.getInstance().logEvent("REMOVEBG_RESULT_CROP_LAUNCH", bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the container only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_crop, container, false);
        // viewId always names the child being looked up, so if one is missing the exception below
        // reports that child, for example rv_shapes when only the list is absent.
        int viewId = R.id.back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, R.id.back);

        if (back != null) {
            viewId = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.bottom_layout);

            if (bottomLayout != null) {
                viewId = R.id.crop_image_view;
                CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(root, R.id.crop_image_view);

                if (cropImageView != null) {
                    viewId = R.id.done;
                    MaterialButton done = (MaterialButton) ViewBindings.findChildViewById(root, R.id.done);

                    if (done != null) {
                        viewId = R.id.rv_shapes;
                        EpoxyRecyclerView rvShapes = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, R.id.rv_shapes);

                        if (rvShapes != null) {
                            viewId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);

                            if (title != null) {
                                viewId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);

                                if (toolbar != null) {
                                    // Reached only when all seven children were found.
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
        // The message carries the full resource name of the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the views once the view hierarchy is gone, while the fragment and its lazies
        // stay.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final CropImageBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        ImageButton backButton = (ImageButton) binding.back;

        backButton.setOnClickListener(new NavClickHandler(this, 6));

        RatioEpoxyController controller = (RatioEpoxyController) this.controller$delegate.getValue();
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

        // Image URI, crop state and errors each get their own collector, all started through the
        // same lifecycle helper with a null completion.
        ActivityExtKt.launchAndRepeatOnLifecycleStarted(
                this, new ImageUriCollector(this, null));

        ActivityExtKt.launchAndRepeatOnLifecycleStarted(
                this, new CropStateCollector(this, null));

        ActivityExtKt.launchAndRepeatOnLifecycleStarted(
                this, new ErrorStateCollector(this, null));
    }

    public final CropViewModel getViewModel() {
        // The first call resolves the view model through Koin, and later calls return the same
        // instance.
        return (CropViewModel) this.viewModel$delegate.getValue();
    }

    /** The activity's RemoveBackgroundViewModel, which takes the cropped pair. */
    public final Lazy<RemoveBackgroundViewModel> getParentViewModel() {
        // Returns the Lazy itself, so nothing resolves until the caller reads its value.
        return (Lazy<RemoveBackgroundViewModel>) this.parentViewModel$delegate;
    }

    public final Lazy<RatioEpoxyController> getController() {
        // Also returns the Lazy; the controller is only built on the first getValue.
        return (Lazy<RatioEpoxyController>) this.controller$delegate;
    }

    /** The host's loading dialog, titled with messageRes when it is not null. */
    public final void showLoading(Integer messageRes) {
        // getViewLifecycleOwner throws when no view exists, so call this only between onCreateView
        // and onDestroyView; the work then waits until the view is started.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new ShowLoadingAction(messageRes, this, null));
    }

    public final void hideLoading() {
        // Follows the same view-lifecycle rule as showLoading.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new HideLoadingAction(this, null));
    }

    /**
     * Original uses the bitmap's own size, Free unlocks the frame, and a FixedRatio locks it to
     * its two numbers; any other Ratio leaves the crop view unchanged. Each branch needs the
     * binding, so call this only while the view exists.
     */
    public final void applyRatio(Ratio ratio) {
        if (Intrinsics.areEqual(ratio, Ratio.Original.INSTANCE)) {
            CropViewModel viewModel = getViewModel();
            String bitmapPath = viewModel.pendingBitmapPath;
            // Stays null when no path was stored or the bounds can't be read, which sends this
            // case to the unlocked fallback.
            Pair originalSize = null;

            if (bitmapPath != null) {
                originalSize = new BitmapHandler().imageBounds(Uri.fromFile(new File(bitmapPath)));
            }

            if (originalSize != null) {
                Intrinsics.checkNotNull(this.binding);
                // For a 1200 by 800 image, the ratio becomes 1200:800 and the crop rectangle spans
                // 0,0 to 1200,800, which is the whole image.
                Number width = (Number) originalSize.getFirst();
                Number height = (Number) originalSize.getSecond();
                ((CropImageView) this.binding.cropImageView)
                        .setAspectRatio(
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
                // Without known bounds, Original falls back to an unlocked frame, the same as
                // Free.
                Intrinsics.checkNotNull(this.binding);

                ((CropImageView) this.binding.cropImageView)
                        .setFixedAspectRatio(false);
            }
        } else if (Intrinsics.areEqual(ratio, Ratio.Free.INSTANCE)) {

            Intrinsics.checkNotNull(this.binding);

            ((CropImageView) this.binding.cropImageView)
                    .setFixedAspectRatio(false);
        } else if (ratio instanceof Ratio.FixedRatio) {

            // For a FixedRatio with 16 and 9, the frame is held to 16:9.
            Intrinsics.checkNotNull(this.binding);

            ((CropImageView) this.binding.cropImageView)
                    .setAspectRatio(
                    ((Ratio.FixedRatio) ratio).aspectRatioX,
                            ((Ratio.FixedRatio) ratio).aspectRatioY);
        }
    }
}
