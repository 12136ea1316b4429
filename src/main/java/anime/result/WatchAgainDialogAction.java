/*
 * Dialog option labeled with the watch-again error text. Choosing it launches
 * AnimeProcessingAdCheck in the activity's lifecycle scope and then dismisses the dialog.
 * launchWhenStarted runs the block only while the activity is at least STARTED, and suspends it
 * whenever the activity drops below that state.
 */
package anime.result;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialogs.DialogOption;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

public final class WatchAgainDialogAction implements DialogOption {
   public final AnimeResultActivity activity;

   public WatchAgainDialogAction(AnimeResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSelected(Dialog dialog) {
      AnimeResultActivity activity = this.activity;
      // AnimeProcessingAdCheck is launched again before the dialog is dismissed; a null dialog is
      // allowed and only skips the dismiss.
      LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new AnimeProcessingAdCheck(activity));
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   @Override
   public final String getLabel() {
      String string = this.activity.getString(R.string.popup_error_btn_watch_again);
      di.k_2.e(string, "getString(R.string.popup_error_btn_watch_again)");
      return string;
   }
}
