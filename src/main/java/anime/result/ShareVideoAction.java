package anime.result;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import share.ShareHelper;

public final class ShareVideoAction extends Lambda implements Function0 {
   public final AnimeResultViewModel viewModel;
   public final int shareTarget;

   public ShareVideoAction(AnimeResultViewModel viewModel, int shareTarget) {
      super(0);
      this.viewModel = viewModel;
      this.shareTarget = shareTarget;
   }

   @Override
   public final Object invoke() {
      AnimeResultViewModel viewModel = this.viewModel;
      Context context = viewModel.getContext();
      AnimeMediaResult currentResult = ((AnimeResultUiModel) viewModel.stateFlow.getValue()).currentResult;
      String videoGalleryPath;
      if (currentResult != null) {
         videoGalleryPath = currentResult.videoGalleryPath;
      } else {
         videoGalleryPath = null;
      }

      // No current result gives an empty path. Unlike getDisplayMessage, there is no fallback to
      // the internal path or the URL, so an empty gallery path is passed on unchanged.
      String path = videoGalleryPath == null ? "" : videoGalleryPath;
      ShareHelper.share(context, path, "video/*", this.shareTarget);
      return qh.l_2.a;
   }
}
