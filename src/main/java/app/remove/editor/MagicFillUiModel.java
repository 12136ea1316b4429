/*
 * Immutable holder of four flags for the magic fill controls. It has value equality, so two states
 * with the same flags are equal and hash alike. copy$default builds an updated copy: it takes from
 * the source every field whose mask bit is set, and uses the passed argument for every other
 * field.
 */
package app.remove.editor;

public final class MagicFillUiModel {
        public final boolean isAvailable;
        public final boolean isLimited;
        public final boolean shouldShowFeedback;
        public final boolean shouldShowTooltip;

        /**
         * The no-argument form starts with all four flags false.
         */
        public MagicFillUiModel() {
            this(false, false, false, false);
        }

        /**
         * Parameter order differs from field order: shouldShowTooltip comes second and isLimited
         * third. Both copy$default and its mask bits follow this parameter order.
         */
        public MagicFillUiModel(boolean isAvailable, boolean shouldShowTooltip, boolean isLimited, boolean shouldShowFeedback) {
            this.isAvailable = isAvailable;
            this.shouldShowTooltip = shouldShowTooltip;
            this.isLimited = isLimited;
            this.shouldShowFeedback = shouldShowFeedback;
        }

        /**
         * Mask bits 1, 2, 4 and 8 keep isAvailable, shouldShowTooltip, isLimited and
         * shouldShowFeedback from the source. For example, mask 11 (1+2+8) keeps three fields and
         * takes only the passed isLimited. So calling it on an all-false model with isLimited true
         * yields (false, false, true, false).
         */
        public static MagicFillUiModel copy$default(MagicFillUiModel magicFillUiModel, boolean isAvailable, boolean shouldShowTooltip, boolean isLimited, boolean shouldShowFeedback, int mask) {
            if ((mask & 1) != 0) {
                isAvailable = magicFillUiModel.isAvailable;
            }
            if ((mask & 2) != 0) {
                shouldShowTooltip = magicFillUiModel.shouldShowTooltip;
            }
            if ((mask & 4) != 0) {
                isLimited = magicFillUiModel.isLimited;
            }
            if ((mask & 8) != 0) {
                shouldShowFeedback = magicFillUiModel.shouldShowFeedback;
            }
            return new MagicFillUiModel(isAvailable, shouldShowTooltip, isLimited, shouldShowFeedback);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MagicFillUiModel)) {
                return false;
            }
            MagicFillUiModel magicFillUiModel = (MagicFillUiModel) obj;
            return this.isAvailable == magicFillUiModel.isAvailable &&
                    this.shouldShowTooltip == magicFillUiModel.shouldShowTooltip &&
                    this.isLimited == magicFillUiModel.isLimited &&
                    this.shouldShowFeedback == magicFillUiModel.shouldShowFeedback;
        }

        @Override
        public final int hashCode() {
            // Each flag adds 0 or 1, and the running sum is multiplied by 31 between flags, so the
            // flags act as base-31 digits. All four true gives 29791 + 961 + 31 + 1 = 30784, and
            // all false gives 0.
            int availableHash = this.isAvailable ? 1 : 0;
            int result = availableHash * 31;
            int tooltipHash = this.shouldShowTooltip ? 1 : 0;
            result = (result + tooltipHash) * 31;
            int limitedHash = this.isLimited ? 1 : 0;
            result = (result + limitedHash) * 31;
            int feedbackHash = this.shouldShowFeedback ? 1 : 0;
            return result + feedbackHash;
        }

        @Override
        public final String toString() {
            return "MagicFillUiModel(isAvailable=" + this.isAvailable + ", shouldShowTooltip=" + this.shouldShowTooltip + ", isLimited=" + this.isLimited + ", shouldShowFeedback=" + this.shouldShowFeedback + ')';
        }
    }
