/*
 * Zero-argument function that runs the pad view's onBrushChange callback if one is set; the
 * callback is read at each call, so one assigned later is still used.
 */
package app.remove.ui;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class PadBrushChangeAction extends di.l_2 implements ci.a_2 {
    public final IxveLioPadView $padView$inlined;

    public PadBrushChangeAction(IxveLioPadView ixveLioPadView) {
        super(0);
        this.$padView$inlined = ixveLioPadView;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = $padView$inlined.getOnBrushChange();
        if (function0 != null) {
            function0.invoke();
        }
        return qh.l_2.a;
    }
}
