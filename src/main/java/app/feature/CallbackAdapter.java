/*
 * Routes callbacks from several unrelated sources into methods that each cast the one shared
 * target to the type that method expects, then act on it or forward to it. An instance only works
 * through the interface that matches the object it was built with. Calling any other method casts
 * target to the wrong type and throws ClassCastException. No state is kept between calls beyond
 * the target itself.
 */
package app.feature;

import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.bundle.FlagSet;
import app.bundle.Player;
import app.checks.Intrinsics;
import app.databinding.EditorBinding;
import app.display.ComponentHolder;
import app.eventstore.EventStoreJob;
import app.rx.OnSubscribe;
import app.rx.create.CreateSource;
import app.rx.func.Function;
import app.rx.maybe.MaybeEmpty;
import app.sync.SyncGuard;
import app.util.ListenerSet;
import app.util.PlayerLog;
import app.video.FrameReleaseHelper;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment.BitmapHandler;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemView;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemViewModel;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundSelectionController;

public final class CallbackAdapter implements ListenerSet.IterationFinishedEvent,
        FrameReleaseHelper.DisplayHelper.DisplayListener, com.applovin.exoplayer2.l.p.a_2, SyncGuard.CriticalSection,
        Function, OnSubscribe, ActivityResultCallback, OnModelClickListener {
    /**
     * Cast anew on every callback, so its run-time type decides which method may be called.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * Runs when the launched activity returns; on success it installs a fresh BitmapHandler on the
     * editor view, otherwise nothing changes.
     */
    @Override
    public final void onActivityResult(Object p0) {
        RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) p0;
        int i = RemoveBackgroundMainEditorFragment.$stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is the result code of a successful activity result.
        if (activityResult.c == -1) {
            EditorBinding binding = fragment.binding;
            // The binding must still be set, so the fragment's view has to exist when the result
            // arrives; a null binding throws here.
            Intrinsics.checkNotNull(binding);
            BitmapHandler handler = new BitmapHandler(fragment);
            binding.editorView.setCallback(handler);
        }
    }

    /**
     * Reports an error to the task and returns an empty source, so the stream ends without an item
     * instead of passing the error on.
     */
    @Override
    public final Object apply(Object value) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
        Throwable th = (Throwable) value;
        if (th instanceof Exception) {
            taskCompletionSource.setException((Exception) th);
        } else {
            // setException accepts only Exception, so an Error or other Throwable is wrapped in a
            // RuntimeException with it as the cause.
            taskCompletionSource.setException(new RuntimeException(th));
        }
        return MaybeEmpty.INSTANCE;
    }

    @Override
    public final void subscribe(CreateSource.Emitter emitter) {
        ((ComponentHolder) target).component.getClass();
    }

    @Override
    public final void attach(Object listener, FlagSet flags) {
        PlayerImpl player = (PlayerImpl) target;
        Player.Listener playerListener = (Player.Listener) listener;
        player.getClass();
        // Each call wraps the given flags in a new Events object before handing them to the
        // listener.
        playerListener.onEvents(new Player.Events(flags));
    }

    public final void onDefaultDisplayChanged(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) target;
        helper.getClass();
        if (display != null) {
            // Period of one refresh in nanoseconds: at 60 Hz, 1e9 / 60 truncates to 16666666.
            helper.vsyncDurationNs = (long) (1.0E09d / display.getRefreshRate());
            // The offset is 80% of the period in integer math, so 16666666 * 80 / 100 gives
            // 13333332.
            helper.vsyncOffsetNs = (helper.vsyncDurationNs * 80) / 100;
        } else {
            // Without a display the vsync timing is unknown.
            PlayerLog.warn();
            // Both fields get the same value, which keeps duration and offset in step.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final void onClick(EpoxyModel model, Object holder, View view, int position) {
        SkyBackgroundSelectionController.onBackgroundClick((SkyBackgroundSelectionController) target,
                (SkyBackgroundItemViewModel) model, (SkyBackgroundItemView) holder, view, position);
    }

    @Override
    public final void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.a.b_2) listener);
    }

    @Override
    public final Object execute() {
        return ((EventStoreJob) target).perform();
    }
}
