/*
 * Serves as a callback for three interfaces. invoke chooses a branch by kind; then, as a Task
 * Continuation, treats receiver as a Context and argument as an Intent. What receiver and argument
 * must hold depends on the entry point and, for invoke, on kind, so construction must match both.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.applovin.exoplayer2.ak_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuationAdapter implements l1.l_2.a_2,
        com.applovin.exoplayer2.l.p.a_2,
        Continuation {

    /** Selects the branch taken by {@link #invoke}. */
    public final int kind;

    public final Object receiver;

    public final Object argument;

    public TaskContinuationAdapter(
            final Object receiver,
            final int kind,
            final Object argument
    ) {
        this.kind   = kind;
        this.receiver = receiver;
        this.argument  = argument;
    }

    @Override
    public void invoke(final Object t) {
        // Kinds 0 and 1 only cast t to p1.b_2 and call getClass, which throws if t is null or of
        // another type. Kind 2 calls g with receiver and argument.
        switch (kind) {
            case ((byte) (0)) : {
                ((p1.b_2) t).getClass();
                return;
            }
            case ((byte) (1)) : {
                ((p1.b_2) t).getClass();
                return;
            }
            case ((byte) (2)) : {
                ((p1.b_2) t).g(
                        (p1.b_2.a_2)        receiver,
                        (u1.s_2) argument
                );
                return;
            }
            // Any other kind, such as 3 or -1, casts receiver, argument and t to the exoplayer
            // types.
            default : {
                com.applovin.exoplayer2.a.a_2.g0(
                        (com.applovin.exoplayer2.a.b_2.a_2)         receiver,
                        (ak_2) argument,
                        (com.applovin.exoplayer2.a.b_2)                      t
                );
                return;
            }
        }
    }

    /**
     * Because && short-circuits, getResult is read only when w9.h_2.a() returns true; on a failed
     * task getResult throws.
     */
    @Override
    public Object then(final Task task) {

        final Context context = (Context) receiver;
        final Intent      intent = (Intent)      argument;

        // Result code 402 is retried through ee.m_2.a; any other result is passed on unchanged.
        return w9.h_2.a() && ((Integer) task.getResult()).intValue() == 402
                ? ee.m_2.a(context, intent).continueWith(new ee.h_2(), new j1.c_2(10)) : task;
    }

}
