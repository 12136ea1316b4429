package cache;

import ci.l_2;

import di.k_2;

import fj.e_2;
import fj.h0_2;
import fj.n;

import java.io.EOFException;
import java.io.IOException;

/**
 * A sink that delegates to a delegate and catches exceptions.
 */
public final class FaultTolerantSink extends n {
    /**
     * Called at most once: after failed is set, writes, flush and close never reach the delegate
     * again.
     */
    public final l_2<IOException, qh.l_2> onError;
    public boolean failed;

    public FaultTolerantSink(h0_2 delegate, l_2<? super IOException, qh.l_2> onError) {
        super(delegate);
        this.onError = (l_2<IOException, qh.l_2>) onError;
    }

    @Override
    public final void B(e_2 source, long byteCount) throws EOFException {
        k_2.f(source, "source");
        if (this.failed) {
            // Still consumes byteCount from source so the caller's buffer advances; the data is
            // dropped.
            source.skip(byteCount);
            return;
        }
        try {
            super.B(source, byteCount);
        } catch (IOException e) {
            // The exception is swallowed after onError runs, so callers never see it.
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        // Once failed, the delegate is never closed through this sink.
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
