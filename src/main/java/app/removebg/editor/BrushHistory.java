/*
 * Keeps two stacks of whole-editor snapshots for undo and redo. Each HistoryParams snapshot
 * bundles the brush-level undo and redo stacks with the file paths of the editing and mask bitmaps
 * and the crop rectangle. Callers push and pop the public stacks directly. This class only holds
 * them and gives snapshots value equality.
 */
package app.removebg.editor;

import android.graphics.Rect;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class BrushHistory {
    /**
     * Both stacks start empty and the fields are final, so only their contents ever change.
     */
    public final Stack<HistoryParams> undoBrushActionStack = new Stack<>();
    public final Stack<HistoryParams> redoBrushActionStack = new Stack<>();

    /**
     * One editor snapshot. The brush stacks are kept by reference, so pushing onto them after the
     * snapshot is built also changes the snapshot.
     */
    public static final class HistoryParams {
        /** One step of a data class's hash: (hash + the string's hash) * multiplier. */
        static int addHashCode(String value, int hash, int multiplier) {
            return (hash + value.hashCode()) * multiplier;
        }

        public final Stack<BrushAction> undoStack;
        public final Stack<BrushAction> redoStack;
        public final String editingBitmapPath;
        public final String maskBitmapPath;
        public final Rect cropRect;

        public HistoryParams(
                Stack<BrushAction> undoBrushActionStack,
                Stack<BrushAction> redoBrushActionStack,
                String editingBitmapPath,
                String maskBitmapPath,
                Rect cropRect
        ) {
            this.undoStack = undoBrushActionStack;
            this.redoStack = redoBrushActionStack;
            this.editingBitmapPath = editingBitmapPath;
            this.maskBitmapPath = maskBitmapPath;
            this.cropRect = cropRect;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HistoryParams)) {
                return false;
            }
            HistoryParams historyParams = (HistoryParams) obj;

            Stack<BrushAction> otherUndoStack = historyParams.undoStack;

            // Stacks compare element by element through BrushAction.equals. The paths and crop
            // compare with equals, and a null matches only a null.
            if (!Intrinsics.areEqual(this.undoStack, otherUndoStack)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.redoStack, historyParams.redoStack)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.editingBitmapPath, historyParams.editingBitmapPath)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.maskBitmapPath, historyParams.maskBitmapPath)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.cropRect, historyParams.cropRect)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Folds undo, redo, editing path and mask path with multiplier 31, then adds the crop.
            // Both paths must be non-null because addHashCode calls hashCode on them, although
            // equals accepts nulls. A null cropRect adds 0.
            int hashCode = addHashCode(
                    this.maskBitmapPath,
                    addHashCode(
                            this.editingBitmapPath,
                            (this.redoStack.hashCode() + this.undoStack.hashCode() * 31) * 31,
                            31
                    ),
                    31
            );

            Rect rect = this.cropRect;
            return hashCode + (rect == null ? 0 : rect.hashCode());
        }

        @Override
        public final String toString() {
            return "Params(undoBrushActionStack=" + this.undoStack + ", redoBrushActionStack=" + this.redoStack + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", cropRect=" + this.cropRect + ")";
        }
    }
}
