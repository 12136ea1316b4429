/*
 * Handles activity results for two screens, chosen by mode. Mode 7 casts owner to
 * RemoveObjectActivity and, on RESULT_OK (-1), selects the BEST image quality. Any other mode
 * casts owner to EnhanceImageActivity and, on RESULT_OK, acts on the "source" extra: one value
 * starts another enhancement run, one saves to the gallery, and anything else taps the save
 * button.
 */
package app.feature;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.enhance.coroutines.EnhanceImageViewModel;
import app.enhance.coroutines.EnhanceImageCoroutine;
import app.remove.editor.ImageQuality;
import kotlin.jvm.internal.Intrinsics;
import databinding.EnhanceImageBinding;


import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;


public final class TaskHandler implements ActivityResultCallback<ActivityResult> {
  public final int mode;
  public final Object owner;

  public TaskHandler(Object owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    // Only 7 maps to RemoveObjectActivity; every other value, including an unexpected one, takes
    // the enhance path.
    switch (mode) {
    case 7:
      var removeActivity = (RemoveObjectActivity) owner;
      var removeResult = (ActivityResult) result;
      Intrinsics.checkNotNull(removeActivity, "this$0");
      if (removeResult.getResultCode() == -1) {
        removeActivity.getViewModel().selectQuality(ImageQuality.BEST);
      }
      return;
    default:
      var activity = (EnhanceImageActivity) owner;
      var enhanceResult = (ActivityResult) result;
      Intrinsics.checkNotNull(activity, "this$0");
      if (enhanceResult.getResultCode() == -1) {
        String source;
        Intent intent = enhanceResult.getData();
        // A result without an Intent leaves source null, which skips the switch and goes straight
        // to the save-button fallback.
        if (intent == null) {
          source = null;
        } else {
          source = intent.getStringExtra("source");
        }
        if (source != null) {
          // hashCode only picks a case; equals confirms it, and a mismatch breaks out to the
          // fallback, the same as an unknown source.
          switch (source.hashCode()) {
            case -519379633:
              if (!source.equals("image_enhance_more_face_detected")) {
                break;
              }
              EnhanceImageViewModel viewModel = activity.getViewModel();
              viewModel.getClass();
              // Runs enhanceImage on the IO dispatcher in the view model's scope, so the work is
              // cancelled when that view model is cleared.
              kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                  kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new EnhanceImageCoroutine(viewModel, 2, true).enhanceImage(continuation));
              return;
            case 266935945:
              if (!source.equals("select_enhance_download_popup")) {
                break;
              }
              activity.getViewModel().saveImageToGallery();
              return;
          }
        }
        // Reached for a null, unknown or mismatched source; performClick reuses tvSave's own
        // listener, and nothing happens if the binding is null.
        EnhanceImageBinding binding = activity.binding;
        if (binding != null) {
          View view = binding.tvSave;
          if (view != null) {
            view.performClick();
          }
        }
      }
      return;
    }
  }
}
