package media.decoder;

public class DecoderException extends Exception {
    public DecoderException() {
    }

    /**
     * Wraps a cause without a message of its own.
     */
    public DecoderException(Throwable cause) {
        super(cause);
    }

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
