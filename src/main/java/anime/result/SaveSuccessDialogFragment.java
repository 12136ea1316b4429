/*
 * Non-cancelable dialog that shows a title from its arguments in a layout with a spinner. The
 * binding is built from the layout by BindingInflater, apart from the container given to
 * onCreateView, and onCreateView returns its root. onViewCreated sets the text from the
 * "bundle_title" argument and launches SuccessDialogDelayCoroutine in the view lifecycle scope.
 * Companion.show creates the dialog, fills its arguments and shows it in one step; dismissDialog
 * closes it.
 */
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import databinding.SaveImageSuccessDialogBinding;
import ixvelio.app.remove.R;
import com.google.android.gms.internal.ads.tk0;

public final class SaveSuccessDialogFragment extends DialogFragment {
   public static final int DEFAULT_FLAG;
   /**
    * Lazy holding the binding built by BindingInflater, read through getValue in onCreateView and
    * onViewCreated.
    */
   public final Lazy binding$delegate;

   static {
      DEFAULT_FLAG = 0;
   }

   public SaveSuccessDialogFragment() {
      // Inflates the layout and checks both required views. vSpinner must exist but is not kept in
      // the binding, and missingId names the view that failed in the exception.
      final class BindingInflater extends di.l_2 implements ci.a_2 {
         public BindingInflater() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // Inflated with no parent, so the root's XML layout params are not applied to any
            // container.
            View view = SaveSuccessDialogFragment.this.getLayoutInflater().inflate(R.layout.save_image_success_dialog, null, false);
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

      this.binding$delegate = tk0.h(new BindingInflater());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Sets R.style.LoadingDialogStyle before onCreateView builds the view.
      setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadingDialogStyle);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      di.k_2.f(inflater, "inflater");
      // Back presses and outside taps cannot cancel it, so it closes only when code dismisses it,
      // such as dismissDialog.
      setCancelable(false);
      ConstraintLayout root = ((SaveImageSuccessDialogBinding) this.binding$delegate.getValue()).root;
      di.k_2.e(root, "binding.root");
      return root;
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the screen behind the dialog is
            // not dimmed. This is done in onStart because the dialog's window exists by then.
            window.clearFlags(2);
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      di.k_2.f(view, "view");
      TextView text = ((SaveImageSuccessDialogBinding) this.binding$delegate.getValue()).text;
      BaseBundle arguments = getArguments();
      String title;
      if (arguments != null) {
         title = arguments.getString("bundle_title");
      } else {
         title = null;
      }

      text.setText(title == null ? "" : title);
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
      SuccessDialogDelayCoroutine delayCoroutine = new SuccessDialogDelayCoroutine(this);
      // SuccessDialogDelayCoroutine runs in the view's lifecycle scope.
      scope.launchWhenStarted(delayCoroutine);
   }

   /**
    * Closes the dialog, also when the state was already saved.
    */
   public final void dismissDialog() {
      dismissAllowingStateLoss();
   }

   public static final class Companion {
      /**
       * title may be null; onViewCreated then shows an empty string.
       */
      public static void show(FragmentManager fragmentManager, String title) {
         SaveSuccessDialogFragment dialog = new SaveSuccessDialogFragment();
         // The title is stored under the same "bundle_title" key that onViewCreated reads, and the
         // dialog is shown with a null tag.
         dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("bundle_title", title)));
         dialog.show(fragmentManager, null);
      }
   }
}
