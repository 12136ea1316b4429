/*
 * Holds a single Context in a final field, with no behavior of its own.
 */
package app.ui.util;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
