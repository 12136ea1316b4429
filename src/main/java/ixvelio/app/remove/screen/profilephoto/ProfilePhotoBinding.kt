/*
 * Inflates the profile photo layout lazily and checks that every listed child view exists before
 * wrapping the kept ones in ActivityProfilePhotoBinding. The lookups run in a fixed order inside a
 * labeled run block, and the first missing view jumps out of it. The id variable is updated before
 * each lookup, so it then names the missing view in the thrown exception.
 */
package ixvelio.app.remove.screen.profilephoto

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import databinding.ActivityProfilePhotoBinding
import ixvelio.app.remove.R

/**
 * LazyThreadSafetyMode.NONE means the first access inflates without locking, so the binding must
 * first be read from a single thread. Inflating with no parent means the root's own layout
 * attributes are not applied at this point.
 */
internal fun AppCompatActivity.profilePhotoBinding(): Lazy<ActivityProfilePhotoBinding> =
    lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_profile_photo, null, false)
        // Id of the view that is looked up; reported when it is missing.
        var id = R.id.back
        run bind@{
            val back = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.bottomLayout
            // Some views are only checked for presence and are not kept in the binding:
            // bottomLayout, imgReload, toolbar, tvGuide and vHeader.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.btnRetry
            val btnRetry = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.btnSave
            val btnSave = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.btn_share
            val btnShare = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.im_background
            val imBackground = ViewBindings.findChildViewById<CardView>(view, id) ?: return@bind
            id = R.id.im_profile
            val imProfile = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.imgReload
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.retryLayout
            val retryLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = R.id.rv_color
            val rvColor = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, id) ?: return@bind
            id = R.id.rv_size
            val rvSize = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, id) ?: return@bind
            id = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, id) ?: return@bind
            id = R.id.tvGuide
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.vHeader
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            // Reached only when every lookup succeeded. The root must be a ConstraintLayout or the
            // cast throws.
            return@lazy ActivityProfilePhotoBinding(
                view as ConstraintLayout,
                back,
                btnRetry,
                btnSave,
                btnShare,
                imBackground,
                imProfile,
                retryLayout,
                rvColor,
                rvSize
            )
        }
        // Here id holds the first view that was not found; if only btnSave were absent, its
        // resource name would appear in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
