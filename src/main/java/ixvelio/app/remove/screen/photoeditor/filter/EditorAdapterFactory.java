/*
 * Supplies a new FilterProcessorHolder built from the view model's context each time it is
 * invoked, as a no-argument function that fits lazy creation.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EditorAdapterFactory extends Lambda implements Function0<FilterProcessorHolder> {
    public final FilterViewModel this$0;

    public EditorAdapterFactory(FilterViewModel $receiver) {
        super(0);
        this.this$0 = $receiver;
    }

    @Override
    public final FilterProcessorHolder invoke() {
        return new FilterProcessorHolder(this.this$0.context);
    }
}
