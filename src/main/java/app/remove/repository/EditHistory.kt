/*
 * Holds two plain stacks and only reads them. Callers push and pop the public stacks themselves,
 * and nothing here clears redoStack. Every query is the same emptiness check or peek under another
 * name.
 */
package app.remove.repository

import java.util.Stack

/**
 * An editor's undo/redo history (the remove-objects editor keeps its erase states here, one Koin
 * factory per editor): the newest state is on top of undoStack; undone states wait in redoStack
 * until a new edit clears it.
 */
class EditHistory<T> {
    @JvmField
    val undoStack = Stack<T>()

    /**
     * Stack.peek throws on an empty stack, which is why currentState checks for emptiness first.
     */
    @JvmField
    val redoStack = Stack<T>()

    /** The newest state, or null before the first edit. */
    fun currentState(): T? = if (undoStack.isEmpty()) null else undoStack.peek()

    /** currentState, as the photo editor calls it. */
    fun current(): T? = currentState()

    /** The state an undo would leave on top (the newest), or null. */
    fun peekUndo(): T? = currentState()

    /**
     * Same test as canUndo and hasChanges.
     */
    fun hasHistory(): Boolean = undoStack.isNotEmpty()

    /** True once there is an edit to undo (and so something to save). */
    fun canUndo(): Boolean = undoStack.isNotEmpty()

    /** True once there is an edit to revert. */
    fun hasChanges(): Boolean = undoStack.isNotEmpty()
}
