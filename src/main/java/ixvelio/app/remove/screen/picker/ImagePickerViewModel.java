package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.network.ApiService;

import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.remove.base.BaseViewModel;
import app.ui.util.IsProUserCoroutineKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * View model for the image picker screen. Its dependencies go to BaseViewModel and are also kept
 * here, so the overridden getters return the same instances the base class received.
 */
public final class ImagePickerViewModel extends BaseViewModel {
    public final ImageRepository imageRepository;
    public Uri tempUri;
    public File tempFile;
    public final SubscriptionRepository subscriptionRepository;
    public final BitmapHandler bitmapHandler;
    public final ApiService call;
    public final MutableStateFlow<ImagePickerUiModel> stateFlow;
    /** The running or finished album load (null before refresh): an empty gallery changes no state. */
    public Job albumsJob;

    public ImagePickerViewModel(
            final ImageRepository imageRepository,
            final SubscriptionRepository subscriptionRepository,
            final BitmapHandler bitmapHandler,
            final Context context,
            final ApiService call
    ) {
        super(context, call, bitmapHandler, subscriptionRepository);
        this.imageRepository = imageRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = bitmapHandler;
        this.call = call;
        // The picker state starts from an ImagePickerUiModel built with 0. tempUri and tempFile
        // are not set here and stay null until something assigns them.
        this.stateFlow = StateFlowKt.MutableStateFlow(new ImagePickerUiModel(0));
    }

    /**
     * Loads the gallery's albums in the view model's scope; the first becomes the selection.
     */
    public final void refresh() {
        albumsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadAlbumsCoroutineKt.loadAlbums(this, continuation));
    }

    /** handleImageForProfilePhoto, under the name the picker's passport branch calls. */
    public final void handleImageForPassport(android.net.Uri uri) {
        handleImageForProfilePhoto(uri);
    }

    /** stateFlow, under the name the album loader reads. */
    public final MutableStateFlow<ImagePickerUiModel> getUiStateFlow() {
        return stateFlow;
    }

    /** The picked image's uri, kept in tempUri. */
    public final Uri getImageUri() {
        return tempUri;
    }

    public final void setImageUri(Uri uri) {
        this.tempUri = uri;
    }

    /** Whether the user is pro: the screen asks before it offers the enhance modes. */
    public final Object isProUser(Continuation<? super Boolean> continuation) {
        return IsProUserCoroutineKt.isProUser(continuation);
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return subscriptionRepository;
    }

    @Override
    public final BitmapHandler getBitmapHandler() {
        return bitmapHandler;
    }
}
