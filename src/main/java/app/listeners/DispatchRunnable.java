/*
 * Runs one of three deferred actions, picked by type: refreshing the player controls view, calling
 * a() on the stored callback, or finishing a TestSuiteActivity. The target must be of the class
 * the chosen case casts to.
 */
package app.listeners;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = type;
        Object obj = this.target;
        switch (kind) {
            case 0 -> {
                // Type 0 only triggers refresh(); any state the refresh depends on must be set
                // before this runnable runs.
                PlayerControlsView controls = (PlayerControlsView) obj;
                controls.refresh();
            }
            case 1 -> {
                com.facebook.internal.k_2.b_2 callback = (com.facebook.internal.k_2.b_2) obj;
                com.facebook.internal.k_2 instance = com.facebook.internal.k_2.a;
                callback.a();
            }
            default -> {
                TestSuiteActivity activity = (TestSuiteActivity) obj;
                int testSuiteDefault = TestSuiteActivity.f;
                // The activity is checked for null before finish(), so a null target fails here
                // instead of inside finish().
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
            }
        }
    }
}
