package ixvelio.app.remove.screen.photoeditor.filter;

import android.graphics.PointF;

import f8.UnmatchedBranchException;

import oh.a1_2;
import oh.c1_2;
import oh.d1;
import oh.e1_2;
import oh.f1_2;
import oh.g1_2;
import oh.h1_2;
import oh.k0_2;
import oh.l0_2;
import oh.l1_2;
import oh.m0_2;
import oh.m1_2;
import oh.n0_2;
import oh.n1_2;
import oh.o0_2;
import oh.o1_2;
import oh.p0_2;
import oh.p1_2;
import oh.q0_2;
import oh.r0_2;
import oh.s0_2;
import oh.t0_2;
import oh.u0_2;
import oh.v0_2;
import oh.w0_2;
import oh.x0_2;
import oh.y0_2;
import oh.z0_2;

import adjust.AdjusterFactory;

public class FilterItem extends AdjusterFactory {
    public final String key;
    public final int titleRes;
    public final int index;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    public float value;
    public boolean initialized;

    // filterType is 1-based
    private static oh.w_2 createFilter(int filterType) {
        switch (filterType - 1) {
            case 0:
                return new oh.z(androidx.navigation.fragment.b_2.k(new oh.w_2[]{new oh.k_2(), new oh.n(), new oh.e0_2()}));
            case 1:
                return new oh.g0_2(0.2f);
            case 2:
                return new oh.k_2(2.0f);
            case 3:
                return new oh.a0_2(2.0f);
            case 4:
                return new v0_2(2.0f);
            case 5:
                return new oh.q_2(0.3f);
            case 6:
                return new oh.e0_2();
            case 7:
                return new oh.i0_2(0);
            case 8:
                return new oh.f_2(0.3f);
            case 9:
                return new oh.j_2();
            case 10: {
                // The field p and the first argument of j are both set to 20, so the two stay in
                // step.
                r0_2 filter = new r0_2();
                filter.p = 20.0f;
                filter.j(20.0f, filter.q);
                return filter;
            }
            case 11:
                return new w0_2();
            case 12:
                return new x0_2(3.0f);
            case 13:
                return new a1_2();
            case 14:
                return new f1_2();
            case 15:
                return new o0_2(new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case 16:
                return new q0_2(0.3f);
            case 17:
                return new o1_2(3000.0f, 10.0f);
            case 18:
                return new m1_2(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case 19:
                return new m0_2();
            case 20:
                return new y0_2();
            case 21:
                return new l1_2(2.0f);
            case 22:
                return new u0_2(69.0f, 69.0f, 69.0f);
            case 23:
                return new oh.p();
            case 24:
                return new s0_2();
            case 25:
                return new oh.h0_2(0.5f, 0.5f);
            case 26:
                return new c1_2();
            case 27:
                return new h1_2();
            case 28:
                return new p1_2();
            case 29:
                return new oh.f0_2();
            case 30:
                return new e1_2();
            case 31:
                return new k0_2();
            case 32:
                return new oh.d0_2();
            case 33:
                return new oh.r_2();
            case 34:
                return new g1_2();
            case 35:
                return new z0_2();
            case 36:
                return new oh.j0_2();
            case 37:
                return new oh.m_2();
            case 38:
                return new t0_2();
            case 39:
                return new oh.l_2();
            case 40:
                return new oh.c0_2();
            case 41:
                return new oh.c_2(50.0f);
            case 42:
                return new oh.h_2();
            case 43:
                return new oh.g_2();
            case 44:
                return new p0_2();
            case 45:
                return new d1();
            case 46:
                return new n1_2();
            case 47:
                return new l0_2();
            case 48:
                return new oh.a_2();
            case 49:
                return new n0_2(0);
            case 50:
                return new oh.i_2();
            case 51:
                return new oh.e_2();
            default:
                throw new UnmatchedBranchException();
        }
    }

    /**
     * The mask 56 is 8 | 0x10 | 0x20, so index becomes -1, maxValue becomes 100 and the given
     * defaultValue is kept because 0x40 is not set.
     */
    public FilterItem(String key, int filterId, int titleRes, float defaultValue) {
        this(key, createFilter(filterId), titleRes, 0, defaultValue, 56);
    }

    public FilterItem(String key, oh.w_2 filter, int titleRes, int index, float minValue, float maxValue, float defaultValue) {
        // setValue runs last because it reads minValue and maxValue, which must already be
        // assigned.
        super(filter);
        this.key = key;
        this.titleRes = titleRes;
        this.index = index;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.initialized = true;
        this.value = defaultValue;
        setValue(value);
    }

    // Set bits of defaultsMask replace index, maximum and default value with their defaults.
    public FilterItem(String key, oh.w_2 filter, int titleRes, int index, float defaultValue, int defaultsMask) {
        this(key, filter, titleRes, (defaultsMask & 8) != 0 ? -1 : index, 0.0f, (defaultsMask & 0x20) != 0 ? 100.0f : 0.0f, (defaultsMask & 0x40) != 0 ? 69.0f : defaultValue);
    }

    /**
     * Maps value onto a 0 to 100 progress for the adjuster. With min 0 and max 100, a value of 35
     * gives 35. The int cast truncates toward zero, so 99.9 becomes 99.
     */
    public final void setValue(float value) {
        this.value = value;
        float range = maxValue - minValue;
        float progress = value - minValue;
        float percent = progress / range;
        int adjusterProgress = (int) (percent * 100);
        // The value is stored even when there is no adjuster; it is just not applied.
        if (adjuster != null) {
            adjuster.apply(adjusterProgress);
        }
    }
}
