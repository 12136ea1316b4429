/*
 * Collects enhance-screen events and maps each one onto the activity's UI. create stores the
 * incoming event, and invokeSuspend dispatches on it by equality with the singleton event
 * instances. Loading shows a blocking overlay, and loaded hides it and may inflate the tutorial.
 * Failures show a warning dialog, saving and saved drive the loading popup and the saved counters,
 * and no-faces greys the model buttons and shows a message. Reset clears the faces and reloads the
 * bitmap, while upload start and finish are ignored.
 */
package app.enhance.coroutines;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.k1_2;

import com.google.android.gms.internal.ads.is0;

import app.dialogs.CommonDialogFragment;

import androidx.core.content.ContextCompat;

import app.event.EnhanceEvent;

import databinding.EnhanceImageBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;


@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageActivity$setupEvent$1", f = "EnhanceImageActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    // Event being handled. create sets it before invokeSuspend runs, so each event gets its own
    // collector instance.
    public Object event;

    public final EnhanceImageActivity activity;

    public SetupEventCollector(EnhanceImageActivity enhanceImageActivity, Continuation<? super SetupEventCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetupEventCollector setupEventCollector = new SetupEventCollector(this.activity, (Continuation) continuation);
        setupEventCollector.event = obj;
        return (Continuation<Unit>) (Continuation) setupEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each event builds a new collector holding that event and runs it at once; the result
        // passed in is Unit, so throwOnFailure in invokeSuspend does not throw.
        return ((SetupEventCollector) (Object) create((EnhanceEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EnhanceEvent state = (EnhanceEvent) this.event;
        boolean isLoading = Intrinsics.areEqual(state, EnhanceEvent.Loading.INSTANCE);
        EnhanceImageActivity enhanceImageActivity = this.activity;
        // While loading, the block view is made visible (0) to catch input and the retry button is
        // hidden (8).
        if (isLoading) {
            EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
            Intrinsics.checkNotNull(enhanceImageBinding);
            View view = enhanceImageBinding.blockView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.blockView");
            view.setVisibility(0);
            EnhanceImageBinding enhanceImageBinding2 = enhanceImageActivity.binding;
            Intrinsics.checkNotNull(enhanceImageBinding2);
            View retryButton = enhanceImageBinding2.btnRetry;
            Intrinsics.checkNotNullExpressionValue(retryButton, "binding.btnRetry");
            retryButton.setVisibility(8);
        } else if (Intrinsics.areEqual(state, EnhanceEvent.Loaded.INSTANCE)) {
            EnhanceImageBinding enhanceImageBinding3 = enhanceImageActivity.binding;
            Intrinsics.checkNotNull(enhanceImageBinding3);
            View view2 = enhanceImageBinding3.blockView;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.blockView");
            view2.setVisibility(8);
            k1_2.f(enhanceImageActivity);
            IxveLioApplication ixveLioApplication = IxveLioApplication.Companion.getInstance();
            // Show the tutorial until both of its parts have been seen
            if (!IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false) || !IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
                EnhanceImageBinding enhanceImageBinding4 = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceImageBinding4);
                TutorialInflateListener tutorialInflateListener = new TutorialInflateListener(enhanceImageActivity);
                ViewStub viewStub = enhanceImageBinding4.tutorialStub;
                // The inflate listener must be set before inflation, because its onInflate
                // callback builds the tutorial binding.
                viewStub.setOnInflateListener(tutorialInflateListener);
                // A non-null tutorial binding means the stub has already been inflated, and a
                // ViewStub cannot be inflated a second time once it has left the hierarchy.
                if (enhanceImageActivity.tutorialBinding == null) {
                    EnhanceImageBinding enhanceImageBinding5 = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(enhanceImageBinding5);
                    enhanceImageBinding5.tutorialStub.inflate();
                }
            }
        } else if (Intrinsics.areEqual(state, EnhanceEvent.LoadFailed.INSTANCE)) {
            enhanceImageActivity.showWarningDialog();
        } else if (Intrinsics.areEqual(state, EnhanceEvent.ShowInfo.INSTANCE)) {
            enhanceImageActivity.showInfoDialog();
        } else if (Intrinsics.areEqual(state, EnhanceEvent.UploadStarted.INSTANCE)) {
            // Upload start and finish need no UI change here, so they return early.
            return Unit.INSTANCE;
        } else {
            if (Intrinsics.areEqual(state, EnhanceEvent.UploadFinished.INSTANCE)) {
                return Unit.INSTANCE;
            } else if (Intrinsics.areEqual(state, EnhanceEvent.Saving.INSTANCE)) {
                String string = enhanceImageActivity.getString(ixvelio.app.remove.R.string.popup_loading_save_image);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_save_image)");
                enhanceImageActivity.showLoadingIfStarted(string);
            } else if (Intrinsics.areEqual(state, EnhanceEvent.SaveFailed.INSTANCE)) {
                enhanceImageActivity.showWarningDialog();
            } else if (Intrinsics.areEqual(state, EnhanceEvent.SaveCancelled.INSTANCE)) {
                enhanceImageActivity.hideLoading();
            } else if (Intrinsics.areEqual(state, EnhanceEvent.Saved.INSTANCE)) {
                if (!enhanceImageActivity.isSampleImage) {
                    // Only images that are not the sample image go through this call.
                    is0.r(is0.l() + 1);
                }
                IxveLioApplication ixveLioApplication2 = IxveLioApplication.Companion.getInstance();
                // The saved-enhance counter is read with a default of 0 and incremented, so a
                // first save stores 1; sample images count as well.
                int savedCount = IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0) + 1;
                SharedPreferences.Editor edit = IxveLioApplication.InstanceProvider.getInstance().getSharedPreferences("snap_edit", 0).edit();
                edit.putInt("SAVED_ENHANCE_IMAGE_COUNT", savedCount);
                edit.apply();
                enhanceImageActivity.hideLoading();
                // Loading is hidden first, then the dialog shows the view model's saved result
                // with empty strings for the two text arguments.
                enhanceImageActivity.showSavedImageDialog(enhanceImageActivity.getViewModel().savedResult, "", "");
            } else if (Intrinsics.areEqual(state, EnhanceEvent.NoFacesDetected.INSTANCE)) {
                for (TextView textView : enhanceImageActivity.modelButtons) {
                    // The model buttons are only recoloured here, not disabled.
                    textView.setTextColor(ContextCompat.getColor(enhanceImageActivity, ixvelio.app.remove.R.color.ink400));
                }
                String string2 = enhanceImageActivity.getString(ixvelio.app.remove.R.string.popup_no_detected_faces_body);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.popup_no_detected_faces_body)");
                OkDialogButton okDialogButton = new OkDialogButton(enhanceImageActivity);
                // The message dialog cannot be cancelled, has no secondary action or dismiss
                // handler and is centred (gravity 17), so the OK button is the way to close it.
                CommonDialogFragment dialogFragment = new CommonDialogFragment();
                dialogFragment.title = "";
                dialogFragment.message = string2;
                dialogFragment.title = "";
                dialogFragment.secondaryAction = null;
                dialogFragment.primaryAction = okDialogButton;
                dialogFragment.setCancelable(false);
                dialogFragment.dismissAction = null;
                dialogFragment.gravity = 17;
                dialogFragment.iconRes = null;
                dialogFragment.show(enhanceImageActivity.getSupportFragmentManager(), null);
            } else if (Intrinsics.areEqual(state, EnhanceEvent.Reset.INSTANCE)) {
                // Reset needs faceController to be initialised; otherwise an
                // uninitialized-property exception is thrown before the bitmap is reloaded.
                FacesController facesController = enhanceImageActivity.faceController;
                if (facesController != null) {
                    // Faces are cleared before the initial bitmap reload.
                    facesController.clear();
                    enhanceImageActivity.getViewModel().loadInitialBitmap();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("faceController");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
