/*
 * Dismisses the owning SnackBar and then runs its onHide callback if one is set, so the callback
 * always comes after the dismiss call; a null onHide means nothing more happens.
 */
package app.remove.ui;

public final class CleanupAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final /* synthetic */ SnackBar owner;

    public CleanupAction(SnackBar snackBar) {
        super(0);
        this.owner = snackBar;
    }

    @Override
    public final kotlin.Unit invoke() {
        SnackBar snackBar = this.owner;
        snackBar.dismiss();
        callbacks.SnackCallback onHide = snackBar.getOnHide();
        if (onHide != null) {
            onHide.invoke();
        }
        return qh.l_2.a;
    }
}
