/*
 * Holds one chunk of decoder input: a growable data buffer, optional supplemental data, crypto
 * info, a timestamp and an end-of-stream flag. The writer calls ensureSpaceForWrite before putting
 * bytes, which grows data as bufferReplacementMode allows. The writer then calls flip so the
 * reader sees the written range. clear resets both buffers and the flag so the object can be
 * reused.
 */
package media.decoder;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.decoder.Buffer;
import androidx.media3.decoder.CryptoInfo;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends Buffer {
    /**
     * 1 means a heap buffer and 2 means a direct buffer; any other value makes growing the buffer
     * throw InsufficientCapacityException.
     */
    public final int bufferReplacementMode;
    public final CryptoInfo cryptoInfo = new CryptoInfo();
    public ByteBuffer data;
    public boolean endOfStream;
    public final int paddingSize;
    public ByteBuffer supplementalData;
    public long timeUs;

    public static final class InsufficientCapacityException extends IllegalStateException {
        public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
            super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
        }
    }

    static {
        // Runs once when the class loads and registers the module name with MediaLibraryInfo.
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
        // Padding is always zero here, so the required space is exactly the requested length past
        // the current position.
        this.paddingSize = 0;
    }

    public void clear() {
        super.clear();
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.clear();
        }
        // ByteBuffer.clear only resets position and limit, so old bytes stay in memory but are
        // treated as unwritten.
        this.endOfStream = false;
    }

    public final ByteBuffer createReplacementByteBuffer(int requiredCapacity) {
        int mode = this.bufferReplacementMode;
        if (mode == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        }
        if (mode == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        }
        ByteBuffer byteBuffer = this.data;
        // A missing data buffer is reported as capacity 0.
        throw new InsufficientCapacityException(byteBuffer == null ? 0 : byteBuffer.capacity(), requiredCapacity);
    }

    public final void ensureSpaceForWrite(int length) {
        int requiredLength = length + this.paddingSize;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createReplacementByteBuffer(requiredLength);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        int requiredCapacity = requiredLength + position;
        // Example: capacity 100, position 60 and length 50 need 110 bytes, so a 110-byte
        // replacement is made; with length 40, exactly 100 are needed and the buffer is kept.
        if (capacity >= requiredCapacity) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer createReplacementByteBuffer = createReplacementByteBuffer(requiredCapacity);
        // Copying the byte order keeps multi-byte reads and writes the same after growth.
        createReplacementByteBuffer.order(byteBuffer.order());
        // Carry over the bytes already written.
        if (position > 0) {
            // Flip limits the old buffer to the written bytes, so put copies exactly those, and
            // the new buffer's position ends where the old one stood.
            byteBuffer.flip();
            createReplacementByteBuffer.put(byteBuffer);
        }
        this.data = createReplacementByteBuffer;
    }

    /**
     * Call after writing so each buffer reads from 0 up to the written length.
     */
    public final void flip() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.flip();
        }
    }
}
