package anime.result;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeMediaResult {
   public final String animeImagePath;
   public final Uri animeImageGalleryUri;
   public final String outputImageId;
   public final String videoUrl;
   public final String videoGalleryPath;
   public final String videoInternalStoragePath;

   public AnimeMediaResult() {
      // Mask 63 sets bits 1 through 32, so every string becomes empty and the Uri is null.
      this(null, null, 63);
   }

   public AnimeMediaResult(String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath) {
      di.k_2.f(animeImagePath, "animeImagePath");
      di.k_2.f(outputImageId, "outputImageId");
      di.k_2.f(videoUrl, "videoUrl");
      di.k_2.f(videoGalleryPath, "videoGalleryPath");
      di.k_2.f(videoInternalStoragePath, "videoInternalStoragePath");
      this.animeImagePath = animeImagePath;
      this.animeImageGalleryUri = animeImageGalleryUri;
      this.outputImageId = outputImageId;
      this.videoUrl = videoUrl;
      this.videoGalleryPath = videoGalleryPath;
      this.videoInternalStoragePath = videoInternalStoragePath;
   }

   // Bits in mask select which values become empty strings.
   public AnimeMediaResult(String animeImagePath, String outputImageId, int mask) {
      // Bit 2 is never read here, so the Uri is always null. For example, mask 60 with
      // animeImagePath "a.png" keeps "a.png" and makes the other strings empty. A string whose bit
      // is clear takes its argument, and the last three then get null before the null checks.
      this(
         (mask & 1) != 0 ? "" : animeImagePath,
         null,
         (mask & 4) != 0 ? "" : outputImageId,
         (mask & 8) != 0 ? "" : null,
         (mask & 16) != 0 ? "" : null,
         (mask & 32) != 0 ? "" : null
      );
   }

   // Bits in mask select which values are taken over from result.
   public static AnimeMediaResult copy(AnimeMediaResult result, Uri animeImageGalleryUri, String videoUrl, String videoGalleryPath, String videoInternalStoragePath, int mask) {
      // A set bit keeps the value from result. animeImagePath and outputImageId have no parameter,
      // so with bit 1 or 4 clear they become null before the null checks. Mask 61 (1+4+8+16+32)
      // keeps everything except the Uri, which comes from the argument.
      String newAnimeImagePath = (mask & 1) != 0 ? result.animeImagePath : null;
      Uri newAnimeImageGalleryUri = (mask & 2) != 0 ? result.animeImageGalleryUri : animeImageGalleryUri;
      String newOutputImageId = (mask & 4) != 0 ? result.outputImageId : null;
      String newVideoUrl = (mask & 8) != 0 ? result.videoUrl : videoUrl;
      String newVideoGalleryPath = (mask & 16) != 0 ? result.videoGalleryPath : videoGalleryPath;
      String newVideoInternalStoragePath = (mask & 32) != 0 ? result.videoInternalStoragePath : videoInternalStoragePath;
      di.k_2.f(newAnimeImagePath, "animeImagePath");
      di.k_2.f(newOutputImageId, "outputImageId");
      di.k_2.f(newVideoUrl, "videoUrl");
      di.k_2.f(newVideoGalleryPath, "videoGalleryPath");
      di.k_2.f(newVideoInternalStoragePath, "videoInternalStoragePath");
      return new AnimeMediaResult(newAnimeImagePath, newAnimeImageGalleryUri, newOutputImageId, newVideoUrl, newVideoGalleryPath, newVideoInternalStoragePath);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnimeMediaResult)) {
         return false;
      } else {
         AnimeMediaResult result = (AnimeMediaResult)other;
         if (!di.k_2.a(this.animeImagePath, result.animeImagePath)) {
            return false;
         } else if (!di.k_2.a(this.animeImageGalleryUri, result.animeImageGalleryUri)) {
            return false;
         } else if (!di.k_2.a(this.outputImageId, result.outputImageId)) {
            return false;
         } else if (!di.k_2.a(this.videoUrl, result.videoUrl)) {
            return false;
         } else if (!di.k_2.a(this.videoGalleryPath, result.videoGalleryPath)) {
            return false;
         } else {
            return di.k_2.a(this.videoInternalStoragePath, result.videoInternalStoragePath);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The Uri is the only nullable field and contributes 0 when null. Keep this in step with
      // equals, which compares all six fields.
      int pathHash = this.animeImagePath.hashCode();
      Uri galleryUri = this.animeImageGalleryUri;
      int uriHash;
      if (galleryUri == null) {
         uriHash = 0;
      } else {
         uriHash = galleryUri.hashCode();
      }

      int hash = ((pathHash * 31 + uriHash) * 31 + this.outputImageId.hashCode()) * 31;
      hash = (hash + this.videoUrl.hashCode()) * 31;
      hash = (hash + this.videoGalleryPath.hashCode()) * 31;
      return this.videoInternalStoragePath.hashCode() + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AnimeMediaResult(animeImagePath=");
      builder.append(this.animeImagePath);
      builder.append(", animeImageGalleryUri=");
      builder.append(this.animeImageGalleryUri);
      builder.append(", outputImageId=");
      builder.append(this.outputImageId);
      builder.append(", videoUrl=");
      builder.append(this.videoUrl);
      builder.append(", videoGalleryPath=");
      builder.append(this.videoGalleryPath);
      builder.append(", videoInternalStoragePath=");
      return builder.append(this.videoInternalStoragePath).append(')').toString();
   }
}
