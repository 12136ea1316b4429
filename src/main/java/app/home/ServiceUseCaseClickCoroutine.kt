/*
 * Handles a tap on a home service use case: items with a pro icon send the user to the premium
 * plan screen unless the k1_2.e check on the current pro flag passes, other taps open the item's
 * deep link, and every tap is logged to Firebase Analytics.
 */
package app.home

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.first
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import androidx.datastore.preferences.protobuf.k1_2

suspend fun HomeActivity.serviceUseCaseClickCoroutine(item: HomeServiceUseCaseItem) {
    // first() suspends until proUser yields a value, then stops collecting.
    if (item.showProIcon && !k1_2.e(viewModel.proUser.first())) {
        premiumLauncher.launch(
            PremiumPlanActivity.IntentFactory
                .createIntent("home_service_use_case_pro_icon", false, this)
                .putExtra("KEY_SERVICE_USE_CASE_ID", item)
        )
    } else {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.deepLink)))
    }

    Firebase.analytics.logEvent(
        "HOMEPAGE_CLICK_USECASE_ITEM",
        bundleOf("subtype" to item.id, "deeplink" to item.deepLink)
    )
}
