package app.render.selection;

import androidx.lifecycle.x0_2;

import di.e_2;
import di.l_2;
import di.y_2;

import la.w_2;

/**
 * Builds the RenderTypeViewModel for owner when invoked.
 */
public final class ViewModelInitializer extends l_2 implements ci.a_2 {
    public final x0_2 owner;

    public ViewModelInitializer(x0_2 owner) {
        super(0);

        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        e_2 vmClass = y_2.a(RenderTypeViewModel.class);
        return w_2.a(owner, null, vmClass, null);
    }
}
