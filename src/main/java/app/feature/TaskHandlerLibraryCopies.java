/*
 * Serves several library callback interfaces from one class, with owner and mode chosen at
 * construction. apply builds a completable that stores an impression, invoke sends tracks (mode 0)
 * or cues (any other mode) to a player listener, and onFailure passes an error to a single
 * emitter. then(Object) adds an installations auth token header to a connection, and then(Task)
 * turns a messaging RPC reply bundle into a token string or an IOException.
 */
package app.feature;

/*
 * TaskHandler's members for library code (Firebase in-app messaging and messaging, Firebase
 * installations, RxJava, ExoPlayer internals) that the shrinker merged into it. No app code reaches
 * them and their libraries are not served here, so this file stays on app/left-out.txt.
 * The activity result is TaskHandler's own (built).
 */

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core.SwitchableCallback;
import app.enhance.coroutines.EnhanceImageViewModel;
import app.enhance.coroutines.EnhanceImageCoroutine;
import app.remove.editor.ImageQuality;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import completables.CompletableFromCallable;
import completables.CompletablePeek;
import databinding.EnhanceImageBinding;
import helpers.Functions;
import installations.TokenResult;
import mapping.Transform;
import media.Player;
import messages.Impression;
import messages.ImpressionStorage;
import messages.ImpressionTask;
import messages.StreamManager;
import messaging.MessagingRpc;
import operators.Mapper;
import reactive.SingleEmitter;
import single.SingleCreate;
import text.CueGroup;
import util.ListenerSet;

import java.io.IOException;
import java.net.HttpURLConnection;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class TaskHandlerLibraryCopies implements ListenerSet.Event,
    OnFailureListener,
    Mapper,
    Continuation,
    SuccessContinuation,
    Transform {
  /**
   * Read only by invoke: 0 sends tracks, and any other value sends cues.
   */
  public final int mode;
  /**
   * Each method casts this to the class it needs: StreamManager, PlaybackInfo or CueGroup, the
   * emitter, HttpURLConnection or MessagingRpc.
   */
  public final Object owner;

  public TaskHandlerLibraryCopies(Object owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }


  @Override
  public final Object apply(Object item) {
    StreamManager manager = (StreamManager) owner;
    var impression = (Impression) item;
    ImpressionStorage storage = manager.storage;
    storage.getClass();
    return new CompletablePeek(new CompletableFromCallable(new ImpressionTask(storage, impression)), Functions.EMPTY, new SwitchableCallback(manager, 7, impression));
  }

  @Override
  public final void invoke(Object listener) {
    switch (mode) {
    case 0:
      var playbackInfo = (PlaybackInfo) owner;
      var tracksListener = (Player.Listener) listener;
      tracksListener.onTracksChanged(playbackInfo.trackSelectorResult.tracks);
      return;
    default:
      var cueGroup = (CueGroup) owner;
      var cuesListener = (Player.Listener) listener;
      cuesListener.onCues(cueGroup);
    }
  }

  @Override
  public final void onFailure(Exception e) {
    // owner must be the concrete SingleCreate.Emitter, not just any SingleEmitter. The error is
    // delivered before finish() is called.
    SingleCreate.Emitter emitter = (SingleCreate.Emitter) (SingleEmitter) owner;
    emitter.onError(e);
    emitter.finish();
  }

  @Override
  public final Task then(Object result) {
    HttpURLConnection httpURLConnection = (HttpURLConnection) owner;
    var tokenResult = (TokenResult) result;
    int[] intervals = com.google.firebase.remoteconfig.internal.d_2.p;
    httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.getToken());
    return Tasks.forResult(null);
  }

  @Override
  public final Object then(Task task) throws IOException {
    MessagingRpc rpc = (MessagingRpc) owner;
    rpc.getClass();
    Bundle result;
    try {
      // getResult rethrows a task failure that is an IOException as is; sneakyThrow passes on any
      // throwable from it unchanged.
      result = (Bundle) task.getResult(IOException.class);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
    if (result == null) {
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
    String string = result.getString("registration_id");
    if (string != null) {
      return string;
    }

    String string2 = result.getString("unregistered");
    if (string2 != null) {
      return string2;
    }

    String string3 = result.getString("error");
    if ("RST".equals(string3)) {
      throw new IOException("INSTANCE_ID_RESET");
    }
    if (string3 != null) {
      throw new IOException(string3);
    }
    result.toString();
    new Throwable();
    throw new IOException("SERVICE_NOT_AVAILABLE");
  }

  // Rethrows any throwable without wrapping it or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the throwable keeps its own type; the return type only lets
    // callers write throw before the call.
    throw (T) thrown;
  }
}
