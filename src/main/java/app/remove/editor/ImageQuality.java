package app.remove.editor;

/**
 * Quality of a saved image. HIGH caps the longer side at maxSize (the remote config's default
 * high_dimension); BEST keeps the full size.
 */
public enum ImageQuality {
    HIGH(1920),
    BEST(Integer.MAX_VALUE);

    public final int maxSize;

    ImageQuality(int maxSize) {
        this.maxSize = maxSize;
    }
}
