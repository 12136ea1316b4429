/*
 * Immutable state for the anime result screen: the list of results, the one shown, the original
 * image path, progress, message flags, the selected tab and a retry time. New states come from
 * copy, where each set mask bit keeps the old value and each clear bit takes the argument. Both
 * constructor paths and copy reject animeResultTab 0. getDisplayMessage works out from
 * currentResult which video location to show. equals and hashCode cover all twelve fields, so two
 * states built from the same values compare equal.
 */
package anime.result;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.remove.state.FilterUiState;

public final class AnimeResultUiModel {
   /**
    * Empty list in the default state.
    */
   public final List<AnimeMediaResult> results;
   /**
    * Null in the default state; getDisplayMessage then returns an empty string.
    */
   public final AnimeMediaResult currentResult;
   public final String originalImagePath;
   public final String imageId;
   public final FilterUiState.ResourceMessage progressLoading;
   public final boolean showImageSavedMessage;
   public final boolean showVideoSavedMessage;
   /**
    * Never 0, because the constructor throws on 0; the default state uses 1.
    */
   public final int animeResultTab;
   public final boolean showRefreshTooltip;
   public final boolean hasError;
   public final boolean isEffectNotExists;
   /**
    * Nullable; null in the default state, and it is compared and hashed as null.
    */
   public final Long retryAfter;

   public AnimeResultUiModel() {
      // Goes through the mask constructor, so it yields the same default state.
      this(0);
   }

   public AnimeResultUiModel(int mask) {
      // mask is ignored here. Every instance starts with EmptyList as results, empty paths, tab value
      // 1 and all flags false.
      this((List) EmptyList.INSTANCE, null, "", "", null, false, false, 1, false, false, false, null);
   }

   public AnimeResultUiModel(List<AnimeMediaResult> results, AnimeMediaResult currentResult, String originalImagePath, String imageId, FilterUiState.ResourceMessage progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, int animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, Long retryAfter) {
      di.k_2.f(results, "results");
      di.k_2.f(originalImagePath, "originalImagePath");
      di.k_2.f(imageId, "imageId");
      // animeResultTab is checked to be set (not 0) here and again in copy.
      if (animeResultTab == 0) throw new NullPointerException("animeResultTab");
      this.results = results;
      this.currentResult = currentResult;
      this.originalImagePath = originalImagePath;
      this.imageId = imageId;
      this.progressLoading = progressLoading;
      this.showImageSavedMessage = showImageSavedMessage;
      this.showVideoSavedMessage = showVideoSavedMessage;
      this.animeResultTab = animeResultTab;
      this.showRefreshTooltip = showRefreshTooltip;
      this.hasError = hasError;
      this.isEffectNotExists = isEffectNotExists;
      this.retryAfter = retryAfter;
   }

   // Bits in mask select which values are taken over from model.
   public static AnimeResultUiModel copy(AnimeResultUiModel model, ArrayList<AnimeMediaResult> results, AnimeMediaResult currentResult, String originalImagePath, String imageId, FilterUiState.ResourceMessage progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, int animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, Long retryAfter, int mask) {
      // Mask 0 takes every argument, and mask 4095 (all twelve bits) returns a copy equal to
      // model. For example, mask 4093 (4095 minus 2) keeps everything except currentResult, which
      // comes from the argument.
      List<AnimeMediaResult> newResults = (mask & 1) != 0 ? model.results : results;
      AnimeMediaResult newCurrentResult = (mask & 2) != 0 ? model.currentResult : currentResult;
      String newOriginalImagePath = (mask & 4) != 0 ? model.originalImagePath : originalImagePath;
      String newImageId = (mask & 8) != 0 ? model.imageId : imageId;
      FilterUiState.ResourceMessage newProgressLoading = (mask & 16) != 0 ? model.progressLoading : progressLoading;
      boolean newShowImageSavedMessage = (mask & 32) != 0 ? model.showImageSavedMessage : showImageSavedMessage;
      boolean newShowVideoSavedMessage = (mask & 64) != 0 ? model.showVideoSavedMessage : showVideoSavedMessage;
      int newAnimeResultTab = (mask & 128) != 0 ? model.animeResultTab : animeResultTab;
      boolean newShowRefreshTooltip = (mask & 256) != 0 ? model.showRefreshTooltip : showRefreshTooltip;
      boolean newHasError = (mask & 512) != 0 ? model.hasError : hasError;
      boolean newIsEffectNotExists = (mask & 1024) != 0 ? model.isEffectNotExists : isEffectNotExists;
      Long newRetryAfter = (mask & 2048) != 0 ? model.retryAfter : retryAfter;
      di.k_2.f(newResults, "results");
      di.k_2.f(newOriginalImagePath, "originalImagePath");
      di.k_2.f(newImageId, "imageId");
      // Mask bit 128 clear with an argument of 0 throws here, before the constructor runs its own
      // check.
      if (newAnimeResultTab == 0) throw new NullPointerException("animeResultTab");
      return new AnimeResultUiModel(
         newResults,
         newCurrentResult,
         newOriginalImagePath,
         newImageId,
         newProgressLoading,
         newShowImageSavedMessage,
         newShowVideoSavedMessage,
         newAnimeResultTab,
         newShowRefreshTooltip,
         newHasError,
         newIsEffectNotExists,
         newRetryAfter
      );
   }

