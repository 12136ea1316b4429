/*
 * Holds the restyle editor's screen state as an immutable RestyleUiState inside a
 * MutableStateFlow, exposed read-only as state3, and starts the coroutine jobs that replace that
 * state. loadInitialData logs an analytics event, sets the original image path from the bitmap
 * handler on the IO dispatcher, and starts loading effects. process launches one restyle job per
 * style. saveImage decodes the current restyled image, saves it to the gallery and records the
 * result. Each update reads the state, builds a changed copy with the bitmask copy helper, and
 * retries compareAndSet until it succeeds, so concurrent jobs do not overwrite each other's
 * fields.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsHub;

import app.network.ApiService;

import app.remove.base.BaseViewModel;

import app.remove.repository.BitmapHandler;

import app.remove.save.SaveResult;
import app.remove.state.DialogResult;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import runtime.Checks;

public final class RestyleViewModel extends BaseViewModel {
    /**
     * Created empty and only handed out by getCachedResults; this class never reads or writes its
     * entries, and a LinkedHashMap keeps them in insertion order.
     */
    public final LinkedHashMap cache;
    public final MutableStateFlow<RestyleUiState> uiState;
    /**
     * Read-only view of uiState: the activity and the save job read current paths from it, and all
     * writes go through uiState.
     */
    public final StateFlow<RestyleUiState> state3;

    /**
     * These are plain fields outside RestyleUiState, so changing them emits nothing to collectors
     * of state3.
     */
    public String lastStyle;
    public boolean saved;

    public RestyleViewModel(Context context, ApiService rest, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, rest, bitmapHandler, subscriptionRepository);
        Checks.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Checks.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(rest, "rest");
        // Starts from the empty state: empty paths and style, an empty effect list, no save
        // result, not loading, and no message or error.
        this.uiState = StateFlowKt.MutableStateFlow(new RestyleUiState(0));
        StateFlow<RestyleUiState> state3 = FlowKt.asStateFlow(uiState);
        this.state3 = state3;
        this.cache = new LinkedHashMap();
    }

    /**
     * Events delivered as a DialogResult: Empty is a payload-free singleton, and StyleSelected
     * carries a style name.
     */
    public abstract static class RestyleEvent implements DialogResult {

        public final static class Empty extends RestyleEvent {
            public final static Empty INSTANCE = new Empty();
        }

        public final static class StyleSelected extends RestyleEvent {
            public final String styleName;

            public StyleSelected(String styleName) {
                super();
                Checks.checkNotNullParameter(styleName, "styleName");
                this.styleName = styleName;
            }

            /**
             * Equality depends only on styleName, so two events for the same style compare equal,
             * which matches hashCode below.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof StyleSelected)) return false;
                StyleSelected other = (StyleSelected) obj;
                if (!Checks.areEqual(this.styleName, other.styleName)) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                return this.styleName.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("Restyle(styleName=").append(this.styleName).append(')').toString();
            }
        }
    }

    public final void loadInitialData() {
        Bundle params = new Bundle();
        AnalyticsHub.get().tracker.logEvent(null, "EDITOR_LOAD_IMAGE", params, false);
        // The initial-state job runs on the IO dispatcher, and loadEffect starts right after it
        // without waiting, so the two can finish in either order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadInitialDataAction(null));
        loadEffect();
    }

    /**
     * Loads the style strip (restyle/styles.json) into availableStyles.
     */
    public final void loadEffect() {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(RestyleViewModel.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new EffectsLoader(RestyleViewModel.this));
    }

    /**
     * Restyles the original image in the style with this id (api/restyle/v1), or shows the result
     * already made for it.
     */
    public final void process(String styleName) {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(RestyleViewModel.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RestyleJob(RestyleViewModel.this, styleName));
    }

    @DebugMetadata(c = "ixvelio.app.remove.screen.restyle.RestyleViewModel$loadInitialData$1", f = "RestyleViewModel.kt", l = {}, m = "invokeSuspend")
    final class LoadInitialDataAction extends SuspendLambda implements Function2<Object, Object, Object> {

        public LoadInitialDataAction(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return (Continuation) new LoadInitialDataAction(completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((LoadInitialDataAction) create((CoroutineScope) scope, (Continuation) completion))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            RestyleViewModel viewModel = RestyleViewModel.this;
            MutableStateFlow<RestyleUiState> uiState = viewModel.uiState;
            // compareAndSet fails if another job replaced the state after getValue; the loop then
            // rereads the state and rebuilds the copy, so neither update is lost.
            while (true) {
                Object value = uiState.getValue();
                RestyleUiState copy = ((RestyleUiState) value);
                viewModel.getBitmapHandler().getClass();
                // Mask 510 sets every bit except 1, so only originalImagePath takes the new value,
                // the handler's image source; the style, effects, paths, flags and codes all stay
                // as they were.
                if (uiState.compareAndSet(copy, RestyleUiState.copy(copy, viewModel.getBitmapHandler().getImageSource(), null, null, null, null, false, false, null, null, 510))) {
                    return Unit.INSTANCE;
                }
            }
        }
    }

    /**
     * The screen's names for the results made per style, the style shown and the save.
     */
    public final LinkedHashMap getCachedResults() {
        return this.cache;
    }

    public final String getCurrentStyle() {
        return this.lastStyle;
    }

    public final void setCurrentStyle(String style) {
        this.lastStyle = style;
    }

    public final void processSaveBitmap() {
        saveImage();
    }

    public final void saveImage() {
        BuildersKt.launch(
                androidx.navigation.fragment.b_2.h(RestyleViewModel.this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageAction(null));
    }

    @DebugMetadata(c = "ixvelio.app.remove.screen.restyle.RestyleViewModel$saveImage$1", f = "RestyleViewModel.kt", l = {}, m = "invokeSuspend")
    final class SaveImageAction extends SuspendLambda implements Function2<Object, Object, Object> {

        public SaveImageAction(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return (Continuation) new SaveImageAction(completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((SaveImageAction) create((CoroutineScope) scope, (Continuation) completion))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            RestyleViewModel viewModel = RestyleViewModel.this;
            MutableStateFlow<RestyleUiState> uiState;
            BitmapHandler bitmapHandler = viewModel.getBitmapHandler();
            // The restyled image is saved, not the original, and its path is read from the state
            // when the job runs rather than when saveImage was called.
            String str = ((RestyleUiState) viewModel.state3.getValue()).restyledImagePath;
            bitmapHandler.getClass();
            Bitmap bitmap = BitmapHandler.decodeBitmap(str);
            Context context = viewModel.getContext();
            String string = context.getString(com.karumi.dexter.R.string.app_name);
            Checks.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
            SaveResult result = bitmapHandler.saveToGallery(bitmap, string);
            while (true) {
                uiState = viewModel.uiState;
                Object value = uiState.getValue();
                RestyleUiState copy = ((RestyleUiState) value);
                // Mask 463 is 1+2+4+8+64+128+256, which leaves bits 16 and 32 clear, so only
                // saveResult and saved take new values (result and true) and every other field is
                // kept.
                if (uiState.compareAndSet(copy, RestyleUiState.copy(copy, null, null, null, null, result, true, false, null, null, 463))) {
                    break;
                }
            }
            // This is set after the state already reports saved, so for a moment this field can
            // read false while state3 shows true.
            viewModel.saved = true;
            return Unit.INSTANCE;
        }
    }

    /**
     * An immutable snapshot of the screen: every change builds a new instance through copy. A
     * StateFlow does not re-emit a value equal to the current one, and equals compares all nine
     * fields.
     */
    public final static class RestyleUiState {
        public final List<Effect> availableStyles;
        public final String originalImagePath;
        public final String restyledImagePath;
        public final String selectedStyle;
        public final SaveResult saveResult;
        public final boolean saved;
        public final boolean isLoading;
        public final Integer loadingMessageResId;
        public final Integer errorCode;

        public RestyleUiState() {
            this(0);
        }

        /**
         * The int argument is ignored; this constructor and the no-argument one both produce the
         * empty state.
         */
        public RestyleUiState(int defaults) {
            this("", "", "", EmptyList.INSTANCE, null, false, false, null, null);
        }

        public RestyleUiState(
            String originalImagePat,
            String restyledImagePath,
            String selectedStyle,
            List availableStyles,
            SaveResult saveResult,
            boolean saved,
            boolean isLoading,
            Integer loadingMessageResId,
            Integer errorCode
        ) {
            // The three strings and the list must be non-null, while saveResult, the message
            // resource id and the error code may be null.
            Checks.checkNotNullParameter(originalImagePat, "originalImagePath");
            Checks.checkNotNullParameter(restyledImagePath, "restyledImagePath");
            Checks.checkNotNullParameter(selectedStyle, "selectedStyle");
            Checks.checkNotNullParameter(availableStyles, "availableStyles");
            this.originalImagePath = originalImagePat;
            this.restyledImagePath = restyledImagePath;
            this.selectedStyle = selectedStyle;
            this.availableStyles = availableStyles;
            this.saveResult = saveResult;
            this.saved = saved;
            this.isLoading = isLoading;
            this.loadingMessageResId = loadingMessageResId;
            this.errorCode = errorCode;
        }

        // each set bit of i keeps that field from restyleUiState instead of the given value;
        // the error code takes newErrorCode unless its bit is set
        public static RestyleUiState copy(
            RestyleUiState restyleUiState,
            String str,
            String str2,
            String str3,
            List list,
            SaveResult saveResult,
            boolean z,
            boolean z2,
            Integer num,
            Integer newErrorCode,
            int i) {
            // With i = 0 every passed value is taken; with i = 511 (all nine bits) the result
            // equals restyleUiState.
            String stateUpdater = (i & 1) != 0 ? restyleUiState.originalImagePath : str;
            String last = (i & 2) != 0 ? restyleUiState.restyledImagePath : str2;
            String str4 = (i & 4) != 0 ? restyleUiState.selectedStyle : str3;
            List streams = (i & 8) != 0 ? restyleUiState.availableStyles : list;
            SaveResult saveResult2 = (i & 16) != 0 ? restyleUiState.saveResult : saveResult;
            boolean compareTo = (i & 32) != 0 ? restyleUiState.saved : z;
            boolean compareAndSet = (i & 64) != 0 ? restyleUiState.isLoading : z2;
            // Despite the local's name, bit 128 selects loadingMessageResId, and the value is
            // passed in the loadingMessageResId position.
            Integer errorCode = (i & 128) != 0 ? restyleUiState.loadingMessageResId : num;
            Integer num2 = (i & 256) != 0 ? restyleUiState.errorCode : newErrorCode;
            restyleUiState.getClass();
            Checks.checkNotNullParameter(stateUpdater, "originalImagePath");
            Checks.checkNotNullParameter(last, "restyledImagePath");
            Checks.checkNotNullParameter(str4, "selectedStyle");
            Checks.checkNotNullParameter(streams, "availableStyles");
            return new RestyleUiState(stateUpdater, last, str4, streams, saveResult2, compareTo, compareAndSet, errorCode, num2);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof RestyleUiState)) return false;
            RestyleUiState other = (RestyleUiState) obj;
            if (!Checks.areEqual(this.originalImagePath, other.originalImagePath)) return false;
            if (!Checks.areEqual(this.restyledImagePath, other.restyledImagePath)) return false;
            if (!Checks.areEqual(this.selectedStyle, other.selectedStyle)) return false;
            if (!Checks.areEqual(this.availableStyles, other.availableStyles)) return false;
            if (!Checks.areEqual(this.saveResult, other.saveResult)) return false;
            if (this.saved != other.saved) return false;
            if (this.isLoading != other.isLoading) return false;
            if (!Checks.areEqual(this.loadingMessageResId, other.loadingMessageResId)) return false;
            if (!Checks.areEqual(this.errorCode, other.errorCode)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields in the same order as equals, with a multiplier of 31, 0 for a
            // null, and 1 or 0 for a boolean, so equal states hash alike.
            int a2 = ((((this.originalImagePath.hashCode() * 31 + this.restyledImagePath.hashCode()) * 31 + this.selectedStyle.hashCode()) * 31) + this.availableStyles.hashCode()) * 31;
            SaveResult saveResult = this.saveResult;
            int i = 0;
            int hashCode = (a2 + (saveResult == null ? 0 : saveResult.hashCode())) * 31;
            int z2 = this.saved ? 1 : 0;
            int i2 = this.isLoading ? 1 : 0;
            int i3 = (((hashCode + z2) * 31) + i2) * 31;
            Integer num = this.loadingMessageResId;
            int hashCode2 = (i3 + (num == null ? 0 : num.hashCode())) * 31;
            Integer num2 = this.errorCode;
            if (num2 != null) {
                i = num2.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("RestyleUIState(originalImagePath=");
            sb.append(this.originalImagePath);
            sb.append(", restyledImagePath=");
            sb.append(this.restyledImagePath);
            sb.append(", selectedStyle=");
            sb.append(this.selectedStyle);
            sb.append(", availableStyles=");
            sb.append(this.availableStyles);
            sb.append(", saveResult=");
            sb.append(this.saveResult);
            sb.append(", saved=");
            sb.append(this.saved);
            sb.append(", isLoading=");
            sb.append(this.isLoading);
            sb.append(", loadingMessageResId=");
            sb.append(this.loadingMessageResId);
            sb.append(", errorCode=");
            sb.append(this.errorCode);
            sb.append(')');
            return sb.toString();
        }
    }
}
