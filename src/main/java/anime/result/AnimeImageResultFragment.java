package anime.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.tk0;
import com.otaliastudios.zoom.ZoomImageView;

import java.io.File;

import app.dialogs.DialogButtonClickListener;
import app.remove.ui.ActionClickHandler;
import app.ui.util.FragmentExtKt;
import databinding.FragmentAnimeImageResultBinding;
import ixvelio.app.remove.R;

public final class AnimeImageResultFragment extends androidx.fragment.app.o_2 {
   public static final int DEFAULT_VALUE;
   public FragmentAnimeImageResultBinding binding;
   /**
    * The producer runs only when the delegate's value is first read.
    */
   public final qh.e_2 viewModel$delegate = tk0.g(3, new ImageResultViewModelProducer(this));

   static {
      DEFAULT_VALUE = 0;
   }

   public AnimeImageResultFragment() {
      super(R.layout.fragment_anime_image_result);
   }

   @Override
   public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      di.k_2.f(inflater, "inflater");
      View view = super.G(inflater, container, savedInstanceState);
      if (view != null) {
         // missingId is moved on before each lookup, so the exception names the first view that
         // was not found.
         int missingId = R.id.btnCompare;
         ImageButton btnCompare = (ImageButton) c0.m_2.c(R.id.btnCompare, view);
         if (btnCompare != null) {
            missingId = R.id.btnRedo;
            ImageButton btnRedo = (ImageButton) c0.m_2.c(R.id.btnRedo, view);
            if (btnRedo != null) {
               missingId = R.id.btnUndo;
               ImageButton btnUndo = (ImageButton) c0.m_2.c(R.id.btnUndo, view);
               if (btnUndo != null) {
                  missingId = R.id.vSnapPad;
                  ZoomImageView vSnapPad = (ZoomImageView) c0.m_2.c(R.id.vSnapPad, view);
                  if (vSnapPad != null) {
                     ConstraintLayout root = (ConstraintLayout) view;
                     this.binding = new FragmentAnimeImageResultBinding(btnCompare, btnRedo, btnUndo, vSnapPad);
                     return view;
                  }
               }
            }
         }

         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }

      // When the superclass made no view, no binding is created and null is returned.
      return null;
   }

   @Override
   public final void I() {
      E = true;
      // The binding is dropped here, so later getBinding calls throw instead of reaching old
      // views.
      this.binding = null;
   }

   @Override
   public final void S(View view) {
      di.k_2.f(view, "view");
      // A touch listener is used instead of a click, so the original image shows only while the
      // button is held.
      this.getBinding().btnCompare.setOnTouchListener(new CompareTouchListener(this));
      this.getBinding().btnUndo.setOnClickListener(new ActionClickHandler(this, 3));
      this.getBinding().btnRedo.setOnClickListener(new DialogButtonClickListener(this, 2));
      FragmentExtKt.launchInViewLifecycle(this, new ImageResultStateCollector(this, null));
   }

   /**
    * Throws IllegalArgumentException whenever no binding exists, such as before G has bound the
    * views or after I.
    */
   public final FragmentAnimeImageResultBinding getBinding() {
      FragmentAnimeImageResultBinding binding = this.binding;
      if (binding == null) {
         throw new IllegalArgumentException("Required value was null.");
      }

      return binding;
   }

   /**
    * Receives an empty path when there is no current result; the request is still built with that
    * File.
    */
   public final void loadImage(String imagePath) {
      ZoomImageView zoomView = this.getBinding().vSnapPad;
      zoomView.getEngine().c();
      File file = new File(imagePath);
      m4.f_2.a_2 loaderBuilder = b2.m_2.o(c0()).a();
      loaderBuilder.b();
      m4.h_2 imageLoader = loaderBuilder.a();
      w4.g_2.a_2 requestBuilder = new w4.g_2.a_2(zoomView.getContext());
      requestBuilder.c = file;
      requestBuilder.b(zoomView);
      imageLoader.c(requestBuilder.a());
   }
}
