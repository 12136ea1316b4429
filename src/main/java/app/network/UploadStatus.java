/*
 * Only two states exist, so nothing between start and completion is reported.
 */
package app.network;

/**
 * Where an upload that carries a ProgressCallback stands: Started when the call starts, Completed
 * when the response body begins.
 */
public enum UploadStatus {
    Started,
    Completed
}
