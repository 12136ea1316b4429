/*
 * Forwards a mask id and its selected state to the view's onObjectSelect callback when one is set.
 * It then refreshes the select-all button in every case, so the button follows the change even
 * without a listener.
 */
package app.remove.ui;

import ixvelio.app.remove.customview.AiDetectedObjectsView;

public final class ObjectSelectCallback extends di.l_2 implements ci.p {
    public final AiDetectedObjectsView $view$inlined;

    public ObjectSelectCallback(AiDetectedObjectsView aiDetectedObjectsView) {
        super(2);
        this.$view$inlined = aiDetectedObjectsView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String maskId = (String) p1;
        // A null second argument would throw while unboxing.
        boolean isSelected = (Boolean) p2;
        di.k_2.f(maskId, "maskId");
        AiDetectedObjectsView detectedObjectsView = this.$view$inlined;
        kotlin.jvm.functions.Function2<String, Boolean, kotlin.Unit> onObjectSelect = detectedObjectsView.getOnObjectSelect();
        if (onObjectSelect != null) {
            onObjectSelect.invoke(maskId, isSelected);
        }
        detectedObjectsView.updateSelectAllButton();
        return qh.l_2.a;
    }
}
