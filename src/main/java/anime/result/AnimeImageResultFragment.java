/*
 * Shows one result image in a zoomable view and lets the user hold a button to compare it with the
 * original, plus undo and redo. onCreateView binds the layout's four views into a binding that
 * lives until onDestroyView clears it. onViewCreated then wires the touch and click listeners and
 * hands AnimeImageResultCollector to the lifecycle helper. The view model is requested with the
 * hosting activity as its owner, and CompareTouchListener reads its state. loadImage is how every
 * image here reaches vSnapPad, and it needs a live binding.
 */
package anime.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import app.ui.util.ActivityExtKt;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;

import com.otaliastudios.zoom.ZoomImageView;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.dialogs.DialogButtonClickListener;
import app.remove.ui.ActionClickHandler;
import databinding.FragmentAnimeImageResultBinding;
import ixvelio.app.remove.R;

public final class AnimeImageResultFragment extends Fragment {
   public static final int DEFAULT_VALUE;
   /**
    * Non-null only between onCreateView and onDestroyView; read it through getBinding, which
    * throws outside that window.
    */
   public FragmentAnimeImageResultBinding binding;
   /**
    * Built on the first getValue with no locking (LazyThreadSafetyMode.NONE), so it must be read
    * from one thread only, the main thread here.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ImageResultViewModelProducer(this));

   static {
      DEFAULT_VALUE = 0;
   }

   public AnimeImageResultFragment() {
      // Passing the layout ID lets super.onCreateView inflate the layout, which onCreateView then
      // binds.
      super(R.layout.fragment_anime_image_result);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      di.k_2.f(inflater, "inflater");
      // The view comes from the layout ID given to the constructor; when it is null there is
      // nothing to bind and null is returned.
      View view = super.onCreateView(inflater, container, savedInstanceState);
      if (view != null) {
         // missingId is set before each lookup, so a null result names the view that failed; for
         // example, a null btnRedo reports R.id.btnRedo.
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
                     // The cast requires the layout's root to be a ConstraintLayout; the root
                     // itself is not kept in the binding.
                     ConstraintLayout root = (ConstraintLayout) view;
                     this.binding = new FragmentAnimeImageResultBinding(btnCompare, btnRedo, btnUndo, vSnapPad);
                     return view;
                  }
               }
            }
         }

         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         // Throwing here leaves binding null, so any later getBinding call also throws.
         throw new NullPointerException(message);
      }

      return null;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding keeps the fragment from holding views that no longer exist;
      // getBinding throws until the next onCreateView.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      di.k_2.f(view, "view");
      // onViewCreated runs after onCreateView has set the binding, so getBinding succeeds here.
      this.getBinding().btnCompare.setOnTouchListener(new CompareTouchListener(this));
      this.getBinding().btnUndo.setOnClickListener(new ActionClickHandler(this, 3));
      this.getBinding().btnRedo.setOnClickListener(new DialogButtonClickListener(this, 2));
      ActivityExtKt.launchAndRepeatOnLifecycleStarted(this, new AnimeImageResultCollector(this));
   }

   public final AnimeResultViewModel getViewModel() {
      // The first call creates the view model through ImageResultViewModelProducer; later calls
      // return the same instance.
      return (AnimeResultViewModel) this.viewModel$delegate.getValue();
   }

   /**
    * Throws IllegalArgumentException whenever no binding exists, such as before onCreateView has
    * bound the views or after onDestroyView.
    */
   public final FragmentAnimeImageResultBinding getBinding() {
      FragmentAnimeImageResultBinding binding = this.binding;
      if (binding == null) {
         throw new IllegalArgumentException("Required value was null.");
      }

      return binding;
   }

   public final void loadImage(String imagePath) {
      ZoomImageView zoomView = this.getBinding().vSnapPad;
      // Resets the zoom engine so the new image does not keep the previous pan and zoom.
      zoomView.getEngine().clear();
      File file = new File(imagePath);
      ImageLoader.Builder loaderBuilder = Coil.imageLoader(requireContext()).newBuilder();
      // A derived loader with the memory cache off reads each image from its file every time, so
      // the view shows the file's current contents.
      loaderBuilder.memoryCachePolicy(CachePolicy.DISABLED);
      ImageLoader imageLoader = loaderBuilder.build();
      ImageRequest.Builder requestBuilder = new ImageRequest.Builder(zoomView.getContext());
      requestBuilder.data(file);
      requestBuilder.target(zoomView);
      // enqueue loads the image asynchronously; vSnapPad updates after this method returns.
      imageLoader.enqueue(requestBuilder.build());
   }
}
