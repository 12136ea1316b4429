/*
 * FrameLayout that wraps the adjustment row layout. It inflates the layout detached, adds it as a
 * child, and binds the root ConstraintLayout with its icon and title views. The icon, title,
 * selection and click listener are held in plain fields through setters, and getTitle fails until
 * a title has been set.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.EditorAdjustmentItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class AdjustmentItemView extends FrameLayout {

   public OnClickListener clickListener;
   public int icon;
   public String title;
   public boolean selected;
   public final EditorAdjustmentItemViewBinding binding;

   public AdjustmentItemView(Context context) {
      super(context, null);
      // Inflated with attachToRoot false, so the returned view is the layout's own root, which is
      // cast to ConstraintLayout for the binding.
      View view = LayoutInflater.from(context).inflate(R.layout.editor_adjustment_item_view, this, false);
      this.addView(view);
      // id follows each lookup, so the exception names the child that is missing.
      int id = R.id.icon;
      AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.icon);
      if (iconView != null) {
         ConstraintLayout layout = (ConstraintLayout)view;
         id = R.id.title;
         TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.title);
         if (titleView != null) {
            this.binding = new EditorAdjustmentItemViewBinding(iconView, layout, titleView);
            // The icon starts at -1 until setIcon replaces it.
            this.icon = -1;
            return;
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final EditorAdjustmentItemViewBinding getBinding() {
      return this.binding;
   }

   public final OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final String getTitle() {
      String title = this.title;
      if (title == null) {
         // Reading the title before setTitle throws UninitializedPropertyAccessException.
         Intrinsics.throwUninitializedPropertyAccessException("title");
         throw null;
      } else {
         return title;
      }
   }

   public final void setClickListener(OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setIcon(int icon) {
      this.icon = icon;
   }

   /**
    * Only stores the flag; it does not call View.setSelected.
    */
   public final void setItemSelected(boolean selected) {
      this.selected = selected;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
