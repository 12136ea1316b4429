package media.decoder;

import app.bundle.i0_2;

public class DecoderException extends Exception {
    public DecoderException() {
    }

    /**
     * The only cause-only constructor takes an i0_2; other throwables need the message form.
     */
    public DecoderException(i0_2 cause) {
        super(cause);
    }

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
