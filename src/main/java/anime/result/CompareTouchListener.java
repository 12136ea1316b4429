/*
 * Touch handler for the compare button. Pressing shows the original image in the fragment's zoom
 * view; releasing or cancelling brings back the current result's image. Both paths come from the
 * view model's current state.
 */
package anime.result;

import android.view.MotionEvent;
import android.view.View;

public final class CompareTouchListener implements View.OnTouchListener {
   public final AnimeImageResultFragment fragment;

   public CompareTouchListener(AnimeImageResultFragment fragment) {
      this.fragment = fragment;
   }

   // Shows the original image while pressed and the current result once released.
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      AnimeImageResultFragment fragment = this.fragment;
      // Masking with 255 (MotionEvent.ACTION_MASK) keeps the action code: 0 is ACTION_DOWN, 1 is
      // ACTION_UP and 3 is ACTION_CANCEL; moves and other actions reload nothing.
      switch (event.getAction() & 255) {
         case 0:
            fragment.loadImage(
               ((AnimeResultUiModel) ((AnimeResultViewModel) fragment.viewModel$delegate.getValue()).stateFlow.getValue()).originalImagePath
            );
            break;
         case 1:
         case 3:
            AnimeMediaResult currentResult = ((AnimeResultUiModel) ((AnimeResultViewModel) fragment.viewModel$delegate.getValue()).stateFlow.getValue()).currentResult;
            String path;
            if (currentResult != null) {
               path = currentResult.animeImagePath;
            } else {
               path = null;
            }

            // With no current result an empty path is loaded.
            fragment.loadImage(path == null ? "" : path);
      }

      // Returning true consumes every event, so the button receives the whole gesture.
      return true;
   }
}
