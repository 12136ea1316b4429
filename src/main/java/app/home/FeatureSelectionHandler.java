/*
 * Routes a chosen feature key to the screen that handles it, but only when the incoming boolean is
 * true. Most keys open the image picker through one of the activity's result launchers, with the
 * key passed as the picker mode. anime starts the effect selection screen directly, and one_touch
 * reuses the remove_object picker with an extra flag. A false value or an unknown key does
 * nothing.
 */
package app.home;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class FeatureSelectionHandler extends Lambda implements Function1 {
    /**
     * Set once at construction, and it alone decides which branch runs on every invocation.
     */
    public final String featureKey;
    public final HomeActivity activity;

    public FeatureSelectionHandler(String str, HomeActivity homeActivity) {
        super(1);
        this.featureKey = str;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value that is not a Boolean throws ClassCastException, and false skips all routing.
        if (((Boolean) obj).booleanValue()) {
            String str = this.featureKey;
            // The switch first narrows the key by hashCode. The equals check inside each case then
            // rejects a different string with the same hash, so such a key, like any unlisted key,
            // breaks out without launching anything.
            int hashCode = str.hashCode();
            HomeActivity homeActivity = this.activity;
            switch (hashCode) {
                case -1796746793:
                    if (str.equals("passport_maker")) {
                        // passport_maker uses the editor launcher, so its result comes back
                        // through the same launcher callback as editor and restyle.
                        ActivityResultLauncher<Intent> launcher = homeActivity.pickEditorLauncher;
                        int pickerFlag = ImagePickerActivity.SENTINEL_FLAG;
                        launcher.launch(ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "passport_maker"));
                        break;
                    }
                    break;
                case -1307827859:
                    if (str.equals("editor")) {
                        homeActivity.pickEditorLauncher.launch(ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "editor"));
                        break;
                    }
                    break;
                case -584346486:
                    if (str.equals("enhance_image")) {
                        homeActivity.pickEnhanceLauncher.launch(ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "enhance_image"));
                        break;
                    }
                    break;
                case 92962932:
                    if (str.equals("anime")) {
                        int defaultIndex = EffectSelectionActivity.DEFAULT_INDEX;
                        Intrinsics.checkNotNullParameter(homeActivity, "context");
                        Intent effectIntent = new Intent(homeActivity, EffectSelectionActivity.class);
                        // This key involves no picker or result launcher. The effect screen is
                        // started with extra_is_photo_selected set to false.
                        effectIntent.putExtra("extra_is_photo_selected", false);
                        homeActivity.startActivity(effectIntent);
                        break;
                    }
                    break;
                case 112850889:
                    if (str.equals("remove_background")) {
                        homeActivity.pickBackgroundLauncher.launch(ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "remove_background"));
                        break;
                    }
                    break;
                case 327209118:
                    if (str.equals("restoration")) {
                        // restoration and sky_wizard both use the sky wizard launcher and differ
                        // only in the mode string they pass.
                        ActivityResultLauncher<Intent> launcher = homeActivity.pickSkyWizardLauncher;
                        int pickerFlag = ImagePickerActivity.SENTINEL_FLAG;
                        launcher.launch(ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "restoration"));
                        break;
                    }
                    break;
                case 1097529182:
                    if (str.equals("restyle")) {
                        homeActivity.pickEditorLauncher.launch(ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "restyle"));
                        break;
                    }
                    break;
                case 1099411017:
                    if (str.equals("sky_wizard")) {
                        homeActivity.pickSkyWizardLauncher.launch(ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "sky_wizard"));
                        break;
                    }
                    break;
                case 1215941466:
                    if (str.equals("remove_object")) {
                        homeActivity.pickRemoveObjectLauncher.launch(ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "remove_object"));
                        break;
                    }
                    break;
                case 1945504806:
                    if (str.equals("one_touch")) {
                        ActivityResultLauncher<Intent> launcher = homeActivity.pickRemoveObjectLauncher;
                        int pickerFlag = ImagePickerActivity.SENTINEL_FLAG;
                        // one_touch builds a remove_object intent rather than a one_touch one and
                        // marks it with EXTRA_SHOULD_OPEN_ONE_TOUCH. This way both keys share the
                        // same launcher and picker mode, and only the extra tells them apart.
                        Intent oneTouchIntent = ImagePickerActivity.IntentBuilder.createIntent(homeActivity, "remove_object");
                        oneTouchIntent.putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", true);
                        launcher.launch(oneTouchIntent);
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
