/*
 * Card view for one anime effect: the constructor inflates its layout and checks for the name
 * text, premium badge and thumbnail, then rounds the corners and adds a ripple foreground. An
 * Epoxy model stores an Effect and a click listener through setEffect and setClickListener, then
 * calls bindData, which writes them into the child views. bindData needs setEffect to have run
 * first.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.AnimeEffectItemViewBinding;
import ixvelio.app.remove.R;
import ixvelio.app.remove.data.Effect;

public final class AnimeEffectItemView extends CardView {

    public final AnimeEffectItemViewBinding binding;
    public Effect effect;
    public View.OnClickListener clickListener;

    public AnimeEffectItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // the card's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.anime_effect_item_view, this, false);
        this.addView(view);
        // id always holds the view being checked, so when a check fails the exception below names
        // that exact resource; for example, it names the thumbnail id when name and premium were
        // found.
        int id = R.id.name;
        TextView name = (TextView) c0.m_2.c(R.id.name, view);
        if (name != null) {
            id = R.id.premium;
            CardView premium = (CardView) c0.m_2.c(R.id.premium, view);
            if (premium != null) {
                id = R.id.thumbnail;
                ShapeableImageView thumbnail = (ShapeableImageView) c0.m_2.c(id, view);
                if (thumbnail != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    // The binding is assigned only on this path and every other path throws, so a
                    // constructed view always has a complete binding.
                    binding = new AnimeEffectItemViewBinding(name, premium, thumbnail);
                    int radius = getResources().getDimensionPixelSize(R.dimen.anime_effect_item_radius);
                    setRadius((float) radius);
                    // create a ripple effect drawable
                    TypedValue outValue = new TypedValue();
                    Resources.Theme theme = context.getTheme();
                    // Resolves the theme's selectableItemBackground attribute to a drawable
                    // resource id, which gives the card the theme's standard press feedback.
                    theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    int resource = outValue.resourceId;
                    Drawable rippleDrawable = ContextCompat.getDrawable(context, resource);
                    setForeground(rippleDrawable);
                    return;
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setEffect(final Effect effect) {
        this.effect = effect;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Effect getEffect() {
        // Throws instead of returning null, so bindData fails fast if no effect was ever supplied.
        if (effect == null) {
            throw new IllegalStateException("effect has not been initialized");
        }
        return effect;
    }

    public void bindData() {
        View premiumView = (CardView) binding.premium;
        // Non-premium effects set the badge to GONE, so it takes up no space.
        premiumView.setVisibility(getEffect().isPremium() ? View.VISIBLE : View.GONE);
        ((TextView) binding.name).setText(getEffect().getName());
        ShapeableImageView imageView = binding.thumbnail;
        RequestManager requestManager = Glide.with(imageView);
        String thumbnailUrl = getEffect().getThumbnailUrl();
        // Glide shows the placeholder until the thumbnail URL loads, then center-crops the image
        // into the thumbnail view.
        RequestBuilder<Drawable> options = requestManager.asDrawable()
                .load(thumbnailUrl)
                .placeholder(R.drawable.ic_anime_placeholder);
        options.centerCrop().into(imageView);
        // The stored listener reaches the card only here, so a listener set after bindData has no
        // effect until the next bindData call.
        setOnClickListener(getClickListener());
    }
}
