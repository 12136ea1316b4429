/*
 * Shows detected objects as selectable rows and keeps each object's removed and selected state in
 * two insertion-ordered sets keyed by requiredMaskId, which are mirrored into each item's
 * isRemoved and isSelected flags. Callers fill items, then run applyRemovedIds and
 * applySelectedIds so the flags match the sets before the rows are bound. updateSelection changes
 * the selected set and the matching flags together for many ids at once. Binding decodes each mask
 * thumbnail once into maskBitmaps and reuses it on later binds. A row click flips both sets for
 * that object, reports the new removed state through onItemToggled and redraws the row.
 */
package app.detect.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import androidx.viewbinding.ViewBindings
import databinding.ObjectItemListBinding
import extensions.decodeBase64Bitmap
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

class DetectObjectAdapter : RecyclerView.Adapter<DetectObjectAdapter.DetectObjectViewHolder>() {


    @JvmField
    val items= arrayListOf<DetectObjectModel>()
    @JvmField
    var onItemToggled: ((id:String, isRemoved:Boolean)->Unit)? = null
    /**
     * Ids of objects marked removed; applyRemovedIds copies this set into the items, and row
     * clicks update it.
     */
    @JvmField
    val removedIds = linkedSetOf<String>()
    /**
     * Ids of selected objects; applySelectedIds, updateSelection and row clicks all work from this
     * set.
     */
    @JvmField
    val selectedIds = linkedSetOf<String>()
    /**
     * Decoded masks per requiredMaskId, filled lazily during binding; a null decode result is
     * stored as well, so the containsKey check stops that id from being decoded again.
     */
    val maskBitmaps = linkedMapOf<String, Bitmap?>()

    /**
     * Reads the isRemoved flags rather than removedIds, so the flags must be refreshed from the
     * set first; returns a new list, leaving items untouched.
     */
    fun getVisibleItems(): ArrayList<DetectObjectModel> = ArrayList(items.filter { !it.isRemoved })

    fun applyRemovedIds() {
        // Overwrites every item's flag, so an item whose id is not in removedIds is reset to
        // false.
        items.forEach { it.isRemoved = it.requiredMaskId in removedIds }
    }

    fun applySelectedIds() {
        items.forEach { it.isSelected = it.requiredMaskId in selectedIds }
    }

    // The objects view calls the two passes above by these names.
    fun refreshSelection() = applySelectedIds()

    fun refreshVisibleItems() = applyRemovedIds()

    /**
     * Only items whose id is in ids change, each with its own notifyItemChanged; an empty set
     * changes and redraws nothing.
     */
    fun updateSelection(ids: Set<String>, selected: Boolean) {
        if (selected) selectedIds.addAll(ids) else selectedIds.removeAll(ids.toSet())
        items.forEachIndexed { index, item ->
            if (item.requiredMaskId in ids) {
                item.isSelected = selected
                notifyItemChanged(index)
            }
        }
    }


    inner class DetectObjectViewHolder(val binding: ObjectItemListBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DetectObjectViewHolder, position: Int) {
        val item  = items[position]
        holder.binding.also { binding->
            binding.tvTitle.text =  if (item.isPerson){
                ("${item.objectName?.replaceFirstChar { it.uppercase() } ?: ""} ${position+1}")
            } else{
                item.objectName?.replaceFirstChar { it.uppercase() } ?: ""
            }

            // Accuracy is scaled by 100, so 0.87 is passed as 87.0 to the format string, and a
            // null accuracy is passed as 0.
            binding.tvRate.text = holder.itemView.context.getString(R.string.editor_detected_object_description_accurate
                ,(item.accuracy?.toFloat() ?: 0f)*100)

            if (!maskBitmaps.containsKey(item.requiredMaskId)) {
                maskBitmaps[item.requiredMaskId] = holder.itemView.context.decodeBase64Bitmap(item.maskImageBase64)
            }

            // Loads the Bitmap cached for this id, so rebinding the row does not decode the Base64
            // string again.
            Glide.with(holder.itemView)
                .asDrawable()
                .load(maskBitmaps[item.requiredMaskId])
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.imgThum)


            // Removed rows show the dim overlay and label and hide the check mark, so no selection
            // indicator is visible for them.
            if(item.isRemoved){
                binding.tvRemoved.visibility = View.VISIBLE
                binding.vDim.visibility = View.VISIBLE
                binding.imgCheck.visibility = View.INVISIBLE
                binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.light_gray))

            }else{
                binding.tvRemoved.visibility = View.INVISIBLE
                binding.vDim.visibility = View.INVISIBLE
                binding.imgCheck.visibility = View.VISIBLE
                binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))

            }

            if(item.isSelected){
                binding.imgCheck.setImageResource(R.drawable.ic_object_selected)
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context,  R.color.light_blue))
            }else{
                binding.imgCheck.setImageResource(R.drawable.ic_object_unselect)
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context,  R.color.white))
            }


            // Each click flips selection and removal separately from their current values, so a
            // selected, kept object becomes unselected and removed in one click.
            binding.root.setOnClickListener {
                if (selectedIds.contains(item.requiredMaskId)) {
                    selectedIds.remove(item.requiredMaskId)
                    item.isSelected = false
                } else {
                    selectedIds.add(item.requiredMaskId)
                    item.isSelected = true
                }
                val removedNow = !item.isRemoved
                item.isRemoved = removedNow
                if(removedNow) removedIds.add(item.requiredMaskId) else removedIds.remove(item.requiredMaskId)
                // The listener receives the new removed state, not the selection state.
                onItemToggled?.invoke(item.requiredMaskId, removedNow)
                // position is the value captured when this row was bound.
                notifyItemChanged(position)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetectObjectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.object_item_list,parent, false)
        // Looks up each row view in turn; the first one missing is reported below.
        var missingId = R.id.imgCheck
        val imgCheck = ViewBindings.findChildViewById<View>(view, R.id.imgCheck) as ImageView?
        if (imgCheck != null) {
            missingId = R.id.imgThum
            val imgThum = ViewBindings.findChildViewById<View>(view, R.id.imgThum) as ImageView?
            if (imgThum != null) {
                missingId = R.id.tvRate
                val tvRate = ViewBindings.findChildViewById<View>(view, R.id.tvRate) as TextView?
                if (tvRate != null) {
                    missingId = R.id.tvRemoved
                    val tvRemoved = ViewBindings.findChildViewById<View>(view, R.id.tvRemoved) as TextView?
                    if (tvRemoved != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as TextView?
                        if (tvTitle != null) {
                            missingId = R.id.vDim
                            val vDim = ViewBindings.findChildViewById<View>(view, R.id.vDim)
                            if (vDim != null) {
                                // The inflated root is cast to ConstraintLayout and passed twice,
                                // once as the binding root and once as the layout field.
                                val layout = view as ConstraintLayout
                                val binding = ObjectItemListBinding(layout, imgCheck, imgThum, tvRate, tvRemoved, tvTitle, vDim, layout)
                                return DetectObjectViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, so the message names the
        // first view not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
