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
import androidx.fragment.app.c0_2;

import c0.m_2;

import com.google.android.gms.internal.ads.tk0;
import com.google.android.material.imageview.ShapeableImageView;

import app.remove.repository.BitmapHandler;
import app.remove.repository.RemoteConfigRepository;

import databinding.BottomSheetRenderTypeSelectionBinding;

import di.k_2;

import app.listeners.NavClickListener;
import app.listeners.ViewClickListener;

import m4.f_2;

import qh.e_2;
import qh.l_2;

import sticker.ClickHandler;

import app.ui.util.GlobalLayoutOnceListener;

import w4.g_2;

/**
 * Bottom sheet offering a render choice before proceeding. It is shown only when ads are enabled.
 */
public final class RenderTypeSelectionSheet extends com.google.android.material.bottomsheet.c_2 {
    public BottomSheetRenderTypeSelectionBinding binding;

    public final e_2 viewModel = tk0.g(1, new ViewModelInitializer(this));

    public ci.a_2<l_2> onProceed;
    public ci.a_2<l_2> onDismiss;

    public static final class Launcher {
        /**
         * With ads disabled, onProceed runs at once and no sheet is created, so onDismiss is never
         * called on that path.
         */
        public static void show(c0_2 fragmentManager, ci.a_2 onProceed, ci.a_2 onDismiss) {
            RemoteConfigRepository.INSTANCE.getClass();

            if (!RemoteConfigRepository.isAdsEnabled()) {
                onProceed.invoke();
                return;
            }

            RenderTypeSelectionSheet sheet = new RenderTypeSelectionSheet();
            sheet.onProceed = onProceed;
            sheet.onDismiss = onDismiss;
            sheet.q0(fragmentManager, null);
        }
    }

    @Override
    public final void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);

        Bundle params = new Bundle();
        // Logs the launch event with an empty parameter bundle.
        jc.a_2.a().a.b(null, "ANIME_QUALITY_SELECTOR_LAUNCH", params, false);
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f(inflater, "inflater");

        View view = inflater.inflate(ixvelio.app.remove.R.layout.bottom_sheet_render_type_selection, container, false);

        // id always holds the ID of the lookup in progress. When a lookup fails, the exception
        // below names that missing view.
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
                                                // Only close, createAnime, image and unlockPro go
                                                // into the binding. The other lookups just require
                                                // those views to exist in the layout.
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

        // Reached only when a required view is absent. For example, if only title_fast_render is
        // missing, the message names title_fast_render.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void S(View view) {
        k_2.f(view, "view");

        // Pixel radius from a dimension resource, applied to the two corners set below.
        float radius = u().getDimensionPixelSize(ixvelio.app.remove.R.dimen.radius_12dp);
        BottomSheetRenderTypeSelectionBinding binding = getBinding();

        // round two corners of the image
        nb.k_2 shapeAppearanceModel = getBinding().image.getShapeAppearanceModel();
        shapeAppearanceModel.getClass();

        nb.k_2.a_2 builder = new nb.k_2.a_2(shapeAppearanceModel);

        // A size derived from the corner family is applied only when b does not return -1. Radius
        // is applied after it in both cases.
        int cornerFamily = 0;
        int otherCornerFamily = 0;
        float cornerSize = nb.k_2.a_2.b(builder.b = b2.m_2.h(cornerFamily));
        if(cornerSize != -1) {
            builder.d(cornerSize);
        }

        builder.d(radius);

        float otherCornerSize = nb.k_2.a_2.b(builder.a = b2.m_2.h(otherCornerFamily));
        if(otherCornerSize != -1) {
            builder.c(otherCornerSize);
        }

        builder.c(radius);

        nb.k_2 shape = new nb.k_2(builder);

        ShapeableImageView image = binding.image;
        image.setShapeAppearanceModel(shape);

        // The image source comes from the view model's bitmap handler. The request targets the
        // image view itself.
        RenderTypeViewModel viewModel = (RenderTypeViewModel) this.viewModel.getValue();
        BitmapHandler bitmapHandler = viewModel.bitmapHandler;
        String imageUrl = bitmapHandler.getImageSource();

        f_2 imageLoader = b2.m_2.o(image.getContext());
        g_2.a_2 imageRequestBuilder = new g_2.a_2(image.getContext());
        imageRequestBuilder.c = imageUrl;
        imageRequestBuilder.b(image);
        g_2 request = imageRequestBuilder.a();
        imageLoader.c(request);

        BottomSheetRenderTypeSelectionBinding binding1 = getBinding();
        // Close, unlock pro and create anime each get their own listener bound to this sheet.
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
        // The listener removes itself after the first measured layout, so the sheet is sized once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutOnceListener(view, measureListener));
    }

    @Override
    public final Dialog l0(Bundle savedInstanceState) {
        Context context = c0();
        return new com.google.android.material.bottomsheet.b_2(context, ixvelio.app.remove.R.style.ActionSheetStyle);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        k_2.f(dialog, "dialog");

        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle, false);
    }

    /**
     * Throws until G has set binding, so only call this after the view is created.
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
