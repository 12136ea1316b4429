package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

/**
 * Every observable property below triggers requestModelBuild on assignment, including when the new
 * value equals the old one.
 */
class BackgroundSelectionController : EpoxyController() {
  var backgroundType by Delegates.observable<BackgroundSection?>(null) { _, _, _ ->
    requestModelBuild()
  }

  var selectedItemId by Delegates.observable<String?>(null) { _, _, _ ->
    requestModelBuild()
  }

  var callbacks by Delegates.observable<Callbacks?>(null) { _, _, _ ->
    requestModelBuild()
  }

  override fun buildModels() {
    when (val type = backgroundType) {
      is BackgroundSection.ColorSection -> buildColorModels(type)
      is BackgroundSection.PhotoSection -> buildPhotoModels(type)
      null -> {}
    }
  }

  companion object {
    /** The add-colour tile's click as the shared click listener (DialogClickListener) sends it. */
    @JvmStatic
    fun onColorClearClick(controller: BackgroundSelectionController, view: View?) {
      controller.callbacks?.onAddColorClick()
    }

    /** The add-photo tile's click as the shared click listener (ClickHandler) sends it. */
    @JvmStatic
    fun handleClick(controller: BackgroundSelectionController, view: View?) {
      controller.callbacks?.onAddPhotoClick()
    }
  }

  interface Callbacks {
    fun onAddColorClick()
    fun onAddPhotoClick()
    fun onColorSelected(group: BackgroundSection.ColorSection, colorId: String)
    fun onPhotoSelected(group: BackgroundSection.PhotoSection, url: String)
  }

  private fun buildColorModels(section: BackgroundSection.ColorSection) {
    // An empty color list shows nothing, not even the add-color tile.
    if (section.colors.isEmpty()) {
      return
    }

    add(
      AddColorItemViewModel()
        .setColorPickerItemId()
        .clickListener { _ ->
          callbacks?.onAddColorClick()
        }
    )

    // Spacer ids carry a "space_" prefix so they never collide with the item ids that follow.
    // Epoxy needs unique ids.
    section.colors.forEach { colorId ->
      add(SpaceModel().id("space_$colorId"))

      add(
        ColorItemViewModel()
          .id(colorId)
          .colorType(section)
          .itemSelected(colorId == selectedItemId)
          .color(colorId)
          .clickListener { model, _, _, _ ->
            callbacks?.onColorSelected(model.colorType(), colorId)
          }
      )
    }
  }

  private fun buildPhotoModels(section: BackgroundSection.PhotoSection) {
    // The add-photo tile only appears for local photos. The large variant is used when there is
    // nothing to pick from yet.
    if (section.isLocalPhoto) {
      if (section.backgrounds.isEmpty()) {
        add(
          AddPhotoItemViewLargeModel()
            .setPhotoPickerItemLargeId()
            .clickListener { _ ->
              callbacks?.onAddPhotoClick()
            }
        )
      } else {
        add(
          AddPhotoItemViewModel()
            .setPhotoPickerItemId()
            .clickListener { _ ->
              callbacks?.onAddPhotoClick()
            }
        )
      }
    }

    section.backgrounds.forEach { item ->
      add(SpaceModel().id("space_${item.url}"))

      add(
        PhotoItemViewModel()
          .id(item.url)
          .itemSelected(selectedItemId == item.url)
          .photoUrl(item.url.orEmpty())
          .thumbnailUrl(item.thumbnailUrl.orEmpty())
          .photoType(section)
          .clickListener { model, _, _, _ ->
            callbacks?.onPhotoSelected(model.photoType(), model.photoUrl())
          }
      )
    }
  }

  /**
   * Returns null when itemId is absent. Item index 1 maps to position (1 + 1) * 2 = 4, counting
   * one leading tile and one spacer per item.
   */
  private fun getSelectedPosition(
    type: BackgroundSection,
    itemId: String,
  ): Int? {
    val index =
      when (type) {
        is BackgroundSection.ColorSection -> type.colors.indexOf(itemId)
        else ->
          (type as BackgroundSection.PhotoSection).backgrounds.indexOfFirst { background -> background.url == itemId }
      }

    // Every item is preceded by a spacer model, so adapter positions are doubled.
    return index.takeIf { it != -1 }?.let { (it + 1) * 2 }
  }
}
