package filters;

/**
 * Sends a 3x3 matrix to a filter's uniform. Queued with runOnDraw, so it runs on the GL thread
 * once the program exists.
 */
public final class SetMatrix3Task implements Runnable {
    public final UniformFilter filter;
    public final int location;
    public final float[] matrix;
    private final boolean createdAfterInit;

    public SetMatrix3Task(UniformFilter filter, int location, float[] matrix) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
        this.createdAfterInit = filter.isInitialized();
    }

    @Override
    public void run() {
        // A task queued before init holds location 0; only a task made for a live program gets
        // the matrix.
        if (createdAfterInit && filter.isInitialized()) {
            filter.setMatrix3(location, matrix);
        }
    }
}
