package anime.result;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import app.remove.repository.BitmapHandler;
import gallery.SaveResult;
import kotlinx.coroutines.g0_2;

@wh.e_2(c = "ixvelio.app.remove.screen.anime.result.AnimeResultViewModel$saveImageToGallery$1", f = "AnimeResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageToGalleryCoroutine extends wh.h_2 implements ci.p {
   public final AnimeResultViewModel viewModel;

   public SaveImageToGalleryCoroutine(AnimeResultViewModel viewModel, uh.d_2<? super SaveImageToGalleryCoroutine> completion) {
      super(2, (uh.d_2) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
      return (uh.d_2<qh.l_2>) (uh.d_2) new SaveImageToGalleryCoroutine(this.viewModel, (uh.d_2) completion);
   }

   @Override
   public final Object k(Object scope, Object completion) {
      return ((SaveImageToGalleryCoroutine) (Object) c((g0_2) scope, (uh.d_2) completion)).n(qh.l_2.a);
   }

   @Override
   public final Object n(Object result) {
      e.b_2.v(result);
      AnimeResultViewModel viewModel = this.viewModel;
      AnimeMediaResult currentResult = ((AnimeResultUiModel) viewModel.stateFlow.getValue()).currentResult;
      // With no current result or an empty image path, the coroutine ends without saving and
      // without changing state.
      if (currentResult == null) {
         return qh.l_2.a;
      }

      String path = currentResult.animeImagePath;
      if (path.length() == 0) {
         return qh.l_2.a;
      }

      BitmapHandler bitmapHandler = viewModel.bitmapHandler;
      Bitmap bitmap = BitmapHandler.loadBitmap(path);
      String appName = viewModel.context.getString(R.string.app_name);
      di.k_2.e(appName, "context.getString(R.string.app_name)");
      // A null SaveResult still updates state and leaves the gallery Uri null.
      SaveResult saveResult = BitmapHandler.saveToGallery(bitmapHandler, bitmap, appName, null, 12);
      AnimeResultViewModel.updateState(
         this.viewModel, AnimeMediaResult.copy(currentResult, saveResult != null ? saveResult.uri : null, null, null, null, 61), null, true, false, false, 58
      );
      return qh.l_2.a;
   }
}
