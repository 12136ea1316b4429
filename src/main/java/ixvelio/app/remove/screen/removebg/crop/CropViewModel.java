/*
 * Keeps the crop screen's state in a MutableStateFlow of CropUiModel, seeded in the constructor
 * with the ratio choices. A second flow holds events. Crop work is started from outside:
 * CropDialogHandler launches a CropBitmapCoroutine in this view model's scope with a rectangle
 * taken from an Event.CropBitmap. The crop state and the base class's dialog state are read
 * through two accessor methods.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;

import kotlinx.coroutines.flow.StateFlowKt;

import app.remove.base.BaseViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.network.ApiService;

import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository2;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.remove.state.DialogResult;

public final class CropViewModel extends BaseViewModel {
    /**
     * Starts as null, and nothing in this class writes to it.
     */
    public final MutableStateFlow events;
    /** The image shown in the crop view (the source image until another is set). */
    public final MutableStateFlow<Uri> imageUri = StateFlowKt.MutableStateFlow(null);
    public String pendingBitmapPath;
    public String pendingMaskPath;
    public final ImageRepository2 removeBackgroundRepository;
    public final MutableStateFlow<CropUiModel> uiState;

    /**
     * Being a DialogResult lets a crop request travel inside a dialog state, from which
     * CropDialogHandler takes it back out as the event.
     */
    public abstract static class Event implements DialogResult {

        public static final class CropBitmap extends Event {
            /**
             * May be null. equals and hashCode handle a null rectangle, which hashes to 0.
             */
            public final Rect cropRect;

            public CropBitmap(Rect rect) {
                this.cropRect = rect;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CropBitmap)) {
                    return false;
                }
                CropBitmap cropBitmap = (CropBitmap) obj;
                if (!Intrinsics.areEqual(this.cropRect, cropBitmap.cropRect)) {
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                Rect rect = this.cropRect;
                return rect == null ? 0 : rect.hashCode();
            }

            public final String toString() {
                return "CropBitmap(rect=" + this.cropRect + ")";
            }
        }
    }

    public CropViewModel(BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call, ImageRepository2 removeBackgroundRepository) {
        super(context, call, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(removeBackgroundRepository, "removeBackgroundRepository");
        this.removeBackgroundRepository = removeBackgroundRepository;
        // The initial state has an empty ratio list, which the loop below replaces at once.
        this.uiState = StateFlowKt.MutableStateFlow(new CropUiModel(0));
        this.events = StateFlowKt.MutableStateFlow(null);
        MutableStateFlow stateFlow = this.uiState;
        Object value;
        // Retry until the compare-and-set of the new ratio list succeeds.
        do {
            // Mask 126 keeps every field of the current value except ratios. The new list sets the
            // order Original, Free, 1:1, 2:3, 3:4, 16:9, 3:2, 4:3.
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, CropUiModel.copy((CropUiModel) value, CollectionsKt.listOf(new Ratio[]{Ratio.Original.INSTANCE, Ratio.Free.INSTANCE, new Ratio.FixedRatio(1, 1), new Ratio.FixedRatio(2, 3), new Ratio.FixedRatio(3, 4), new Ratio.FixedRatio(16, 9), new Ratio.FixedRatio(3, 2), new Ratio.FixedRatio(4, 3)}), null, null, null, null, null, null, 126)));
    }

    /** uiState, under the name CropStateCollector reads. */
    public final MutableStateFlow<CropUiModel> getCropState() {
        return this.uiState;
    }

    /** The base view model's dialog state, under the name ErrorStateCollector reads. */
    public final kotlinx.coroutines.flow.Flow<app.remove.state.DialogState> getErrorState() {
        return getDialogState();
    }
}
