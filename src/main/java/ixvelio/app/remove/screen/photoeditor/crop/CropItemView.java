/*
 * Crop option tile that inflates editor_crop_item_view into itself and keeps the icon and title
 * views in a CropItemBinding. Its setters only store the icon, title, selection and click listener
 * in fields. The constructor fails with the name of whichever required child view is absent.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import databinding.CropItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class CropItemView extends FrameLayout {
   public String title;
   public boolean itemSelected;
   public View.OnClickListener clickListener;
   public final CropItemBinding binding;
   public int icon;

   public CropItemView(Context context) {
      super(context, null);
      Intrinsics.checkNotNullParameter(context, "context");
      // The layout is inflated without attaching and then added explicitly; its root must be a
      // ConstraintLayout for the cast below.
      View view = LayoutInflater.from(context).inflate(R.layout.editor_crop_item_view, this, false);
      this.addView(view);
      // This starts as the icon id and switches to the title id once the icon is found, so the
      // error below names the first missing view.
      int missingId = R.id.icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
      if(iconView != null) {
         ConstraintLayout layout = (ConstraintLayout) view;
         TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
         if(titleView != null) {
            this.binding = new CropItemBinding(iconView, layout, titleView);
            // -1 is the starting icon value, set only when both child views exist.
            this.icon = -1;
            return;
         }
         missingId = R.id.title;
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final String getTitle() {
      String title = this.title;
      // title has no default, so reading it before setTitle throws an uninitialized-property
      // exception.
      if(title == null) {
         Intrinsics.throwUninitializedPropertyAccessException("title");
         throw null;
      }
      return title;
   }

   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setIcon(int icon) {
      this.icon = icon;
   }

   public final void setItemSelected(boolean itemSelected) {
      this.itemSelected = itemSelected;
   }

   public final void setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "<set-?>");
      this.title = title;
   }
}
