/*
 * Holds one DistortFilter and reads its field only when run, so a queued run sends the latest
 * value, not one captured at construction.
 */
package filters;

/**
 * Sends a DistortFilter's current distortion to its uniform; queued with runOnDraw.
 */
public final class DistortUpdateTask implements Runnable {
    public final DistortFilter filter;

    public DistortUpdateTask(DistortFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        filter.setFloat(filter.distortion, filter.distortionLocation);
    }
}
