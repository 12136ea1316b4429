/*
 * Reacts to the result of an activity started from RemoveObjectActivity: only RESULT_OK (-1) makes
 * its view model refresh, and any other result code is ignored.
 */
package app.feature;


import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;



import ixvelio.app.remove.screen.editor.RemoveObjectActivity;


public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
  public final int mode;
  public final Object owner;

  public ResultHandler(Object owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    // owner must be a RemoveObjectActivity; any other type makes this cast throw
    // ClassCastException.
    var activity = (RemoveObjectActivity) owner;
    var activityResult = (ActivityResult) result;
    Intrinsics.checkNotNull(activity, "this$0");
    if (activityResult.getResultCode() == -1) {
      activity.getViewModel().refresh();
    }
  }
}
