/*
 * Two-argument function that forwards a mask id and a boolean to the pad view's toggleMaskSelect
 * callback, read fresh on each call; when no callback is set, it does nothing.
 */
package app.remove.ui;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class MaskToggleCallback extends di.l_2 implements ci.p {
    public final IxveLioPadView $padView$inlined;

    public MaskToggleCallback(IxveLioPadView ixveLioPadView) {
        super(2);
        this.$padView$inlined = ixveLioPadView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String maskId = (String) p1;
        // A null second argument would throw while unboxing.
        boolean z = (Boolean) p2;
        di.k_2.f(maskId, "masId");
        kotlin.jvm.functions.Function2<String, Boolean, kotlin.Unit> function2 = this.$padView$inlined.getToggleMaskSelect();
        if (function2 != null) {
            function2.invoke(maskId, z);
        }
        return qh.l_2.a;
    }
}
