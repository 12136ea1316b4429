/*
 * Serves three library callback interfaces and a click listener from one class, with owner and
 * mode deciding the work. onClick hands an image-item click to the picker controller's static
 * handler. invoke tells a player listener about new media metadata (mode 0) or device info (any
 * other mode). then finishes a remote config activation: on success it resets the cached config,
 * deletes its stored file and replaces the A/B experiments, and it reports success as a Boolean.
 */
package app.feature;

/*
 * ResultHandler's members for library code (ExoPlayer, Firebase remote config internals) and the
 * picker's old model-click hook, which the shrinker merged into it. No app code reaches
 * them and their libraries are not served here, so this file stays on app/left-out.txt.
 * The activity result is ResultHandler's own (built).
 */

import android.view.View;

import abtesting.AbTesting;
import abtesting.AbtException;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configcache.ConfigCache;
import configcache.ConfigContainer;
import configcache.ConfigStorage;
import events.EventDispatcher;
import media.DeviceInfo;
import media.MediaMetadata;
import media.Player;
import models.ImageItem;
import models.ImageItemModel;

import org.json.JSONArray;
import org.json.JSONException;

import remoteconfig.FirebaseRemoteConfig;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.picker.ImagePickerController;
import util.ListenerSet;

public final class ResultHandlerLibraryCopies implements ListenerSet.Event,
    EventDispatcher.Callback,
    Continuation,
    OnModelClickListener {
  /**
   * Used only by invoke: 0 sends media metadata, and any other value sends device info.
   */
  public final int mode;
  /**
   * Cast by each method to the class it needs; a mismatched owner throws ClassCastException.
   */
  public final Object owner;

  public ResultHandlerLibraryCopies(Object owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }


  @Override
  public final void onClick(
      EpoxyModel model,
      Object parentView,
      View clickedView,
      int position) {
    var controller = (ImagePickerController) owner;
    // Both model and parentView are cast before the call, so a click from a different model or
    // holder type throws ClassCastException.
    ImagePickerController.onEmptyClick(
        controller, (ImageItemModel) model,
        (ImageItem.Holder) parentView,
        clickedView,
        position);
  }

  @Override
  public final void invoke(Object listener) {
    switch (mode) {
    case 0:
      var metadata = (MediaMetadata) owner;
      var metadataListener = (Player.Listener) listener;
      metadataListener.onMediaMetadataChanged(metadata);
      return;
    default:
      var deviceInfo = (DeviceInfo) owner;
      var deviceListener = (Player.Listener) listener;
      deviceListener.onDeviceInfoChanged(deviceInfo);
    }
  }

  @Override
  public final Object then(Task task) {
    FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) owner;
    firebaseRemoteConfig.getClass();
    boolean isSuccessful = task.isSuccessful();
    if (isSuccessful) {
      ConfigCache storage = firebaseRemoteConfig.storage;
      // Each change is made while holding the lock of the object it modifies: the cache for the
      // cached task, then the storage client for the file deletion.
      synchronized (storage) {
        storage.cachedTask = Tasks.forResult(null);
      }

      ConfigStorage configStorage = storage.storageClient;
      synchronized (configStorage) {
        configStorage.context.deleteFile(configStorage.fileName);
      }

      // A null result skips the experiment update, but the cache has already been reset and the
      // file deleted.
      if (task.getResult() != null) {
        JSONArray experiments = ((ConfigContainer) task.getResult()).experiments;
        AbTesting abTesting = firebaseRemoteConfig.listener;
        if (abTesting != null) {
          try {
            // The update runs only when an AbTesting listener is set.
            abTesting.replaceExperiments(FirebaseRemoteConfig.parseExperiments(experiments));
          } catch (JSONException | AbtException unused) {
            // A failed experiment update is ignored.
          }
        }
      }
    }
    // The Boolean follows the task alone; a failed experiment update still returns TRUE.
    return isSuccessful ? Boolean.TRUE : Boolean.FALSE;
  }
}
