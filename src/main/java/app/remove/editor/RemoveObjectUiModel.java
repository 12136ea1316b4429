/*
 * Value holder with final fields for the remove-object screen's state: the detected objects, which
 * may be null, the ids of suggested objects, which may not, and whether to show the suggestion
 * message. equals, hashCode and toString are built from all three fields, so two instances with
 * equal lists and the same flag compare equal and hash alike.
 */
package app.remove.editor;

import java.util.List;

import ixvelio.app.remove.network.model.DetectObjectModel;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveObjectUiModel {
    /**
     * Null is allowed here and is the default; equals treats two nulls as equal and hashCode maps
     * null to 0.
     */
    public final List<DetectObjectModel> detectedObjects;
    public final boolean shouldShowSuggestionMessage;

    public final List<String> suggestedObjectIds;

    public RemoveObjectUiModel() {
        this(0);
    }

    // Builds the state with every property at its default value.
    public RemoveObjectUiModel(int i) {
        // The int argument is not read; both this and the no-argument constructor yield
        // detectedObjects null, an empty suggestion list and false.
        this(null, EmptyList.INSTANCE, false);
    }

    public RemoveObjectUiModel(List<DetectObjectModel> detectedObjects, List<String> suggestedObjectIds, boolean shouldShowSuggestionMessage) {
        Intrinsics.checkNotNullParameter(suggestedObjectIds, "suggestedObjectIds");
        this.detectedObjects = detectedObjects;
        this.suggestedObjectIds = suggestedObjectIds;
        this.shouldShowSuggestionMessage = shouldShowSuggestionMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveObjectUiModel)) {
            return false;
        }
        RemoveObjectUiModel other = (RemoveObjectUiModel) obj;
        if (!Intrinsics.areEqual(this.detectedObjects, other.detectedObjects) || !Intrinsics.areEqual(this.suggestedObjectIds, other.suggestedObjectIds) || this.shouldShowSuggestionMessage != other.shouldShowSuggestionMessage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        List<DetectObjectModel> list = this.detectedObjects;
        int flag = 0;
        if (list == null) {
            hashCode = 0;
        } else {
            hashCode = list.hashCode();
        }
        // Worked example for the default state: the null list gives 0 and the empty list hashes to
        // 1, so (1 + 0 * 31) * 31 = 31, and the flag adds 0, giving 31; the same state with the
        // flag true gives 32.
        int result = (this.suggestedObjectIds.hashCode() + (hashCode * 31)) * 31;
        boolean showMessage = this.shouldShowSuggestionMessage;
        if (showMessage) {
            flag = 1;
        } else {
            flag = 0;
        }
        return result + flag;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RemoveObjectUiModel(detectedObjects=");
        builder.append(this.detectedObjects);
        builder.append(", suggestedObjectIds=");
        builder.append(this.suggestedObjectIds);
        builder.append(", shouldShowSuggestionMessage=");
        return builder.append(this.shouldShowSuggestionMessage).append(')').toString();
    }
}
