/*
 * Crop tool options as a small closed family. The base item holds an id, a title string resource
 * and an icon, and the singletons Original, Free, Rotate, Flip, Ava, Story and Post fill these in
 * from app resources. FixedRatio instead carries an aspect ratio and builds its title from it,
 * with value-based equals and hashCode so two instances with the same fields match. Callers read
 * getId, getIconRes and getTitle, the last of which resolves the title resource against a Context.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;



public abstract class CropItem {
   public final String id;
   public final int titleRes;
   public final int iconRes;

   public CropItem(String id, int titleRes, int iconRes) {
      this.id = id;
      this.titleRes = titleRes;
      this.iconRes = iconRes;
   }

   public int getIconRes() {
      return this.iconRes;
   }

   public String getId() {
      return this.id;
   }

   /**
    * Resolves titleRes through the given Context; a subclass without a string resource overrides
    * this.
    */
   public String getTitle(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String title = context.getString(this.titleRes);
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(titleRes)");
      return title;
   }

   /**
    * An aspect-ratio option. It passes -1 as the title resource and overrides getTitle, so the
    * base lookup is never used for it.
    */
   public static final class FixedRatio extends CropItem {
      /**
       * Its own copies of id and iconRes hold the same values given to the base constructor and
       * are read by the overriding getters, equals and hashCode.
       */
      public final String id;
      public final int iconRes;
      public final int aspectRatioX;
      public final int aspectRatioY;

      public FixedRatio(String id, int iconRes, int aspectRatioX, int aspectRatioY) {
         super(id, -1, iconRes);
         this.id = id;
         this.iconRes = iconRes;
         this.aspectRatioX = aspectRatioX;
         this.aspectRatioY = aspectRatioY;
      }

      @Override
      public final int getIconRes() {
         return this.iconRes;
      }

      @Override
      public final String getId() {
         return this.id;
      }

      @Override
      public final String getTitle(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Builds the label from the ratio, so aspectRatioX 16 and aspectRatioY 9 give "16:9"; the
         // Context is checked but not used.
         return this.aspectRatioX + ":" + this.aspectRatioY;
      }

      @Override
      public final boolean equals(Object object) {
         if(this == object) {
            return true;
         } else if(!(object instanceof CropItem.FixedRatio)) {
            return false;
         } else {
            CropItem.FixedRatio that = (CropItem.FixedRatio) object;
            // All four fields must match, compared in the order id, icon, width, height.
            if(!Intrinsics.areEqual(this.id, that.id)) {
               return false;
            } else if(this.iconRes != that.iconRes) {
               return false;
            } else if(this.aspectRatioX != that.aspectRatioX) {
               return false;
            } else {
               return this.aspectRatioY == that.aspectRatioY;
            }
         }
      }

      @Override
      public final int hashCode() {
         // Each step multiplies the running value by 31 before adding the next field, and
         // Integer.hashCode(n) is n. For an id hash h, icon 0 and ratio 4:5 the result is ((h·31 +
         // 0)·31 + 4)·31 + 5.
         int result = this.id.hashCode() * 31;
         int withIcon = (result + Integer.hashCode(this.iconRes)) * 31;
         int withRatioX = (withIcon + Integer.hashCode(this.aspectRatioX)) * 31;
         return Integer.hashCode(this.aspectRatioY) + withRatioX;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("FixedRatio(id=");
         builder.append(this.id);
         builder.append(", iconRes=");
         builder.append(this.iconRes);
         builder.append(", aspectRatioX=");
         builder.append(this.aspectRatioX);
         builder.append(", aspectRatioY=");
         builder.append(this.aspectRatioY);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * The singleton options below keep the base equals, so an option equals only the very same
    * object; selection checks in the crop menu compare against the shared INSTANCE values.
    */
   public static final class Original extends CropItem {
      public static final CropItem.Original INSTANCE = new CropItem.Original();
      /** INSTANCE as the editor screen names it. */
      public static final CropItem.Original instance = INSTANCE;

      public Original() {
         super("Original", R.string.editor_tool_crop_origin, R.drawable.ic_ratio_original);
      }
   }

   public static final class Free extends CropItem {
      public static final CropItem.Free INSTANCE = new CropItem.Free();
      /** INSTANCE as the editor screen names it. */
      public static final CropItem.Free instance = INSTANCE;

      public Free() {
         super("Free", R.string.editor_tool_crop_free, R.drawable.ic_ratio_free_normal);
      }
   }

   public static final class Rotate extends CropItem {
      public static final CropItem.Rotate INSTANCE = new CropItem.Rotate();
      /** INSTANCE as the editor screen names it. */
      public static final CropItem.Rotate instance = INSTANCE;

      public Rotate() {
         super("Rotate", R.string.editor_tool_crop_rotate, R.drawable.ic_ratio_rotate);
      }
   }

   public static final class Flip extends CropItem {
      public static final CropItem.Flip INSTANCE = new CropItem.Flip();
      /** INSTANCE as the editor screen names it. */
      public static final CropItem.Flip instance = INSTANCE;

      public Flip() {
         super("Flip", R.string.editor_tool_crop_flip_horizontal, R.drawable.ic_ratio_flip_horizontal);
      }
   }

   public static final class Ava extends CropItem {
      public static final CropItem.Ava INSTANCE = new CropItem.Ava();
      /** INSTANCE as the editor screen names it. */
      public static final CropItem.Ava instance = INSTANCE;

      public Ava() {
         super("Ava", R.string.editor_tool_crop_flip_avar, R.drawable.ic_ratio_ava);
      }
   }

   public static final class Story extends CropItem {
      public static final CropItem.Story INSTANCE = new CropItem.Story();
      /** INSTANCE as the editor screen names it. */
      public static final CropItem.Story instance = INSTANCE;

      public Story() {
         super("Story", R.string.editor_tool_crop_flip_story, R.drawable.ic_ratio_story);
      }
   }

   public static final class Post extends CropItem {
      public static final CropItem.Post INSTANCE = new CropItem.Post();
      /** INSTANCE as the editor screen names it. */
      public static final CropItem.Post instance = INSTANCE;

      public Post() {
         super("Post", R.string.editor_tool_crop_flip_post, R.drawable.ic_ratio_post);
      }
   }
}
