package app.remove.ui;

public final class CleanupAction extends di.l_2 implements ci.a_2 {
    public final /* synthetic */ SnackBar owner;

    public CleanupAction(SnackBar snackBar) {
        super(0);
        this.owner = snackBar;
    }

    @Override
    public final Object invoke() {
        SnackBar snackBar = this.owner;
        // The bar is dismissed before onHide runs, and a null onHide is skipped.
        snackBar.dismiss();
        s9.o_2 onHide = snackBar.onHide;
        if (onHide != null) {
            onHide.b();
        }
        return qh.l_2.a;
    }
}