   /** The video to show: getDisplayMessage. */
   public final String getDisplayPath() {
      return getDisplayMessage();
   }

   // Prefers the gallery path, then the internal storage path, then the video URL.
   public final String getDisplayMessage() {
      // An empty string counts as absent. For example, a gallery path "" with an internal path
      // "/v.mp4" gives "/v.mp4"; when both are empty, videoUrl is returned even if it is empty
      // too.
      String message = null;
      AnimeMediaResult result = this.currentResult;
      if (result != null) {
         String galleryPath = result.videoGalleryPath;
         if (galleryPath.length() <= 0) {
            galleryPath = null;
         }

         if (galleryPath == null) {
            String internalPath = result.videoInternalStoragePath;
            if (internalPath.length() > 0) {
               message = internalPath;
            }

            if (message == null) {
               message = result.videoUrl;
            }
         } else {
            message = galleryPath;
         }
      }

      // message is still null only when currentResult is null or its videoUrl is null; both cases
      // return an empty string.
      return message == null ? "" : message;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order, and the first difference returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof AnimeResultUiModel)) {
         return false;
      } else {
         AnimeResultUiModel model = (AnimeResultUiModel)other;
         if (!di.k_2.a(this.results, model.results)) {
            return false;
         } else if (!di.k_2.a(this.currentResult, model.currentResult)) {
            return false;
         } else if (!di.k_2.a(this.originalImagePath, model.originalImagePath)) {
            return false;
         } else if (!di.k_2.a(this.imageId, model.imageId)) {
            return false;
         } else if (!di.k_2.a(this.progressLoading, model.progressLoading)) {
            return false;
         } else if (this.showImageSavedMessage != model.showImageSavedMessage) {
            return false;
         } else if (this.showVideoSavedMessage != model.showVideoSavedMessage) {
            return false;
         } else if (this.animeResultTab != model.animeResultTab) {
            return false;
         } else if (this.showRefreshTooltip != model.showRefreshTooltip) {
            return false;
         } else if (this.hasError != model.hasError) {
            return false;
         } else if (this.isEffectNotExists != model.isEffectNotExists) {
            return false;
         } else {
            return di.k_2.a(this.retryAfter, model.retryAfter);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each of the twelve fields is folded in by multiplying by 31; booleans add 1 or 0 and null
      // references add 0. The List hashCode depends on element order, so the same results in
      // another order usually hash differently.
      int hash = this.results.hashCode() * 31;
      AnimeMediaResult result = this.currentResult;
      hash = (hash + (result == null ? 0 : result.hashCode())) * 31;
      hash = (hash + this.originalImagePath.hashCode()) * 31;
      hash = (hash + this.imageId.hashCode()) * 31;
      FilterUiState.ResourceMessage loading = this.progressLoading;
      hash = (hash + (loading == null ? 0 : loading.hashCode())) * 31;
      hash = (hash + (this.showImageSavedMessage ? 1 : 0)) * 31;
      hash = (hash + (this.showVideoSavedMessage ? 1 : 0)) * 31;
      // Integer.hashCode returns the tab value itself.
      hash = (Integer.hashCode(this.animeResultTab) + hash) * 31;
      hash = (hash + (this.showRefreshTooltip ? 1 : 0)) * 31;
      hash = (hash + (this.hasError ? 1 : 0)) * 31;
      hash = (hash + (this.isEffectNotExists ? 1 : 0)) * 31;
      Long retry = this.retryAfter;
      return hash + (retry != null ? retry.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Writes every field in declaration order as AnimeResultUiModel(results=..., ...).
      StringBuilder builder = new StringBuilder("AnimeResultUiModel(results=");
      builder.append(this.results);
      builder.append(", currentResult=");
      builder.append(this.currentResult);
      builder.append(", originalImagePath=");
      builder.append(this.originalImagePath);
      builder.append(", imageId=");
      builder.append(this.imageId);
      builder.append(", progressLoading=");
      builder.append(this.progressLoading);
      builder.append(", showImageSavedMessage=");
      builder.append(this.showImageSavedMessage);
      builder.append(", showVideoSavedMessage=");
      builder.append(this.showVideoSavedMessage);
      builder.append(", animeResultTab=");
      builder.append(this.animeResultTab);
      builder.append(", showRefreshTooltip=");
      builder.append(this.showRefreshTooltip);
      builder.append(", hasError=");
      builder.append(this.hasError);
      builder.append(", isEffectNotExists=");
      builder.append(this.isEffectNotExists);
      builder.append(", retryAfter=");
      builder.append(this.retryAfter);
      builder.append(')');
      return builder.toString();
   }
}
