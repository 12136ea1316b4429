package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.network.ApiService;

import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.remove.base.BaseViewModel;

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
        // The picker state starts from an ImagePickerUiModel with its defaults. tempUri and tempFile
        // are not set here and stay null until something assigns them.
        this.stateFlow = StateFlowKt.MutableStateFlow(new ImagePickerUiModel());
    }

    /**
     * Loads the gallery's albums in the view model's scope; the first becomes the selection.
     */
    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadAlbumsCoroutineKt.loadAlbums(this, continuation));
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
