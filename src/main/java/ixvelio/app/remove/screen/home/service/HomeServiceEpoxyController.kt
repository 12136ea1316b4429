/*
 * Setting any of the three properties requests a rebuild, so the list follows the latest sections,
 * click callback and banner. buildModels emits the banner first when there is one, then a header
 * model and one carousel of cards for each section. Card ids join the section id and the use-case
 * id, so the same use case in two sections gets two distinct ids.
 */
package ixvelio.app.remove.screen.home.service

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

/**
 * The home screen's use-case list: for each section from HOME_USECASES_CONFIG its header
 * (HomeServiceItemViewModel) and a horizontal carousel of its cards
 * (HomeServiceUseCaseItemViewModel), with the home banner, once loaded, at the top. A tap on a
 * card goes to [callback].
 */
class HomeServiceEpoxyController : EpoxyController() {

    var items: List<HomeServiceItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var callback: ((HomeServiceUseCaseItem) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /** The loaded banner; null removes it from the list. */
    var adView: View? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Without a banner view nothing is added here, and the first section's header becomes the
        // top row.
        adView?.let { banner ->
            BannerModel(banner).id("home_banner").addTo(this)
        }
        for (service in items) {
            // The header's id is keyed by the section id, so it stays matched to its section
            // across rebuilds.
            HomeServiceItemViewModel().setItem(service).id("service_header", service.id).addTo(this)
            val cards = service.items.map { useCase ->
                HomeServiceUseCaseItemViewModel().apply {
                    id("service_use_case", service.id + "/" + useCase.id)
                    assignedAttributes.set(0)
                    item = useCase
                    // callback is read when the card is tapped, so the callback in force at that
                    // moment is used. A null callback makes the tap do nothing.
                    clickListener = View.OnClickListener { callback?.invoke(useCase) }
                }
            }
            // The side padding and the gap between cards are the ones the cards' widths are
            // computed with (16 dp and 8 dp).
            CarouselModel_()
                .id("service_cards", service.id)
                .models(cards)
                .padding(Carousel.Padding.dp(16, 0, 16, 0, 8))
                .addTo(this)
        }
    }

    /** Holds the banner view in a full-width frame. */
    private class BannerModel(private val banner: View) : EpoxyModel<FrameLayout>() {
        /**
         * The frame is built in code, full width, with a height that wraps the banner.
         */
        override fun buildView(parent: ViewGroup): View = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        override fun bind(view: FrameLayout) {
            (banner.parent as? ViewGroup)?.removeView(banner)
            // Clears the frame so it holds only this banner.
            view.removeAllViews()
            view.addView(banner)
        }

        override fun unbind(view: FrameLayout) {
            // Emptying the frame on unbind releases the banner, so it can be added to another
            // frame.
            view.removeAllViews()
        }

        override fun getDefaultLayout(): Int =
            throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

        override fun getViewType(): Int = 0

        /**
         * The banner compares by identity: the same view object means no rebind, and a different
         * one rebinds.
         */
        override fun equals(other: Any?): Boolean =
            other is BannerModel && super.equals(other) && other.banner === banner

        /**
         * Uses the identity hash to match the identity comparison in equals.
         */
        override fun hashCode(): Int = 31 * super.hashCode() + System.identityHashCode(banner)
    }
}
