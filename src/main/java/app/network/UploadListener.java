/*
 * Turns the generic begin and finish callbacks into upload-named ones, so an implementer writes
 * only onUploadStarted and onUploadCompleted.
 */
package app.network;

/**
 * Hears an upload's start and end (an enhance request's image); the request reports them through
 * ProgressCallback's begin and finish.
 */
public interface UploadListener extends ProgressCallback {

    void onUploadStarted();

    void onUploadCompleted();

    /**
     * begin and finish are default methods, so an implementer can still override them and bypass
     * the upload-named methods.
     */
    @Override
    default void begin() {
        onUploadStarted();
    }

    @Override
    default void finish() {
        onUploadCompleted();
    }
}
