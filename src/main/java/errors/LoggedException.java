/*
 * Carries no message or cause; its stack trace alone marks where it was created.
 */
package errors;

/**
 * An exception made only to be logged: it gives the log entry a stack trace that shows where an
 * unexpected state was met.
 */
public final class LoggedException extends Exception {
    public LoggedException() {
        super();
    }
}
