/*
 * The constructor lays the row out horizontally and centres it vertically, pads its sides with
 * home_service_padding, inflates home_service_item_view into itself, and binds to the result. The
 * item is kept separately and read back through getItem.
 */
package ixvelio.app.remove.screen.home.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import databinding.HomeServiceItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;

/**
 * The header row of one home section: its title and, when set, its badge. The section's use-case
 * cards follow it in their own carousel (HomeServiceEpoxyController).
 */
public final class HomeServiceItemView extends LinearLayout {
   public final HomeServiceItemViewBinding binding;
   public HomeServiceItem item;

   public HomeServiceItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setOrientation(HORIZONTAL);
      setGravity(Gravity.CENTER_VERTICAL);
      int padding = getResources().getDimensionPixelSize(R.dimen.home_service_padding);
      setPadding(padding, 0, padding, 0);
      // Inflating with this as the root attaches the layout's children to this view, which is why
      // bind(this) finds them.
      LayoutInflater.from(context).inflate(R.layout.home_service_item_view, this);
      this.binding = HomeServiceItemViewBinding.bind(this);
   }

   /**
    * Throws if read before setItem; setItem only stores the value, HomeServiceItemViewModel binds
    * the views.
    */
   public final HomeServiceItem getItem() {
      HomeServiceItem item = this.item;
      if (item != null) {
         return item;
      }
      // This call always throws, so the throw below is never reached; it only ends the method for
      // the compiler.
      Intrinsics.throwUninitializedPropertyAccessException("item");
      throw null;
   }

   public final void setItem(HomeServiceItem item) {
      this.item = item;
   }
}
