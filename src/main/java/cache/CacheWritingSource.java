/*
 * Tees an upstream BufferedSource into a cache edit: every chunk read is copied into sinkBuffer as
 * it passes through to the caller. Reaching end of stream closes the cache sink. A failed read, or
 * a close before end of stream that cannot be drained, aborts the cacheEditor instead. The closed
 * flag makes sure only one of these endings happens.
 */
package cache;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import di.k_2;

public final class CacheWritingSource implements Source {
    public final BufferedSource source;
    public final CacheRequest cacheEditor;
    public final BufferedSink sinkBuffer;

    public CacheWritingSource(BufferedSource source, CacheRequest cacheEditor, BufferedSink sinkBuffer) {
        super();
        this.source = source;
        this.cacheEditor = cacheEditor;
        this.sinkBuffer = sinkBuffer;
    }

    /**
     * Set by whichever ending comes first (end of stream, read failure or early close), so the
     * sink is closed or the edit aborted at most once.
     */
    public boolean closed;

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        k_2.f(sink, "sink");
        long bytesRead;
        try {
            bytesRead = this.source.read(sink, byteCount);
        } catch (IOException e) {
            // The edit is aborted before rethrowing, so a partial body is not kept once the
            // upstream read fails.
            if (this.closed == false) {
                this.closed = true;
                this.cacheEditor.abort();
            }
            throw e;
        }
        BufferedSink cacheSinkBuffer = this.sinkBuffer;
        // -1 marks end of stream. Closing the cache sink here is the only path that finishes the
        // cache copy without aborting.
        if (bytesRead == -1L) {
            if (this.closed == false) {
                this.closed = true;
                cacheSinkBuffer.close();
            }
            return -1L;
        } else {
            Buffer cacheBuffer = cacheSinkBuffer.getBuffer();
            // The new bytes sit at the tail of sink, ending at its size. For example, size 8192 and
            // bytesRead = 100 gives start 8092.
            sink.copyTo(cacheBuffer, sink.size() - bytesRead, bytesRead);
            // Only whole segments are pushed on to the cache sink's destination. The partial tail
            // stays buffered until a later read or the close at end of stream.
            cacheSinkBuffer.emitCompleteSegments();
            return bytesRead;
        }
    }

    @Override
    public final void close() throws IOException {
        // Early close aborts the edit unless discard reports true. The underlying source is
        // closed in every case.
        if (this.closed == false && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.cacheEditor.abort();
        }
        this.source.close();
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }
}
