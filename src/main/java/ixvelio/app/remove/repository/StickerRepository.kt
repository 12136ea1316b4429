package ixvelio.app.remove.repository

import app.network.ApiService
import ixvelio.app.remove.network.model.EditorSticker
import kotlinx.coroutines.Deferred
import retrofit2.Response

/** The editor's sticker catalogue (stickers/stickers.json): categories with their sticker URLs. */
class StickerRepository(private val api: ApiService) {

    /** Starts the catalogue request; run it through ApiExecutor.execute. */
    fun getEditorStickers(): Deferred<Response<EditorSticker>> = api.getStickers()
}
