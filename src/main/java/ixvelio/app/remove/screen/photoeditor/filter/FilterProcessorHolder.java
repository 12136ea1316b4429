package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;

import com.google.android.gms.internal.ads.tk0;

import ci.Function0;

import di.Lambda;

import qh.Lazy;

/**
 * Holds the filter processor behind a Lazy built from ProcessorFactory, so no nh.c_2 is created
 * while the holder is constructed.
 */
public final class FilterProcessorHolder {
    public final Lazy processor;

    public FilterProcessorHolder(Context context) {
        this.processor = tk0.h(new ProcessorFactory(context));
    }

    /**
     * Captures the context and builds a new nh.c_2 from it on each invoke.
     */
    public static final class ProcessorFactory extends Lambda implements Function0 {
        public final Context context;

        public ProcessorFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            return new nh.c_2(this.context);
        }
    }
}
