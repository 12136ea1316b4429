package app.remove.editor;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class ObserveUiStateAction extends di.l_2 implements ci.a_2 {
    public final RemoveObjectActivity activity;

    public ObserveUiStateAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        RemoveObjectActivity removeObjectActivity = this.activity;
        SetQualityHighAction setQualityHighAction = new SetQualityHighAction(removeObjectActivity);
        int i = RemoveObjectActivity.W;

        // Starts ShowSavingAdsCoroutine and gives it the high-quality save action.
        androidx.lifecycle.x_2.g(removeObjectActivity).h(new ShowSavingAdsCoroutine(setQualityHighAction, removeObjectActivity, null));
        return qh.l_2.a;
    }
}
