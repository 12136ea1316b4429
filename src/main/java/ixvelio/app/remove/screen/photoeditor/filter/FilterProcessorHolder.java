package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.internal.ads.tk0;

/**
 * Holds the filter processor behind a Lazy built from ProcessorFactory, so no GPUImage is created
 * while the holder is constructed.
 */
public final class FilterProcessorHolder {
    public final Lazy<GPUImage> processor;

    public FilterProcessorHolder(Context context) {
        this.processor = tk0.h(new ProcessorFactory(context));
    }

    /**
     * Captures the context and builds a new GPUImage from it on each invoke.
     */
    public static final class ProcessorFactory extends Lambda implements Function0 {
        public final Context context;

        public ProcessorFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            return new GPUImage(this.context);
        }
    }
}
