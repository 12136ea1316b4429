/*
 * Wraps one target object and acts as six callback types, each casting target to the type it
 * needs. They are an activity-result hook on the profile-photo screen, a DRM error dispatch, a
 * cursor reader that groups event metadata by id, a deferred-component setter, a player error
 * forwarder and the success path of an RxJava single emitter. Nothing is shared between the
 * overrides beyond target.
 */
package app.feature;

/*
 * ListenerAdapter2's members for library code (ExoPlayer, Google data transport event store,
 * Firebase component deferral, RxJava) and the profile-photo screen's old activity-result hook,
 * which the shrinker merged into it. No app code reaches them and their libraries are not served
 * here, so this file stays on app/left-out.txt. The model click is ListenerAdapter2's own (built).
 */

import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import analytics.AnalyticsHub;
import app.dialogs.SaveImageDialogFragment;
import app.drm.DrmEventListener;
import app.tools.ToolItemInfo;
import app.tools.bottomsheet.ServiceItem;
import app.tools.bottomsheet.ServiceItemModel;
import bundles.BundleUtils;
import callbacks.Function0;
import callbacks.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnSuccessListener;
import disposables.Disposable;
import disposal.DisposableHelper;
import encoding.Encoding;
import eventstore.EventStore;
import inject.Deferred;
import inject.Provider;
import media.Player;
import proxies.DeferredProxy;
import proxies.ProxiedComponent;
import reactive.SingleEmitter;
import reactive.SingleObserver;
import single.SingleCreate;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity;
import util.Consumer;
import util.ListenerSet;
import values.Pair;
import values.Unit;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ListenerAdapter2LibraryCopies implements
     ListenerSet.Event,
     Consumer,
     EventStore.CursorFunction,
     Deferred.Handler,
    OnSuccessListener,
    ActivityResultCallback {
  public final Object target;

  public ListenerAdapter2LibraryCopies(Object target) {
    this.target = target;
  }

  /**
   * When the result's c field is not -1 the pending action is left untouched; otherwise it runs,
   * if set, and is then cleared, so it cannot run twice for one assignment.
   */
  @Override
  public final void onActivityResult(Object result) {
    var activity = (ProfilePhotoActivity) target;
    var activityResult = (ActivityResult) result;
    Intrinsics.checkNotNull(activity, "this$0");
    if (activityResult.c != -1) {
      return;
    }

    Function0<Unit> fn = activity.onSaveAdsDone;
    if (fn != null) {
      fn.invoke();
    }
    activity.onSaveAdsDone = null;
  }

  /**
   * The stored Exception is handed to each dispatcher that this consumer is applied to.
   */
  @Override
  public final void accept(Object dispatcher) {
    var error = (Exception) target;
    var eventDispatcher = (DrmEventListener.Dispatcher) dispatcher;
    eventDispatcher.dispatchError(error);
  }

  /**
   * Reads every remaining row, taking the id from column 0 and two strings from columns 1 and 2,
   * and adds a Metadata pair to that id's set, creating the set the first time the id appears;
   * e.g. rows (5,a,b) and (5,c,d) leave {5: {(a,b), (c,d)}}. The map is filled in place and the
   * result is always null.
   */
  @Override
  public final Object apply(Object row) {
    Map metadataById = (Map) target;
    var cursor = (Cursor) row;
    Encoding encoding = EventStore.ENCODING;
    while (cursor.moveToNext()) {
      long id = cursor.getLong(0);
      Set set = (Set) metadataById.get(id);
      if (set == null) {
        set = new HashSet();
        metadataById.put(id, set);
      }
      set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
    }
    return null;
  }

  @Override
  public final void onSubscriptionReady(Provider provider) {
    var proxy = (DeferredProxy) target;
    proxy.getClass();
    var component = (ProxiedComponent) provider.get();
    // The component obtained from the provider is stored into the proxy's available reference.
    proxy.available.set(component);
  }


  @Override
  public final void invoke(Object listener) {
    var playbackInfo = (PlaybackInfo) target;
    var playerListener = (Player.Listener) listener;
    // Passes the player's current playback error to the listener.
    playerListener.onPlayerErrorChanged(playbackInfo.playbackError);
  }

  /**
   * Swapping in DISPOSED makes delivery happen at most once: only the caller that swaps out a
   * non-disposed value signals downstream, and the disposable it replaced is disposed afterwards
   * even if the downstream call throws. A null value becomes onError with a NullPointerException
   * instead of onSuccess.
   */
  @Override
  public final void onSuccess(Object value) {
    var emitter = (SingleCreate.Emitter) (SingleEmitter) target;
    Object current = emitter.get();
    DisposableHelper disposed = DisposableHelper.DISPOSED;
    if (current != disposed) {
      Disposable andSet = (Disposable) emitter.getAndSet(disposed);
      if (andSet != disposed) {
        SingleObserver downstream = emitter.downstream;
        try {
          if (value == null) {
            downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
          } else {
            downstream.onSuccess(value);
          }
        } finally {
          if (andSet != null) {
            andSet.dispose();
          }
        }
      }
    }
    // finish runs on every path, including when the emitter was already disposed.
    emitter.finish();
  }
}
