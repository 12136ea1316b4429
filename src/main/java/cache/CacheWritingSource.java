package cache;

import di.k_2;

import fj.c0_2;
import fj.e_2;
import fj.g_2;
import fj.h_2;
import fj.j0_2;
import fj.k0_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cache.c_2;

/**
 * Passes reads through from source and copies each chunk into the cache sink. The cache edit is
 * aborted on failure or early close.
 */
public final class CacheWritingSource implements j0_2 {
    public final h_2 source;
    public final c_2 cacheEditor;
    public final g_2 sinkBuffer;

    public CacheWritingSource(h_2 source, ri.c_2.d_2 cacheEditor, c0_2 sinkBuffer) {
        super();
        this.source = source;
        this.cacheEditor = cacheEditor;
        this.sinkBuffer = sinkBuffer;
    }

    /**
     * Ensures abort or sink close happens at most once, whichever path comes first.
     */
    public boolean closed;

    @Override
    public final long Q(e_2 sink, long byteCount) throws IOException {
        k_2.f(sink, "sink");
        long bytesRead;
        try {
            bytesRead = this.source.Q(sink, byteCount);
        } catch (IOException e) {
            // A failed read aborts the edit once, and the error still reaches the caller.
            if (this.closed == false) {
                this.closed = true;
                this.cacheEditor.abort();
            }
            throw e;
        }
        g_2 cacheSinkBuffer = this.sinkBuffer;
        // At end of stream the cache sink is closed rather than aborted.
        if (bytesRead == -1L) {
            if (this.closed == false) {
                this.closed = true;
                cacheSinkBuffer.close();
            }
            return -1L;
        } else {
            e_2 cacheBuffer = cacheSinkBuffer.g();
            // The new bytes sit at the tail of sink, ending at sink.d. For example, d = 8192 and
            // bytesRead = 100 gives start 8092.
            sink.G(sink.d - bytesRead, bytesRead, cacheBuffer);
            cacheSinkBuffer.D();
            return bytesRead;
        }
    }

    @Override
    public final void close() throws IOException {
        // Early close aborts the edit unless si.c_2.g reports true. The underlying source is
        // closed in every case.
        if (this.closed == false && !si.c_2.g(this, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.cacheEditor.abort();
        }
        this.source.close();
    }

    @Override
    public final k0_2 h() {
        return this.source.h();
    }
}
