/*
 * Advances the first cursor and returns the second while rows remain, or null once moveToNext
 * fails, so repeated calls give the second cursor once per remaining row and then null.
 */
package app.remove.repository;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ci.a_2;
import di.l_2;

public final class CursorNextLambda extends l_2 implements a_2 {
    public final Cursor first;
    public final Cursor second;

    public CursorNextLambda(Cursor cursor, Cursor cursor2) {
        super(0);
        this.first = cursor;
        this.second = cursor2;
    }

    @Override
    public final Object invoke() {
        return this.first.moveToNext() ? this.second : null;
    }
}
