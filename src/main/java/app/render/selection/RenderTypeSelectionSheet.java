/*
 * Launcher.show either calls onProceed at once, when RemoteConfigRepository.isAdsEnabled() is
 * false, or creates this bottom sheet with both callbacks stored and shows it. onCreateView
 * inflates the layout, requires ten child views and builds the binding from them. onViewCreated
 * then rounds the image's top corners and loads the view model's image source into it with Coil.
 * It also attaches click listeners to close, unlockPro and createAnime, and expands the sheet
 * after its first measured layout through SheetMeasureListener. Creation and cancel each pass a
 * named event with an empty Bundle to jc.a_2, and getBinding only works from onCreateView onward.
 */
package app.render.selection;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.remove.repository.BitmapHandler;
import app.remove.repository.RemoteConfigRepository;

import databinding.BottomSheetRenderTypeSelectionBinding;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.NavClickListener;
import app.listeners.ViewClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sticker.ClickHandler;

import app.ui.util.GlobalLayoutOnceListener;
import c0.m_2;
import di.k_2;

public final class RenderTypeSelectionSheet extends BottomSheetDialogFragment {
    /**
     * Set once in onCreateView, after every required view is found; reads go through getBinding,
     * which throws while this is still null.
     */
    public BottomSheetRenderTypeSelectionBinding binding;

    /**
     * Resolved on the first getValue, which here is in onViewCreated; SYNCHRONIZED makes
     * concurrent first reads share one initialization and one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));

    /**
     * Both callbacks are stored by Launcher.show before show(); an instance made any other way
     * leaves them null.
     */
    public Function0<Unit> onProceed;
    public Function0<Unit> onDismiss;

