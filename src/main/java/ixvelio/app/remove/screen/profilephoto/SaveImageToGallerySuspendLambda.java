/*
 * Builds the final profile photo for one item, writes it to the gallery and records it as the
 * latest save. The screen's UI state goes to Loading before the work and to Hidden after it,
 * whether saving worked or threw an Exception. A successful save replaces any earlier gallery
 * entry for the same photo info in the view model's set and publishes the new entry on
 * saveGalleryState. The body has no suspension points, so all of this runs within one call.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.remove.save.SaveResult;

import kotlin.ResultKt;

import ixvelio.app.remove.R;

import app.remove.state.FilterUiState;

import kotlin.Unit;

import app.remove.repository.BitmapHandler;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

import java.util.Set;

@DebugMetadata(c = "ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel$saveImageToGallery$1", f = "ProfilePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageToGallerySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfilePhotoViewModel viewModel;
    public final ProfilePhotoViewModel.ProfilePhotoInfo item;
    public final int position;

    public SaveImageToGallerySuspendLambda(ProfilePhotoViewModel viewModel, ProfilePhotoViewModel.ProfilePhotoInfo item, int position, Continuation $completion) {
        super(2, $completion);

        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveImageToGallerySuspendLambda(this.viewModel, this.item, this.position, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveImageToGallerySuspendLambda) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        final ProfilePhotoViewModel.ProfilePhotoInfo item = this.item;
        // Rethrows if the lambda was resumed with a failure.
        ResultKt.throwOnFailure($result);
        final ProfilePhotoViewModel viewModel = this.viewModel;

        // UiState before saving image.

        MutableStateFlow uiState = viewModel.getStateSource();
        Object currentState;
        // Retries compareAndSet until it succeeds; the new value ignores the old one, so the loop
        // amounts to a plain assignment of Loading(false).
        do {
            currentState = uiState.getValue();
        } while (!uiState.compareAndSet(currentState, new FilterUiState.Loading(false)));

        try {
            // The photo is composed first and then scaled to item.ratio, and the scaled bitmap is
            // the one that gets saved.
            Bitmap finalBitmap = viewModel.composePhoto(item);
            finalBitmap = viewModel.scaleToRatio(finalBitmap, item.ratio);

            BitmapHandler bitmapHandler = viewModel.getBitmapHandler();
            // The app name is passed to the handler as the title for the gallery entry.
            String titles = viewModel.getContext().getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(titles, "context.getString(R.string.app_name)");
            SaveResult galleryUri =
                    bitmapHandler.saveToGallery(finalBitmap, titles);

            // Pairs the save result with the photo info and the list position it came from.
            ProfilePhotoViewModel.SaveGalleryUiModel galleryModel =
                    new ProfilePhotoViewModel.SaveGalleryUiModel(galleryUri, item, this.position);

            Set profiles = viewModel.getSaveGalleryItems();

            // Drop any earlier entry for the same photo before adding the new one.
            CollectionsKt.removeAll(profiles, new Function1() {
                @Override
                public Object invoke(Object it) {
                    return Intrinsics.areEqual(((ProfilePhotoViewModel.SaveGalleryUiModel) it).photoInfo, item);
                }
            });

            // The add happens only after the removal, so the set ends with exactly one entry for
            // this photo info.
            profiles.add(galleryModel);
            MutableStateFlow saveGalleryState = viewModel.saveGalleryState;
            Object currentSaved;
            do {
                currentSaved = saveGalleryState.getValue();
            } while (!saveGalleryState.compareAndSet(currentSaved, galleryModel));
        } catch (Exception exception) {
            // Only Exception is caught and logged. A failure while composing, scaling or saving
            // leaves the set and saveGalleryState untouched, and the state still moves on to
            // Hidden below.
            Timber.Forest.e(exception);
        }

        // UiState after saving image.

        MutableStateFlow readyFlow;
        Object stateBeforeReady;
        // Unlike the first loop, this one fetches the state source again on every try; the effect
        // is still a plain assignment of Hidden.
        do {
            readyFlow = viewModel.getStateSource();
            stateBeforeReady = readyFlow.getValue();
        } while (!readyFlow.compareAndSet(stateBeforeReady, FilterUiState.Hidden.INSTANCE));

        return Unit.INSTANCE;
    }
}
