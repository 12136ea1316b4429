/*
 * Dialog option with the common OK label whose only action is to dismiss the dialog, if one is
 * given; unlike CancelDialogAction, it leaves the activity running.
 */
package anime.result;

import android.app.Dialog;

import app.dialogs.DialogOption;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

public final class OkDialogAction implements DialogOption {
   public final AnimeResultActivity activity;

   public OkDialogAction(AnimeResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSelected(Dialog dialog) {
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   @Override
   public final String getLabel() {
      String string = this.activity.getString(R.string.common_ok);
      di.k_2.e(string, "getString(R.string.common_ok)");
      return string;
   }
}