    public static final class Launcher {
        public static void show(FragmentManager fragmentManager, Function0 onProceed, Function0 onDismiss) {
            RemoteConfigRepository.INSTANCE.getClass();

            // With ads off the sheet is skipped entirely: onProceed runs synchronously on the
            // caller's thread, and onDismiss is not invoked on this path.
            if (!RemoteConfigRepository.isAdsEnabled()) {
                onProceed.invoke();
                return;
            }

            RenderTypeSelectionSheet sheet = new RenderTypeSelectionSheet();
            // The callbacks are assigned before show() so they are in place by the time the
            // fragment's lifecycle methods run.
            sheet.onProceed = onProceed;
            sheet.onDismiss = onDismiss;
            sheet.show(fragmentManager, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launch event carries only its name, in a fresh empty Bundle.
        Bundle params = new Bundle();
        jc.a_2.a().a.b(null, "ANIME_QUALITY_SELECTOR_LAUNCH", params, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f(inflater, "inflater");

        // Inflated with attachToRoot false: the container only supplies layout parameters, and the
        // fragment attaches the returned root itself.
        View view = inflater.inflate(ixvelio.app.remove.R.layout.bottom_sheet_render_type_selection, container, false);

        // id always holds the view currently being looked up, so if a lookup yields null the
        // exception below names exactly that view; the checks run in the order written and stop at
        // the first miss.
        int id = ixvelio.app.remove.R.id.best_look_ad;
        TextView bestLookAd = (TextView) m_2.c(ixvelio.app.remove.R.id.best_look_ad, view);

        if(bestLookAd != null) {
            id = ixvelio.app.remove.R.id.close;
            ImageView close = (ImageView) m_2.c(ixvelio.app.remove.R.id.close, view);

            if(close != null) {
                id = ixvelio.app.remove.R.id.create_anime;
                ConstraintLayout createAnime = (ConstraintLayout) m_2.c(ixvelio.app.remove.R.id.create_anime, view);

                if(createAnime != null) {
                    id = ixvelio.app.remove.R.id.fast_render_ad;
                    TextView fastRenderAd = (TextView) m_2.c(ixvelio.app.remove.R.id.fast_render_ad, view);

                    if(fastRenderAd != null) {
                        id = ixvelio.app.remove.R.id.icon_best_look;
                        ImageView iconBestLook = (ImageView) m_2.c(ixvelio.app.remove.R.id.icon_best_look, view);

                        if(iconBestLook != null) {
                            id = ixvelio.app.remove.R.id.icon_fast_render;
                            ImageView iconFastRender = (ImageView) m_2.c(ixvelio.app.remove.R.id.icon_fast_render, view);

                            if(iconFastRender != null) {
                                id = com.applovin.sdk.R.id.image;
                                ShapeableImageView image = (ShapeableImageView) m_2.c(com.applovin.sdk.R.id.image, view);

                                if(image != null) {
                                    id = ixvelio.app.remove.R.id.title_best_look;
                                    TextView titleBestLook = (TextView) m_2.c(ixvelio.app.remove.R.id.title_best_look, view);

                                    if(titleBestLook != null) {
                                        id = ixvelio.app.remove.R.id.title_fast_render;
                                        TextView titleFastRender = (TextView) m_2.c(ixvelio.app.remove.R.id.title_fast_render, view);

                                        if(titleFastRender != null) {
                                            id = ixvelio.app.remove.R.id.unlock_pro;
                                            ConstraintLayout unlockPro = (ConstraintLayout) m_2.c(ixvelio.app.remove.R.id.unlock_pro, view);

                                            if(unlockPro != null) {
                                                // Only the root, close, createAnime, image and
                                                // unlockPro go into the binding; the other six views
                                                // are checked for presence and then dropped.
                                                binding = new BottomSheetRenderTypeSelectionBinding((ConstraintLayout) view, close, createAnime, image, unlockPro);
                                                ConstraintLayout root = getBinding().rootView;
                                                k_2.e(root, "binding.root");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, if fast_render_ad is absent the
        // three earlier checks pass, id was just set to fast_render_ad, and the message ends with
        // that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");

        float radius = getResources().getDimensionPixelSize(ixvelio.app.remove.R.dimen.radius_12dp);
        BottomSheetRenderTypeSelectionBinding binding = getBinding();

        // round two corners of the image
        ShapeAppearanceModel shapeAppearanceModel = getBinding().image.getShapeAppearanceModel();
        shapeAppearanceModel.getClass();

        // toBuilder starts from the image's current shape, so the bottom corners keep whatever
        // appearance they already had.
        ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();

        // Both corners get the rounded family (0) and the radius.
        int cornerFamily = 0;
        int otherCornerFamily = 0;
        builder.setTopRightCorner(cornerFamily, radius);

        builder.setTopLeftCorner(otherCornerFamily, radius);

        ShapeAppearanceModel shape = builder.build();

        ShapeableImageView image = binding.image;
        image.setShapeAppearanceModel(shape);

        // First read of the lazy view model, which runs ViewModelInitializer and its Koin
        // resolution.
        RenderTypeViewModel viewModel = (RenderTypeViewModel) this.viewModel.getValue();
        BitmapHandler bitmapHandler = viewModel.getBitmapHandler();
        String imageUrl = bitmapHandler.getImageSource();

        ImageLoader imageLoader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(image.getContext());
        imageRequestBuilder.data(imageUrl);
        imageRequestBuilder.target(image);
        ImageRequest request = imageRequestBuilder.build();
        // enqueue is asynchronous: the image appears after this method returns, and with the
        // ImageView as target Coil sets the result on it when loading finishes.
        imageLoader.enqueue(request);

        BottomSheetRenderTypeSelectionBinding binding1 = getBinding();
        ClickHandler clickHandler = new ClickHandler(this, 4);

        ImageView close = binding1.close;
        close.setOnClickListener(clickHandler);

        BottomSheetRenderTypeSelectionBinding binding2 = getBinding();
        NavClickListener navClickListener = new NavClickListener(this, 1);

        ConstraintLayout unlockPro = binding2.unlockPro;
        unlockPro.setOnClickListener(navClickListener);

        BottomSheetRenderTypeSelectionBinding binding3 = getBinding();
        ViewClickListener viewClickListener = new ViewClickListener(this, 4);

        ConstraintLayout createAnime = binding3.createAnime;
        createAnime.setOnClickListener(viewClickListener);

        // expand the sheet once its content has been measured
        SheetMeasureListener measureListener = new SheetMeasureListener(this);
        // GlobalLayoutOnceListener ignores layouts where the root still has zero width or height
        // and removes itself after the first measured one, so the sheet is expanded at most once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutOnceListener(view, measureListener));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // The dialog is themed with ActionSheetStyle; requireContext throws if the fragment has no
        // context.
        return new BottomSheetDialog(context, ixvelio.app.remove.R.style.ActionSheetStyle);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        k_2.f(dialog, "dialog");

        Bundle bundle = new Bundle();
        // Runs when the dialog is cancelled, such as by back press or an outside tap, not on every
        // dismissal; only the event name is sent, and onDismiss is not called here.
        jc.a_2.a().a.b(null, "ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle, false);
    }

    /**
     * Throws until onCreateView has set binding, so only call this after the view is created.
     */
    public final BottomSheetRenderTypeSelectionBinding getBinding() {
        BottomSheetRenderTypeSelectionBinding result = binding;
        if (result == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return result;
    }

    public static final int defaultCode = 0;
}
