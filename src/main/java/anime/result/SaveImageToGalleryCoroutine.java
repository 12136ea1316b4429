/*
 * Coroutine body that saves the current result image to the gallery and records the outcome in the
 * view model state. It reads currentResult from the state flow and returns early when there is
 * none or its image path is empty. Otherwise it loads the file as a bitmap through the view
 * model's BitmapHandler and saves it under the app name. It then passes updateState a copy of the
 * result that carries the saved image's Uri. create builds a fresh instance for each run, and
 * invoke starts it with Unit.
 */
package anime.result;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import app.remove.repository.BitmapHandler;
import app.remove.save.SaveResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.remove.screen.anime.result.AnimeResultViewModel$saveImageToGallery$1", f = "AnimeResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AnimeResultViewModel viewModel;

   public SaveImageToGalleryCoroutine(AnimeResultViewModel viewModel, Continuation<? super SaveImageToGalleryCoroutine> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SaveImageToGalleryCoroutine(this.viewModel, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SaveImageToGalleryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      e.b_2.v(result);
      AnimeResultViewModel viewModel = this.viewModel;
      AnimeMediaResult currentResult = ((AnimeResultUiModel) viewModel.stateFlow.getValue()).currentResult;
      if (currentResult == null) {
         // With no current result the state is left unchanged.
         return qh.l_2.a;
      }

      String path = currentResult.animeImagePath;
      if (path.length() == 0) {
         // An empty image path also skips the save and leaves the state unchanged.
         return qh.l_2.a;
      }

      BitmapHandler bitmapHandler = viewModel.getBitmapHandler();
      Bitmap bitmap = bitmapHandler.loadBitmap(path);
      String appName = viewModel.getContext().getString(R.string.app_name);
      di.k_2.e(appName, "context.getString(R.string.app_name)");
      // saveResult may be null, and the copy's Uri is then null.
      SaveResult saveResult = BitmapHandler.saveToGallery(bitmapHandler, bitmap, appName, null, 12);
      // Mask 61 (1+4+8+16+32) keeps every field of currentResult except the gallery Uri, which
      // takes the saved image's Uri or null.
      AnimeResultViewModel.updateState(
         this.viewModel, AnimeMediaResult.copy(currentResult, saveResult != null ? saveResult.uri : null, null, null, null, 61), null, true, false, false, 58
      );
      return qh.l_2.a;
   }
}
