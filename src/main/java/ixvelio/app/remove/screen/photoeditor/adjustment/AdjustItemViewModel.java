/*
 * Epoxy model for one adjustment row. Setters record the icon, title, selection and click
 * listener. bind copies them onto an AdjustmentItemView, and handlePostBind then paints the view's
 * stored values into its binding. Each setter calls onMutation first so Epoxy can reject changes
 * once the model is added, and addTo refuses a model whose title was never set. equals and
 * hashCode cover the same four values and judge listeners only by presence, so Epoxy's diffing and
 * partial rebind agree on what counts as a change.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import androidx.core.content.ContextCompat;

import databinding.EditorAdjustmentItemViewBinding;

import app.remove.editor.ArgClickListener;

import ixvelio.app.remove.R;

public final class AdjustItemViewModel extends EpoxyModel implements GeneratedModel<AdjustmentItemView> {
   public String title;
   /**
    * Bit 0 records that setTitle ran and is checked by addTo; no other bit is read or set here.
    */
   public final BitSet assignedAttributes = new BitSet(4);
   public int icon = 0;
   public boolean itemSelected = false;
   public View.OnClickListener clickListener = null;

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, AdjustmentItemView object, int position) {
      // Fails, with the message given, if the model was changed after it was added to the
      // controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(AdjustmentItemView object, int position) {
      AdjustmentItemView view = (AdjustmentItemView) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Applies the bound icon, title, selection and click listener to the item view
      Number iconRes = view.icon;
      // A resource id of zero or below counts as no icon, so the image keeps whatever it showed
      // before instead of being set to that id.
      if(!(iconRes.intValue() > 0)) {
         iconRes = null;
      }

      EditorAdjustmentItemViewBinding binding = view.binding;
      if(iconRes != null) {
         binding.icon.setImageResource(iconRes.intValue());
      }

      binding.title.setText(view.getTitle());
      boolean selected = view.selected;
      View container = binding.container;
      container.setSelected(selected);
      container.setOnClickListener(view.clickListener);
      // The icon tint follows selection: blue_500 for the selected row, ink_500 for the rest.
      int color = view.selected ? R.color.blue_500 : R.color.ink_500;
      Context context = view.getContext();
      binding.icon.setColorFilter(ContextCompat.getColor(context, color));
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
      // Throws if setTitle was never called; even setTitle(null) passes, since only the assigned
      // bit is checked.
      if(!assignedAttributes.get(0)) {
         throw new IllegalStateException("A value is required for setTitle");
      }
   }

   @Override
   public final void bind(Object object, EpoxyModel previouslyBoundModel) {
      AdjustmentItemView view = (AdjustmentItemView) object;
      // A previous model of another type gives nothing to compare against, so every value is
      // pushed; otherwise only the fields that differ are reapplied.
      if(!(previouslyBoundModel instanceof AdjustItemViewModel)) {
         view.setIcon(icon);
         view.setClickListener(clickListener);
         view.setItemSelected(itemSelected);
         view.setTitle(title);
      } else {
         AdjustItemViewModel that = (AdjustItemViewModel) previouslyBoundModel;
         if(icon != that.icon) {
            view.setIcon(icon);
         }

         // Listeners are compared only as null versus non-null, as in equals and hashCode, so
         // replacing one non-null listener with another skips this call.
         if((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
         }

         if(itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected);
         }

         if(title != null ? !title.equals(that.title) : that.title != null) {
            view.setTitle(title);
         }
      }
   }

   @Override
   public final boolean equals(Object object) {
      if(object == this) {
         return true;
      }
      if(!(object instanceof AdjustItemViewModel)) {
         return false;
      }
      if(!super.equals(object)) {
         return false;
      }
      AdjustItemViewModel that = (AdjustItemViewModel) object;
      if(title != null ? !title.equals(that.title) : that.title != null) {
         return false;
      }
      if(icon != that.icon) {
         return false;
      }
      if(itemSelected != that.itemSelected) {
         return false;
      }
      return (clickListener == null) == (that.clickListener == null);
   }

   @Override
   public final void bind(Object object) {
      AdjustmentItemView view = (AdjustmentItemView) object;
      view.setIcon(icon);
      view.setClickListener(clickListener);
      view.setItemSelected(itemSelected);
      view.setTitle(title);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      View view = new AdjustmentItemView(parent.getContext());
      // -2 is wrap_content for both width and height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
      return view;
   }

   @Override
   public final int hashCode() {
      // The four zero terms add nothing, so this is super.hashCode() times 31 to the fifth power;
      // the next line mixes in the title hash, the icon, selection as 1 or 0 and listener presence
      // as 1 or 0.
      int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      return (((result + (title != null ? title.hashCode() : 0)) * 31 + icon) * 31 + (itemSelected ? 1 : 0)) * 31
            + (clickListener != null ? 1 : 0);
   }

   @Override
   public final int getDefaultLayout() {
      // Views come from buildView, so there is no layout resource to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Returning the whole span count makes the row fill a full line in a grid.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Clears the view's listener so a recycled view does not keep this model's click handler.
    */
   @Override
   public final void unbind(Object object) {
      ((AdjustmentItemView) object).setClickListener(null);
   }

   @Override
   public final String toString() {
      return "AdjustItemViewModel_{title_String=" + title + ", icon_Int=" + icon + ", itemSelected_Boolean=" + itemSelected
            + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
   }

   public final AdjustItemViewModel setClickListener4(ArgClickListener listener) {
      // onMutation lets Epoxy reject a change once the model is in a built list; every setter
      // below starts with the same call.
      onMutation();
      clickListener = listener;
      return this;
   }

   /** setClickListener4, under the name the menu controller calls. */
   public final AdjustItemViewModel setClickListener(ArgClickListener listener) {
      return setClickListener4(listener);
   }

   public final AdjustItemViewModel setIcon(int icon) {
      onMutation();
      this.icon = icon;
      return this;
   }

   public final AdjustItemViewModel setItemSelected(boolean itemSelected) {
      onMutation();
      this.itemSelected = itemSelected;
      return this;
   }

   public final AdjustItemViewModel setTitle(String title) {
      // The title is marked as assigned before it is stored, so addTo accepts it even when the
      // value is null.
      assignedAttributes.set(0);
      onMutation();
      this.title = title;
      return this;
   }
}
