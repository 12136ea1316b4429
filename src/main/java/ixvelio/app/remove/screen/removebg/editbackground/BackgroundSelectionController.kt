package ixvelio.app.remove.screen.removebg.editbackground

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

/**
 * Every observable property below triggers requestModelBuild on assignment, including when the new
 * value equals the old one.
 */
class BackgroundSelectionController : EpoxyController() {
  var backgroundType by Delegates.observable<BackgroundType?>(null) { _, _, _ ->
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
      is BackgroundType.Color -> buildColorModels(type)
      is BackgroundType.Photo -> buildPhotoModels(type)
      null -> {}
    }
  }

  interface Callbacks {
    fun onAddColorClick()
    fun onAddPhotoClick()
    fun onColorSelected(group: BackgroundType.Color, colorId: String)
    fun onPhotoSelected(group: BackgroundType.Photo, url: String)
  }

  private fun buildColorModels(section: BackgroundType.Color) {
    // An empty color list shows nothing, not even the add-color tile.
    if (section.colors.isEmpty()) {
      return
    }

    add(
      AddColorItemViewModel()
        .prepare()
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
          .selected(colorId == selectedItemId)
          .color(colorId)
          .clickListener { model, _, _, _ ->
            callbacks?.onColorSelected(model.colorType(), colorId)
          }
      )
    }
  }

  private fun buildPhotoModels(section: BackgroundType.Photo) {
    // The add-photo tile only appears for local photos. The large variant is used when there is
    // nothing to pick from yet.
    if (section.isLocalPhoto) {
      if (section.backgrounds.isEmpty()) {
        add(
          AddPhotoItemViewLargeModel()
            .prepare()
            .clickListener { _ ->
              callbacks?.onAddPhotoClick()
            }
        )
      } else {
        add(
          AddPhotoItemViewModel()
            .prepare()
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
          .selected(selectedItemId == item.url)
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
    type: BackgroundType,
    itemId: String,
  ): Int? {
    val index =
      when (type) {
        is BackgroundType.Color -> type.colors.indexOf(itemId)
        is BackgroundType.Photo ->
          type.backgrounds.indexOfFirst { background -> background.url == itemId }
      }

    // Every item is preceded by a spacer model, so adapter positions are doubled.
    return index.takeIf { it != -1 }?.let { (it + 1) * 2 }
  }
}
