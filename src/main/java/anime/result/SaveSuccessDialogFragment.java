package anime.result;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.c0_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.x_2;

import com.google.android.gms.internal.ads.tk0;

import databinding.SaveImageSuccessDialogBinding;
import ixvelio.app.remove.R;

public final class SaveSuccessDialogFragment extends androidx.fragment.app.m_2 {
   public static final int DEFAULT_FLAG;
   public final qh.i_2 binding$delegate;

   static {
      DEFAULT_FLAG = 0;
   }

   public SaveSuccessDialogFragment() {
      final class BindingInflater extends di.l_2 implements ci.a_2 {
         public BindingInflater() {
            super(0);
         }

         @Override
         public final Object invoke() {
            View view = SaveSuccessDialogFragment.this.p().inflate(R.layout.save_image_success_dialog, null, false);
            // missingId is moved on before each lookup, so the exception names the first view not
            // found. vSpinner is only checked for presence and is not kept.
            int missingId = R.id.vContent;
            TextView vContent = (TextView) c0.m_2.c(R.id.vContent, view);
            if (vContent != null) {
               missingId = R.id.vSpinner;
               if ((ImageView) c0.m_2.c(R.id.vSpinner, view) != null) {
                  return new SaveImageSuccessDialogBinding((ConstraintLayout) view, vContent);
               }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }

      // The binding is inflated once, on first access, and every later read returns the same
      // instance.
      this.binding$delegate = tk0.h(new BindingInflater());
   }

   @Override
   public final void F(Bundle savedInstanceState) {
      super.F(savedInstanceState);
      // Sets R.style.LoadingDialogStyle before G builds the view.
      o0(R.style.LoadingDialogStyle);
   }

   @Override
   public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      di.k_2.f(inflater, "inflater");
      n0(false);
      ConstraintLayout root = ((SaveImageSuccessDialogBinding) this.binding$delegate.getValue()).root;
      di.k_2.e(root, "binding.root");
      return root;
   }

   @Override
   public final void Q() {
      super.Q();
      // If the dialog or its window is null, nothing is changed.
      Dialog dialog = I0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so clearing it removes the
            // dimming behind the dialog.
            window.clearFlags(2);
         }
      }
   }

   @Override
   public final void S(View view) {
      di.k_2.f(view, "view");
      TextView text = ((SaveImageSuccessDialogBinding) this.binding$delegate.getValue()).text;
      BaseBundle arguments = this.h;
      String title;
      if (arguments != null) {
         // The title comes from "bundle_title", which Companion.show sets. A missing bundle or key
         // shows empty text.
         title = arguments.getString("bundle_title");
      } else {
         title = null;
      }

      text.setText(title == null ? "" : title);
      LifecycleCoroutineScopeImpl scope = x_2.g(z());
      SaveSuccessDialogDelayCoroutine delayCoroutine = new SaveSuccessDialogDelayCoroutine(this, null);
      // SaveSuccessDialogDelayCoroutine runs in the lifecycle scope taken from z().
      kotlinx.coroutines.h_2.g(scope, null, 0, new androidx.lifecycle.o_2(scope, delayCoroutine, null), 3);
   }

   public static final class Companion {
      /**
       * title may be null; S then shows an empty string.
       */
      public static void show(c0_2 fragmentManager, String title) {
         SaveSuccessDialogFragment dialog = new SaveSuccessDialogFragment();
         dialog.f0(b2.m_2.b(new qh.f_2<>("bundle_title", title)));
         dialog.q0(fragmentManager, null);
      }
   }
}
