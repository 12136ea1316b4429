package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.net.Uri;

import androidx.activity.p;

import app.network.ApiService;

import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository;

import java.io.File;

import kotlinx.coroutines.flow.m0_2;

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
    public final m0_2 stateFlow;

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
        this.stateFlow = p.a(new ImagePickerUiModel(0));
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
