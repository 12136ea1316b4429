/*
 * A one-argument callback that takes an IOException and sets flag k on the shared e_2 state
 * object, then returns qh.l_2.a.
 */
package cache;

import di.k_2;
import di.l_2;

import java.io.IOException;

import cache.e_2;

public final class FailureFlagHandler extends l_2 implements ci.l_2 {
    public final e_2 cacheWriteState;

    public FailureFlagHandler(e_2 cacheWriteState) {
        super(1);
        this.cacheWriteState = cacheWriteState;
    }

    @Override
    public final Object invoke(Object obj) {
        k_2.f((IOException) obj, "it");
        byte[] emptyBytes = si.c_2.a;
        this.cacheWriteState.k = true;
        return qh.l_2.a;
    }
}
