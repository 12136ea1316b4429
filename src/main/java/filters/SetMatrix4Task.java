package filters;

/**
 * Sends a 4x4 matrix to a filter's uniform. Queued with runOnDraw, so it runs on the GL thread
 * once the program exists.
 */
public final class SetMatrix4Task implements Runnable {
    public final UniformFilter filter;
    public final int location;
    public final float[] matrix;
    private final boolean createdAfterInit;

    public SetMatrix4Task(UniformFilter filter, int location, float[] matrix) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
        this.createdAfterInit = filter.isInitialized();
    }

    @Override
    public void run() {
        // A task created before init holds location 0 and is dropped; only a live program gets
        // the matrix.
        if (createdAfterInit && filter.isInitialized()) {
            filter.setMatrix4(location, matrix);
        }
    }
}
