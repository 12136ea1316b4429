/*
 * Holds one AI object-detection result: the session id it belongs to, the detected objects and the
 * ids of objects suggested for selection. Equality covers all three fields, while hashing needs
 * all three non-null.
 */
package editor.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.network.model.DetectObjectModel;

public final class AiDetectedData {

    public final String sessionId;
    public final List<DetectObjectModel> detectedObjects;
    public final List<String> suggestedObjectIds;

    public AiDetectedData(
            String sessionId,
            List<DetectObjectModel> detectedObjects,
            List<String> suggestedObjectIds
    ) {
        // Both lists are stored by reference, so the caller's later changes to them show up here.
        this.sessionId = sessionId;
        this.detectedObjects = detectedObjects;
        this.suggestedObjectIds = suggestedObjectIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiDetectedData)) {
            return false;
        }
        AiDetectedData aiDetectedData = (AiDetectedData) obj;

        String otherSessionId = aiDetectedData.sessionId;

        // Intrinsics.areEqual matches a null only to a null and otherwise calls equals, so the
        // lists must hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.sessionId, otherSessionId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.detectedObjects, aiDetectedData.detectedObjects)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.suggestedObjectIds, aiDetectedData.suggestedObjectIds)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on every field, so a null field throws
        // NullPointerException. The result is (sessionId*31 + detectedObjects)*31 +
        // suggestedObjectIds.
        return this.suggestedObjectIds.hashCode() + (
            (this.detectedObjects.hashCode() + this.sessionId.hashCode() * 31) * 31
        );
    }

    @Override
    public final String toString() {
        return new StringBuilder("AiDetectedData(sessionId=")
                        .append(this.sessionId)
                        .append(", detectedObjects=")
                        .append(this.detectedObjects)
                        .append(", suggestedObjectIds=")
                        .append(this.suggestedObjectIds).append(')').toString();
    }
}
