/*
 * A FilterItem whose range is fixed at -100 to 100, with its key also kept as id and an icon. The
 * four-argument constructor delegates with a default of 0.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One adjustment of the adjust menu: a filter whose adjuster the slider drives, with an icon.
 * Values run from -100 to 100 and map onto the adjuster's 0..100; the default of 0 is the
 * slider's middle, except where a caller passes another default (the vignette starts at 100,
 * where it darkens nothing).
 */
public final class AdjustItem extends FilterItem {
    public final int icon;
    /** The key, as the screen's analytics name it. */
    public final String id;

    public AdjustItem(String key, GPUImageFilter filter, int titleRes, int icon) {
        this(key, filter, titleRes, icon, 0.0f);
    }

    public AdjustItem(String key, GPUImageFilter filter, int titleRes, int icon, float defaultValue) {
        // The range bounds are fixed here, so every adjustment shares the same slider scale.
        super(key, filter, titleRes, -1, -100.0f, 100.0f, defaultValue);
        this.icon = icon;
        this.id = key;
    }
}
