/*
 * Gives three EnhanceEvent objects second names; each field is the same object, so ResultSaving
 * arrives at the screen as Loading.
 */
package app.enhance.event

import app.event.EnhanceEvent

/**
 * The screen events the face swap and the new-image reset send, under their names: Init starts
 * the screen over, ResultSaving and ResultSaved block and free the editor around a swap.
 */
object SaveEvent {
    @JvmField
    val Init: EnhanceEvent = EnhanceEvent.Reset

    @JvmField
    val ResultSaving: EnhanceEvent = EnhanceEvent.Loading

    @JvmField
    val ResultSaved: EnhanceEvent = EnhanceEvent.Loaded
}
