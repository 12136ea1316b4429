/*
 * Wraps a sink so that the first IOException from write, close or flush is handed to onError, and
 * the sink then stops forwarding. Because failed is checked first in all three methods, onError
 * fires at most once for a sink.
 */
package cache;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.EOFException;
import java.io.IOException;
import di.k_2;

/**
 * A sink that delegates to a delegate and catches exceptions.
 */
public final class FaultTolerantSink extends ForwardingSink {
    public final Function1<IOException, kotlin.Unit> onError;
    /**
     * Once true, it stays true. Every later write, flush and close skips the delegate.
     */
    public boolean failed;

    public FaultTolerantSink(Sink delegate, Function1<? super IOException, kotlin.Unit> onError) {
        super(delegate);
        this.onError = (Function1<IOException, kotlin.Unit>) onError;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws EOFException {
        k_2.f(source, "source");
        if (this.failed) {
            // The bytes are still consumed from source, so the caller's buffer drains as if the
            // write had succeeded.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        if (this.failed) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        if (this.failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

}
