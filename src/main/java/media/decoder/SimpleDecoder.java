/*
 * Runs decoding on its own thread, which it starts in the constructor. The caller takes a free
 * input buffer with c, fills it, and hands it back with d. It then polls decoded output with b,
 * which returns null when nothing is ready. decodeLoop pairs each queued input with a free output
 * buffer and calls decode. Shared state is guarded by lock, and wait and notify wake the thread.
 * An error from decode is stored and rethrown by later b, c and d calls. flush discards pending
 * input and output, and release stops the thread and waits for it to end.
 */
package media.decoder;

import androidx.lifecycle.x_2;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends g_2, E extends DecoderException> implements d_2 {
    /**
     * Used as a stack: free buffers sit at indices below availableInputBufferCount, and the top is
     * count minus one.
     */
    public final I[] availableInputBuffers;
    public int availableInputBufferCount;
    public final O[] availableOutputBuffers;
    public int availableOutputBufferCount;
    public final DecodeThread decodeThread;
    /**
     * Written only by the decode thread; nothing here clears it, so once it is set every b, c and
     * d throws it.
     */
    public u2.f_2 exception;
    /**
     * Set by flush; decodeLoop reads and clears it so that only the next decode gets reset true.
     * It is checked again after decoding so that output from a flushed stream is not queued.
     */
    public boolean flushed;
    /**
     * The single buffer handed out by c and not yet passed back through d, or null.
     */
    public I inputBuffer;
    public final Object lock = new Object();
    public final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
    public boolean released;

    /**
     * The given arrays are filled in place with fresh buffers, and the counts start at full
     * length, so every buffer begins free.
     */
    public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = (I) new u2.g_2();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputBufferCount; i++) {
            this.availableOutputBuffers[i] = (O) new u2.b_2((u2.c_2) this);
        }
        DecodeThread thread = new DecodeThread((u2.c_2) this);
        this.decodeThread = thread;
        thread.start();
    }

    @Override // n1.d_2
    public final Object b() throws DecoderException {
        O outputBuffer;
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            // Returns null, without blocking, when no decoded output is queued.
            outputBuffer = this.queuedOutputBuffers.isEmpty() ? null : this.queuedOutputBuffers.removeFirst();
        }
        return outputBuffer;
    }

    /**
     * Returns null on success, or an error that decodeLoop stores and that stops the loop.
     */
    public abstract u2.f_2 decode(DecoderInputBuffer inputBuffer, g_2 outputBuffer, boolean reset);

    public final boolean decodeLoop() throws InterruptedException {
        u2.f_2 error;
        I queuedBuffer;
        O outputBuffer;
        boolean wasFlushed;
        synchronized (this.lock) {
            // Wait until there is queued input and a free output buffer, or until released.
            while (!this.released && (this.queuedInputBuffers.isEmpty() || this.availableOutputBufferCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            queuedBuffer = this.queuedInputBuffers.removeFirst();
            outputBuffer = this.availableOutputBuffers[--this.availableOutputBufferCount];
            // flushed is read and cleared under the lock, so exactly one decode after a flush gets
            // reset true.
            wasFlushed = this.flushed;
            this.flushed = false;
        }
        // In this branch decode is not called, so no error can be stored for this buffer.
        if (queuedBuffer.g(4)) {
            outputBuffer.f(4);
        } else {
            if (queuedBuffer.h()) {
                outputBuffer.f(Integer.MIN_VALUE);
            }
            if (queuedBuffer.g(134217728)) {
                outputBuffer.f(134217728);
            }
            try {
                error = decode(queuedBuffer, outputBuffer, wasFlushed);
            } catch (OutOfMemoryError e) {
                error = new u2.f_2("Unexpected decode error", e);
            } catch (RuntimeException e) {
                error = new u2.f_2("Unexpected decode error", e);
            }
            if (error != null) {
                synchronized (this.lock) {
                    this.exception = error;
                }
                // Returns false, the same value as on release.
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush that happened while decode ran makes the output stale, so it is not queued.
            if (this.flushed) {
                outputBuffer.i();
            } else if (outputBuffer.h()) {
                outputBuffer.i();
            } else {
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input is cleared and pushed back onto the free stack whichever branch handled
            // the output.
            queuedBuffer.clear();
            this.availableInputBuffers[this.availableInputBufferCount++] = queuedBuffer;
        }
        return true;
    }

    @Override // n1.d_2
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            I decoderInputBuffer = this.inputBuffer;
            if (decoderInputBuffer != null) {
                decoderInputBuffer.clear();
                // A buffer that is held but not yet queued is returned too, so c can be called
                // again after a flush.
                this.availableInputBuffers[this.availableInputBufferCount++] = decoderInputBuffer;
                this.inputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                I queuedBuffer = this.queuedInputBuffers.removeFirst();
                queuedBuffer.clear();
                this.availableInputBuffers[this.availableInputBufferCount++] = queuedBuffer;
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                // Decoded output that the caller has not yet polled is discarded.
                this.queuedOutputBuffers.removeFirst().i();
            }
        }
    }

    @Override // n1.d_2
    public final Object c() throws DecoderException {
        I buffer;
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            x_2.d(this.inputBuffer == null);
            int count = this.availableInputBufferCount;
            // With every input buffer queued or in use by the decode thread, the method returns
            // null instead of blocking.
            if (count == 0) {
                buffer = null;
            } else {
                // Pops the top; a count of 3 takes index 2 and leaves the count at 2.
                buffer = this.availableInputBuffers[this.availableInputBufferCount = count - 1];
            }
            this.inputBuffer = buffer;
        }
        return buffer;
    }

    @Override // n1.d_2
    public final void d(u2.g_2 buffer) throws DecoderException {
        synchronized (this.lock) {
            if (this.exception != null) {
                throw this.exception;
            }
            // isCurrent is true only when the caller passes back the same buffer that c last
            // returned.
            boolean isCurrent = true;
            if (buffer != this.inputBuffer) {
                isCurrent = false;
            }
            x_2.a(isCurrent);
            ((ArrayDeque) this.queuedInputBuffers).addLast(buffer);
            // After addLast the queue is never empty, so the thread is woken only when a free
            // output buffer exists; otherwise it would just wait again.
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                this.lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    @Override // n1.d_2
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            // The wake-up lets decodeLoop see released and return false; join then waits for the
            // thread to finish.
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException unused) {
            // Restores the interrupt status that join cleared, so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
