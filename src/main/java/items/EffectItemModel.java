/*
 * An Epoxy model that shows one restyle style in item_restyle_effect. bind loads the thumbnail
 * with Glide, sets the name and the selected state, and attaches clickListener; unbind detaches
 * the listener. equals and hashCode cover every field, so Epoxy rebinds the view only when one of
 * them changes.
 */
package items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import com.bumptech.glide.Glide;

import java.util.Objects;

import ixvelio.app.remove.R;

/**
 * One style of the restyle screen's strip (item_restyle_effect): the style's thumbnail and name,
 * marked when it is the selected style. The click listener is set on the whole item.
 */
public final class EffectItemModel extends EpoxyModel<View> {
    public String thumbnailUrl = "";
    public String name = "";
    public boolean selected;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_restyle_effect;
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(@NonNull View view) {
        ImageView thumbnail = view.findViewById(R.id.thumbnail);
        TextView nameView = view.findViewById(R.id.name);
        // Glide ties the request to the thumbnail view's lifecycle, and the placeholder shows
        // until the image at thumbnailUrl arrives.
        Glide.with(thumbnail).load(thumbnailUrl).placeholder(R.drawable.ic_anime_placeholder).centerCrop().into(thumbnail);
        nameView.setText(name);
        // Both the item and its name get the selected state, so selector drawables or colours on
        // either of them can mark the chosen style.
        view.setSelected(selected);
        nameView.setSelected(selected);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull View view) {
        // Clearing the listener keeps a recycled view from calling this model's listener.
        view.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // super.equals also compares Epoxy's own model state, such as the id.
        if (!(o instanceof EffectItemModel) || !super.equals(o)) return false;
        EffectItemModel that = (EffectItemModel) o;
        // Listeners count as equal when both are set or both are not, as in generated models.
        return selected == that.selected
                && Objects.equals(thumbnailUrl, that.thumbnailUrl)
                && Objects.equals(name, that.name)
                && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals. The listener adds only whether it is set, not which one it is,
        // so a fresh lambda on each build leaves the hash unchanged.
        int result = super.hashCode();
        result = 31 * result + Objects.hashCode(thumbnailUrl);
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + (selected ? 1 : 0);
        return 31 * result + (clickListener != null ? 1 : 0);
    }
}
