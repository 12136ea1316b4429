package app.ui.util;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

/**
 * Stores log messages in an in-memory buffer.
 */
public final class MemoryLogTree extends timber.log.Timber.Tree {
    public static final MemoryLogTree INSTANCE = new MemoryLogTree();

    /**
     * One shared buffer for all log calls. Each call adds one entry.
     */
    public static final LinkedList<String> buffer = new LinkedList<>();

    /** The most lines the buffer keeps; past it the oldest line goes. */
    public static final int MAX_LINES = 1000;

    @Override
    protected final void log(int priority, String tag, String message, Throwable throwable) {
        k_2.f(message, "message");

        LinkedList<String> buffer = MemoryLogTree.buffer;
        StringBuilder builder = new StringBuilder("[");
        builder = builder.append(priority).append("] - [").append(tag);
        builder = builder.append("] - ").append(message).append(" - ");
        String errorMessage;

        if(throwable == null) {
            errorMessage = null;
        } else {
            errorMessage = throwable.getMessage();
        }

        // Format "[priority] - [tag] - message - error", e.g. "[4] - [Net] - retry - timeout".
        // With no throwable or error message, the line ends in " - ".
        // Timber logs from any thread, so the shared list is changed under its own lock.
        synchronized (buffer) {
            buffer.add(builder.append(errorMessage == null ? "" : errorMessage).toString());
            if (buffer.size() > MAX_LINES) {
                buffer.removeFirst();
            }
        }
    }
}
