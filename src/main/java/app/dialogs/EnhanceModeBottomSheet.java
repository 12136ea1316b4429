/*
 * Presents a bottom sheet that previews a chosen image and offers a free option, a pro option and
 * a close button. It requires an IMAGE_URI parcelable argument and reads an optional IS_SAMPLE
 * boolean. onViewCreated expands the sheet, loads the image with Coil and attaches three
 * listeners, passing the URI and sample flag to the free-option listener. The dialog is created as
 * a BottomSheetDialog with a custom style, which the behavior lookup in onViewCreated depends on.
 */
package app.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.listeners.ViewClickListener;
import databinding.ActionSelectEnhanceModeBinding;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import ixvelio.app.remove.R;
import androidx.datastore.preferences.protobuf.k1_2;

public final class EnhanceModeBottomSheet extends BottomSheetDialogFragment {

    /**
     * Six child views are checked in order, and missingId holds the one being checked, so the
     * exception names the first absent view; the two text views are required but not kept in the
     * binding.
     */
    public final Lazy binding$delegate =
            LazyKt.lazy(
                    new Function0() {
                        @Override
                        public Object invoke() {
                            View view = EnhanceModeBottomSheet.this.getLayoutInflater()
                                    .inflate(R.layout.action_select_enhance_mode_dialog, null, false);
                            int missingId = R.id.ibClose;
                            ImageButton ibClose = (ImageButton) c0.m_2.c(R.id.ibClose, view);
                            if (ibClose != null) {
                                missingId = R.id.ivSelectedImage;
                                AppCompatImageView ivSelectedImage = (AppCompatImageView) c0.m_2.c(R.id.ivSelectedImage, view);
                                if (ivSelectedImage != null) {
                                    missingId = R.id.layoutFree;
                                    LinearLayout layoutFree = (LinearLayout) c0.m_2.c(R.id.layoutFree, view);
                                    if (layoutFree != null) {
                                        missingId = R.id.layoutPro;
                                        ConstraintLayout layoutPro = (ConstraintLayout) c0.m_2.c(R.id.layoutPro, view);
                                        if (layoutPro != null) {
                                            missingId = R.id.tvProSubtitle;
                                            if ((TextView) c0.m_2.c(R.id.tvProSubtitle, view) != null) {
                                                missingId = R.id.tvProTitle;
                                                if ((TextView) c0.m_2.c(R.id.tvProTitle, view) != null) {
                                                    return new ActionSelectEnhanceModeBinding(
                                                            (ScrollView) view, ibClose, ivSelectedImage, layoutFree, layoutPro);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            String resourceName = view.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    });

    @Nullable
    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Getting the binding here inflates and checks the layout on first use.
        ScrollView root = this.getBinding().root;
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Boolean sampleFlag = null;
        BottomSheetDialog bottomSheetDialog;
        // The behavior is reached only through a BottomSheetDialog; any other dialog type, or no
        // dialog, leaves it null and the sheet state is not changed.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        } else {
            bottomSheetDialog = null;
        }
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
        if (bottomSheetDialog != null) {
            bottomSheetBehavior = bottomSheetDialog.getBehavior();
        } else {
            bottomSheetBehavior = null;
        }
        if (bottomSheetBehavior != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than
            // at its peek height.
            bottomSheetBehavior.setState(3);
        }
        Bundle arguments = this.getArguments();
        Uri imageUri;
        if (arguments != null) {
            imageUri = (Uri) arguments.getParcelable("IMAGE_URI");
        } else {
            imageUri = null;
        }
        // A missing IMAGE_URI, from null arguments or an absent key, throws
        // IllegalArgumentException after the sheet has already been expanded.
        if (imageUri != null) {
            arguments = this.getArguments();
            boolean isSample;
            if (arguments != null) {
                // getBoolean returns false when IS_SAMPLE is absent, so only a missing arguments
                // bundle sends null to k1_2.e.
                sampleFlag = Boolean.valueOf(arguments.getBoolean("IS_SAMPLE"));
                isSample = k1_2.e(sampleFlag);
            } else {
                isSample = k1_2.e(null);
            }
            AppCompatImageView imageView = getBinding().ivSelectedImage;
            // Coil loads the URI asynchronously: the request targets the image view, enqueue
            // returns at once, and the image is set when loading finishes.
            coil.ImageLoader loader = coil.Coil.imageLoader(imageView.getContext());
            coil.request.ImageRequest.Builder targetModifier = new coil.request.ImageRequest.Builder(imageView.getContext());
            targetModifier.data(imageUri);
            targetModifier.target(imageView);
            coil.request.ImageRequest request = targetModifier.build();
            loader.enqueue(request);
            // The free option gets the URI and sample flag, the pro option a listener with code 2,
            // and close an ActionClickListener with code 0, which dismisses this sheet allowing
            // state loss.
            getBinding().layoutFree.setOnClickListener(new ImagePickClickListener(this, imageUri, isSample));
            getBinding().layoutPro.setOnClickListener(new ViewClickListener(this, 2));
            getBinding().ibClose.setOnClickListener(new ActionClickListener(this, 0));
        } else {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returning a BottomSheetDialog is what lets onViewCreated find a BottomSheetBehavior to
        // expand.
        return new BottomSheetDialog(requireContext(), R.style.ActionSheetStyle);
    }

    public final ActionSelectEnhanceModeBinding getBinding() {
        return (ActionSelectEnhanceModeBinding) this.binding$delegate.getValue();
    }

    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
}
