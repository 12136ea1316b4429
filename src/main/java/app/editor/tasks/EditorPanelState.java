/*
 * Holds the state of one editor panel as one of three immutable variants, each wrapping a single
 * value: an adjustment state, a filter state or a graphic state. Two objects are equal only when
 * they are the same variant and their wrapped values are equal under Intrinsics.areEqual. Each
 * hashes to its wrapped value's hash, so panels holding equal states can be swapped freely in
 * sets, maps or change checks. Only the adjustment variant rejects a null value at construction;
 * the other two store what they are given.
 */
package app.editor.tasks;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView.AdjustState;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView.FilterState;
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView.GraphicState;

public interface EditorPanelState {

    /**
     * Wraps an AdjustState. The constructor throws on null through checkNotNullParameter, which is
     * why hashCode can call state.hashCode() with no null check.
     */
    public static final class EditorAdjustState implements EditorPanelState {
        public final AdjustState state;

        public EditorAdjustState(AdjustState adjustState) {
            Intrinsics.checkNotNullParameter(adjustState, "state");
            this.state = adjustState;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EditorAdjustState)) {
                return false;
            }
            return Intrinsics.areEqual(this.state, ((EditorAdjustState) obj).state);
        }

        @Override
        public final int hashCode() {
            return this.state.hashCode();
        }

        @Override
        public final String toString() {
            return "EditorAdjustState(state=" + this.state + ")";
        }
    }

    /**
     * Wraps a FilterState. Equality, hashing and toString all depend only on that one field.
     */
    public static final class EditorFilterState implements EditorPanelState {
        public final FilterState filterState;

        public EditorFilterState(FilterState filterState) {
            this.filterState = filterState;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EditorFilterState)) {
                return false;
            }
            return Intrinsics.areEqual(this.filterState, ((EditorFilterState) obj).filterState);
        }

        @Override
        public final int hashCode() {
            return this.filterState.hashCode();
        }

        @Override
        public final String toString() {
            return "EditorFilterState(filterState=" + this.filterState + ")";
        }
    }

    /**
     * Wraps a GraphicState under the field name item, which is also the label toString prints.
     */
    public static final class EditorGraphicState implements EditorPanelState {
        public final GraphicState item;

        public EditorGraphicState(GraphicState graphicState) {
            this.item = graphicState;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EditorGraphicState)) {
                return false;
            }
            return Intrinsics.areEqual(this.item, ((EditorGraphicState) obj).item);
        }

        @Override
        public final int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public final String toString() {
            return "EditorGraphicState(item=" + this.item + ")";
        }
    }
}
