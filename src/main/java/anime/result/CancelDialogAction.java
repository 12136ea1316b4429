/*
 * Dialog option with the common cancel label: choosing it dismisses the dialog, if one is given,
 * and then finishes AnimeResultActivity.
 */
package anime.result;

import android.app.Dialog;

import app.dialogs.DialogOption;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

public final class CancelDialogAction implements DialogOption {
   public final AnimeResultActivity activity;

   public CancelDialogAction(AnimeResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSelected(Dialog dialog) {
      if (dialog != null) {
         dialog.dismiss();
      }

      // finish runs even when dialog is null, so the screen closes in both cases.
      this.activity.finish();
   }

   @Override
   public final String getLabel() {
      String string = this.activity.getString(R.string.common_cancel);
      di.k_2.e(string, "getString(R.string.common_cancel)");
      return string;
   }
}
