/*
 * Holds one brush stroke as a value: the brush mode, the list of path segments it covered and the
 * brush size. Equality and hashing cover all three fields.
 */
package app.removebg.editor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrushAction {
    public final BrushMode brushMode;
    public final List<PathSegment> paths;
    public final float brushSize;

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in this
     * action.
     */
    public BrushAction(BrushMode brushMode, ArrayList paths, float brushSize) {
        this.brushMode = brushMode;
        this.paths = paths;
        this.brushSize = brushSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushAction)) {
            return false;
        }
        BrushAction brushAction = (BrushAction) obj;

        BrushMode otherBrushMode = brushAction.brushMode;

        if (this.brushMode != otherBrushMode) {
            return false;
        }

        if (!Intrinsics.areEqual(this.paths, brushAction.paths)) {
            return false;
        }

        // Float.compare treats two NaN sizes as equal and 0.0 and -0.0 as different, unlike ==.
        if (Float.compare(this.brushSize, brushAction.brushSize) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Expands to (brushMode*31 + paths)*31 + size bits. Mode and paths must be non-null here.
        // For example, a size of 1f adds 1065353216.
        return Float.hashCode(this.brushSize) + (
                (this.paths.hashCode() + this.brushMode.hashCode() * 31) * 31
        );
    }

    @Override
    public final String toString() {
        return "BrushAction(brushMode=" + this.brushMode + ", paths=" + this.paths + ", brushSize=" + this.brushSize + ")";
    }
}
