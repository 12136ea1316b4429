/*
 * A plain enum with no fields; the screen decides how each kind is handled.
 */
package app.remove.model

/**
 * The kinds of error dialog BaseActivity shows: no connection, a failed API call, and a server
 * outage (which closes the screen).
 */
enum class ErrorType {
    NETWORK,
    API,
    SERVER_OUTAGE
}
