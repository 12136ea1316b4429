/*
 * Start and end hooks, attached as a request tag by the enhance calls.
 */
package app.network;

public interface ProgressCallback {

    void begin();

    void finish();
}
