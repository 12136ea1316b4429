/*
 * CardView that inflates the use-case item layout into itself and binds its pro icon, image and
 * title children, then sets the elevation to zero and sets a corner radius. The item and the click
 * listener are only held in fields for other code to read, and getItem fails if no item was set.
 */
package ixvelio.app.remove.screen.home.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.p00;

import databinding.HomeServiceUsecaseItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;

import androidx.viewbinding.ViewBindings;

public final class HomeServiceUseCaseItemView extends CardView {
   public final HomeServiceUsecaseItemViewBinding binding;
   public HomeServiceUseCaseItem item;
   public OnClickListener clickListener;

   public HomeServiceUseCaseItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.home_service_usecase_item_view, this);
      // id follows each lookup, so the exception below names the first child that is missing.
      int id = R.id.icon_pro;
      ImageView iconPro = (ImageView)ViewBindings.findChildViewById(this, R.id.icon_pro);
      if (iconPro != null) {
         id = R.id.image_view;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(this, R.id.image_view);
         if (imageView != null) {
            id = R.id.title;
            TextView title = (TextView)ViewBindings.findChildViewById(this, R.id.title);
            if (title != null) {
               this.binding = new HomeServiceUsecaseItemViewBinding(this, iconPro, imageView, title);
               this.setCardElevation(0.0F);
               this.setRadius(p00.f(8.0F, context));
               return;
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the failing id into a
      // readable name for the message.
      String resourceName = this.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final HomeServiceUseCaseItem getItem() {
      HomeServiceUseCaseItem item = this.item;
      if (item != null) {
         return item;
      } else {
         // Kotlin's lateinit check: reading the item before setItem throws
         // UninitializedPropertyAccessException rather than returning null.
         Intrinsics.throwUninitializedPropertyAccessException("item");
         throw null;
      }
   }

   public final void setClickListener(OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setItem(HomeServiceUseCaseItem item) {
      this.item = item;
   }
}
