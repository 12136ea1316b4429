/*
 * Card showing one sky background, with its thumbnail, name, selection marker and a spinning
 * loading icon. Callers set photoBackground, itemSelected, loading and clickListener through the
 * setters, then call bind to push that state into the views. The setters alone change no view. The
 * constructor inflates the layout into the card itself and resolves every child once, throwing if
 * any is missing.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.SkyBackgroundItemViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.PhotoBackground;
import com.google.android.gms.internal.ads.tk0;
import runtime.Checks;

public final class SkyBackgroundItemView extends CardView {

    /**
     * Created once in the constructor and reused by each bind.
     */
    public final SkyBackgroundItemViewBinding binding;

    /**
     * Must be set before bind; reading it while unset throws through getPhotoBackground.
     */
    public PhotoBackground photoBackground;
    public boolean itemSelected;
    public boolean loading;
    public View.OnClickListener clickListener;
    /**
     * The value is produced on first access from LoadingAnimationFactory and is then shared by
     * every later bind of this view.
     */
    public final Lazy loadingAnimation;

    private final RotateAnimation getLoadingAnimation() {
        return (RotateAnimation) loadingAnimation.getValue();
    }
    /**
     * Applies the current fields to the views. It can be called again after changing fields, for
     * example when the view is reused for another item.
     */
    public final void bind() {
        SkyBackgroundItemViewBinding binding = this.binding;
        ShapeableImageView imageView = binding.imageView;
        Checks.checkExpression(imageView, "binding.imageView");
        String thumbnailUrl = getPhotoBackground().getThumbnailUrl();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(thumbnailUrl);
        builder.target(imageView);
        // The thumbnail URL is loaded asynchronously into imageView.
        imageLoader.enqueue(builder.build());

        String name = getPhotoBackground().getName();
        TextView textView = binding.title;
        textView.setText(name);
        // The title's selected state follows itemSelected on each bind.
        textView.setSelected(this.itemSelected);

        View view = binding.selectedView;
        Checks.checkExpression(view, "binding.selectedView");
        // 0 is VISIBLE and 8 is GONE; the marker appears only on the selected item.
        view.setVisibility(this.itemSelected ? 0 : 8);

        ImageView imageView2 = binding.filter;
        Checks.checkExpression(imageView2, "binding.filter");
        // The filter icon shows only for a selected item that is not loading. Selected and loading
        // shows the spinner without the filter; selected and not loading shows the filter.
        imageView2.setVisibility((this.itemSelected && !this.loading) ? View.VISIBLE : View.GONE);
        ImageView imageView3 = binding.loading;
        Checks.checkExpression(imageView3, "binding.loading");
        imageView3.setVisibility(this.loading ? 0 : 8);
        // The animation starts on every bind while loading, and clearAnimation stops a spin left
        // over from an earlier bind once loading ends.
        if (this.loading) {
            imageView3.startAnimation(getLoadingAnimation());
        } else {
            imageView3.clearAnimation();
        }
        // A null clickListener clears any listener set earlier.
        setOnClickListener(this.clickListener);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final PhotoBackground getPhotoBackground() {
        PhotoBackground photoBackground = this.photoBackground;
        if (photoBackground != null) {
            return photoBackground;
        }
        // throwUninitialized always throws, so the throw null after it is never reached.
        Checks.throwUninitialized("photoBackground");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    public final void setPhotoBackground(PhotoBackground photoBackground) {
        // Rejects null; only setPhotoBackground assigns this field.
        Checks.checkParameter(photoBackground, "<set-?>");
        this.photoBackground = photoBackground;
    }

    public SkyBackgroundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this card as the parent attaches the layout's children directly to the
        // card.
        LayoutInflater.from(context).inflate(R.layout.sky_background_item_view, this);
        int missingId = R.id.filter;
        ImageView filter = (ImageView) ViewBindings.findChildViewById(this, R.id.filter);
        if (filter != null) {
            missingId = R.id.image_view;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
            if (imageView != null) {
                missingId = R.id.loading;
                ImageView loading = (ImageView) ViewBindings.findChildViewById(this, R.id.loading);
                if (loading != null) {
                    missingId = R.id.selected_view;
                    View selected = ViewBindings.findChildViewById(this, R.id.selected_view);
                    if (selected != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                        if (title != null) {
                            this.binding = new SkyBackgroundItemViewBinding(this, filter, imageView, loading, selected, title);
                            // The animation is not built here; it is created on the first
                            // getLoadingAnimation call.
                            this.loadingAnimation = tk0.h(LoadingAnimationFactory.INSTANCE);
                            // Elevation and corner radius come from dimension resources, converted
                            // to whole pixels.
                            setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                            setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId holds the id of the first missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }
}
