package app.dialogs;

import androidx.lifecycle.x0_2;

/**
 * Each invoke passes the owner and the CallHandler class to the lookup below.
 */
public final class QualityViewModelInit extends di.l_2 implements ci.a_2 {
    public final x0_2 owner;

    public QualityViewModelInit(x0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Class<CallHandler> cls = CallHandler.class;
        di.e_2 viewModelClass = di.y_2.a(cls);
        return la.w_2.a(this.owner, null, viewModelClass, null);
    }
}
