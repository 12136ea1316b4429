/*
 * Feeds an Epoxy list of background tiles for the current section. A colour section yields an
 * add-colour tile followed by spacer-and-swatch pairs, and a photo section yields an optional
 * add-photo tile followed by spacer-and-photo pairs. Setting backgroundType, selectedItemId or
 * callbacks calls requestModelBuild, so buildModels runs again and the selected flag moves to the
 * matching id. Taps, whether they come from the tiles' lambdas or from the static companion
 * functions, go to the Callbacks object if one is set and are dropped while it is null.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class BackgroundSelectionController : EpoxyController() {
  // The setters' JVM names are moved so the fragment's setBackgroundType/setSelectedItemId calls
  // below can carry those names.
  @set:JvmName("assignBackgroundType")
  var backgroundType by Delegates.observable<BackgroundType?>(null) { _, _, _ ->
    requestModelBuild()
  }

  /**
   * Holds a colour string or a photo url. A tile is marked selected when its id equals this value,
   * so null marks no tile.
   */
  @set:JvmName("assignSelectedItemId")
  var selectedItemId by Delegates.observable<String?>(null) { _, _, _ ->
    requestModelBuild()
  }

  fun setBackgroundType(type: BackgroundType?) {
    backgroundType = type
  }

  fun setSelectedItemId(itemId: String?) {
    selectedItemId = itemId
  }

  var callbacks by Delegates.observable<Callbacks?>(null) { _, _, _ ->
    requestModelBuild()
  }

  /**
   * Picks the builder by the runtime section class. A null type builds no models, which leaves the
   * list empty.
   */
  override fun buildModels() {
    when (val type = backgroundType) {
      is BackgroundSection.ColorSection -> buildColorModels(type)
      is BackgroundSection.PhotoSection -> buildPhotoModels(type)
      null -> {}
    }
  }

  // The tiles' click handlers as static functions, the form the screen's Java listeners call.
  companion object {
    @JvmStatic
    fun onColorClearClick(controller: BackgroundSelectionController, view: View?) {
      controller.callbacks?.onAddColorClick()
    }

    @JvmStatic
    fun onPhotoUploadClick(controller: BackgroundSelectionController, view: View?) {
      controller.callbacks?.onAddPhotoClick()
    }

    @JvmStatic
    fun handleClick(controller: BackgroundSelectionController, view: View?) {
      controller.callbacks?.onAddPhotoClick()
    }

    /**
     * Reads the section from the model, not from the controller's current backgroundType, so the
     * callback gets the section the tile was built with.
     */
    @JvmStatic
    fun onBackgroundItemClick(
      controller: BackgroundSelectionController,
      colorId: String,
      model: ColorItemViewModel,
      itemView: ColorItemView?,
      clickedView: View?,
      position: Int,
    ) {
      controller.callbacks?.onColorSelected(model.colorType(), colorId)
    }
  }

  interface Callbacks {
    fun onAddColorClick()
    fun onAddPhotoClick()
    fun onColorSelected(group: BackgroundSection.ColorSection, colorId: String)
    fun onPhotoSelected(group: BackgroundSection.PhotoSection, url: String)
  }

  private fun buildColorModels(section: BackgroundSection.ColorSection) {
    // An empty colour list shows nothing, not even the add-colour tile.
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

    // Each colour gets a spacer with id space_<colour> followed by a swatch whose id is the
    // colour, so colour strings must be unique within a section to keep model ids unique.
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

  private fun buildPhotoModels(section: BackgroundSection.PhotoSection) {
    // Only a local-photo section gets an add-photo tile. It uses the large variant while the
    // section has no backgrounds and the regular one once it has some.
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

    // The url is the model id, the value compared with selectedItemId, and the value passed to
    // onPhotoSelected through the model.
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

  private fun getSelectedPosition(
    type: BackgroundType,
    itemId: String,
  ): Int? {
    // Finds the item's index in the section's list. For example, the third colour has index 2,
    // which the return maps to (2 + 1) * 2 = 6, and an absent id gives -1 and so null.
    val index =
      when (type) {
        is BackgroundSection.ColorSection -> type.colors.indexOf(itemId)
        is BackgroundSection.PhotoSection ->
          type.backgrounds.indexOfFirst { background -> background.url == itemId }
        // BackgroundSection is a Java class, so Kotlin can't see that these two are all there is.
        else -> -1
      }

    // Every item is preceded by a spacer model, so adapter positions are doubled.
    return index.takeIf { it != -1 }?.let { (it + 1) * 2 }
  }
}
