/*
 * No-argument callback that asks the editor's view model to save the current image to the gallery
 * at ImageQuality.HIGH, then returns qh.l_2.a.
 */
package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetQualityHighAction extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public SetQualityHighAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().saveImageToGallery(ImageQuality.HIGH);
        return qh.l_2.a;
    }
}
