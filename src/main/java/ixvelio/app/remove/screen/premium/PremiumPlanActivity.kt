/*
 * Runs the premium purchase screen: a rotating backdrop pager, a product list with a subscribe
 * button, or the current plan and next billing date for users already subscribed. onCreate wires
 * the views, sets the view model's subscriptionState from stored flags, then calls loadPlans.
 * Products arrive through uiState and set the adapter's highlighted and selected product, and the
 * adapter's selection callback rewrites the button and guideline text. loadingState drives the
 * loading indicators and the failure dialogs, while the subscriptionState observer either queries
 * subscriptions and offers restore, or shows the purchased group.
 */
package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.remove.base.BaseActivity
import anime.result.getInstance
import anime.result.showConfirmDialog
import app.premium.PurchaseEvent
import app.premium.PremiumPlanViewModel
import app.premium.SubscriptionAdapter
import com.google.android.gms.internal.ads.is0
import com.google.android.gms.internal.ads.m8_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.remove.repository.RemoteConfigRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.popup.PremiumPlanFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.databinding.ActivityPremiumPurchaseBinding
import app.ui.util.isProUser
import app.ui.util.launchAndRepeatOnLifecycleStarted

class PremiumPlanActivity : BaseActivity() {
    companion object {
        const val CODE = 0
        /** Read by the shared click listeners; it carries no value of its own. */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Resolved lazily through Koin on first access, so the instance is first created inside
     * onCreate.
     */
    override val viewModel: PremiumPlanViewModel by viewModel()

    /**
     * Assigned at the start of onCreate, before any listener or collector that reads it.
     */
    lateinit var binding: ActivityPremiumPurchaseBinding
    /**
     * Assigned in onCreate after the subscribe listener is set; that listener reads it only on a
     * click, which cannot happen before onCreate has assigned it.
     */
    lateinit var adapter: SubscriptionAdapter
    /**
     * Starts from the intent extra and is cleared once the popup is shown, so later uiState
     * emissions do not open it again.
     */
    var enablePopup = false

    override fun onBackPressed() {
        super.onBackPressed()

        // Logged after the default back handling with an empty parameter bundle.
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", Bundle())
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the launch event always carries a source
        // parameter.
        val source = intent.getStringExtra("source").orEmpty()

        val launchParams = Bundle()
        launchParams.putAll(bundleOf("source" to source))
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH", launchParams)

        // Defaults to false, so no popup is offered unless the caller asks for one.
        enablePopup = intent.getBooleanExtra("enable_popup", false)

        binding = ActivityPremiumPurchaseBinding.inflate(layoutInflater)
        // Makes the status bar transparent and lays content out beneath it, so the backdrop image
        // reaches the top edge.
        window
            .apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                statusBarColor = Color.TRANSPARENT
            }

        binding.backdropPager.adapter = BackdropAdapter()
        // Resets every indicator dot to inactive, then marks the dot at the selected position; the
        // indicator needs one child per backdrop page, because getChildAt(position) is used
        // without a check.
        val pageCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.backdropSliderIndicator.children.forEach {
                        it.setBackgroundResource(
                            R.drawable.inactive_dot,
                        )
                    }
                    binding.backdropSliderIndicator
                        .getChildAt(
                            position,
                        ).setBackgroundResource(R.drawable.active_dot)
                }
            }
        binding.backdropPager.registerOnPageChangeCallback(pageCallback)
        // Does nothing while no product is selected.
        binding.btnSubscribe.setOnClickListener {
            adapter.selectedProduct?.let { viewModel.purchase(this, it) }
        }

        setContentView(binding.root)

        binding.ibClose.setOnClickListener { finish() }

        // plan
        adapter = SubscriptionAdapter { product, isClicked ->
            if (isClicked) {
                val productId = product.productId()
                val selectParams = Bundle()
                selectParams.putAll(bundleOf("product_id" to productId))
                Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT", selectParams)
            }
            if (product.hasFreeTrial()) {
                val priceFormatted =
                    m8_2.d(
                        product.freeTrialPeriod(),
                        resources,
                    )
                // Regular price followed by the period title with its first letter lowercased, for
                // example a price of "$4.99" and title "Monthly" give "$4.99 monthly".
                val productFreeTrial =
                    "${product.regularPrice()} ${
                        product.periodTitle().replaceFirstChar {
                            it.lowercase(
                                Locale.getDefault(),
                            )
                        }
                    }"
                val text =
                    getString(
                        R.string.premium_plan_prompt_free_trial,
                        priceFormatted,
                        productFreeTrial,
                    )
                binding.tvPurchaseGuideline.text = text
                // Every free-trial product, lifetime or not, gets the trial button label.
                binding.btnSubscribe.text = getString(R.string.premium_plan_subscribe_button_with_trial)
            } else {
                binding.btnSubscribe.setText(
                    if (product.isLifetime()) {
                        R.string.premium_plan_purchase_button
                    } else {
                        R.string.premium_plan_subscribe_button
                    },
                )
                // Lifetime products never reach the offer prompt, even when they carry an offer.
                if (product.hasOffer() && !product.isLifetime()) {
                    val productDuration = product.regularPrice()
                    val productPriceFormatted = m8_2.d(product.billingPeriod(), resources)
                    // A count of 2 or more uses the formatter that takes both the offer period and
                    // the cycle count; a count of 1 or less formats the offer period alone.
                    val totalBundlePriceFormatted =
                        if (product.offerCycleCount() > 1) {
                            m8_2.c(
                                resources,
                                product.offerPeriod(),
                                product.offerCycleCount(),
                            )
                        } else {
                            m8_2.d(product.offerPeriod(), resources)
                        }
                    // Pay-as-you-go fills four placeholders (offer price, total bundle period,
                    // regular price per billing period, single offer period); pay-upfront fills
                    // only the first three.
                    val promptText =
                        if (product.offerCycleCount() > 1) {
                            getString(
                                R.string.premium_plan_prompt_pay_as_you_go,
                                product.offerPrice(),
                                totalBundlePriceFormatted,
                                "$productDuration/$productPriceFormatted",
                                m8_2.d(product.offerPeriod(), resources),
                            )
                        } else {
                            getString(
                                R.string.premium_plan_prompt_pay_upfront,
                                product.offerPrice(),
                                totalBundlePriceFormatted,
                                "$productDuration/$productPriceFormatted",
                            )
                        }
                    binding.tvPurchaseGuideline.text = promptText
                } else {
                    // A lifetime product shows its offer price; any other product shows the
                    // cancel-anytime prompt.
                    val promptText =
                        if (product.isLifetime()) {
                            getString(R.string.premium_plan_prompt_lifetime, product.offerPrice())
                        } else {
                            getString(R.string.premium_plan_prompt_cancel_anytime)
                        }
                    binding.tvPurchaseGuideline.text = promptText
                }
            }
        }
        binding.tvTermAndPolicy.setOnClickListener { openTermsAndPolicy() }
        binding.rvSubscription.adapter = adapter
        binding.rvSubscription.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // repeatOnLifecycle cancels all three child coroutines when the activity stops and
        // relaunches them on start, so the collectors resume and the backdrop loop pauses while
        // hidden.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { products ->
                        val pickProductIds =
                            RemoteConfigRepository.getPremiumPlans()?.filter {
                                it.isBest == true
                            }?.map {
                                it.productId.orEmpty()
                            }

                        adapter.highlightedIds = pickProductIds
                        adapter.products = products
                        // Preselects the first product whose id is in the best list, e.g. products
                        // A, B, C with best ids [C] select C; with a null or unmatched list
                        // nothing is selected and the subscribe button does nothing.
                        adapter.selectedProduct =
                            products.firstOrNull { product ->
                                pickProductIds?.any { it == product.productId() } == true
                            }
                        adapter.notifyDataSetChanged()
                        // Runs the selection callback with isClicked false so the button and
                        // guideline match the preselected product without logging a selection
                        // event.
                        adapter.selectedProduct?.let {
                            adapter.onProductSelected(it, false)
                        }

                        adapter.notifyDataSetChanged()

                        // Delayed 200 ms so the list has time to lay out before the scroll view
                        // jumps to its bottom.
                        binding.scrollView.postDelayed(
                            { binding.scrollView.fullScroll(View.FOCUS_DOWN) },
                            200,
                        )

                        // Picks the first product whose plan is flagged for the open-app popup; if
                        // none matches, enablePopup stays true and a later emission may still show
                        // it.
                        if (enablePopup && !runBlocking { isProUser() }) {
                            adapter.products.firstOrNull { it.plan?.isOpenAppPopup == true }?.let { product ->
                                PremiumPlanFragment(product)
                                    .show(supportFragmentManager, null)
                                enablePopup = false
                            }
                        }
                    }
                }
                launch {
                    // Each event maps to one UI action; a null value is ignored.
                    viewModel.loadingState.collect {
                        when (it) {
                            PurchaseEvent.HideLoading -> {
                                hideLoading()
                            }

                            PurchaseEvent.ShowLoading -> {
                                // General loading shows no message, while an ongoing purchase
                                // shows the processing label.
                                showLoadingIfStarted("")
                            }

                            PurchaseEvent.Purchasing -> {
                                showLoadingIfStarted(getString(R.string.label_purchase_processing))
                            }

                            PurchaseEvent.PurchaseFailed -> {
                                // The failure event is logged only when a product is selected, but
                                // the dialog is shown in either case.
                                adapter.selectedProduct?.let { product ->
                                    val productId = product.productId()
                                    val failParams = Bundle()
                                    failParams.putAll(bundleOf("product_id" to productId))
                                    Firebase.analytics.logEvent("POPUP_PURCHASED_FAILED", failParams)
                                }

                                showConfirmDialog(
                                    title = getString(R.string.popup_purchase_failed_title),
                                    message = getString(R.string.popup_purchase_failed_body),
                                )
                            }

                            PurchaseEvent.APIError -> {
                                showWarningDialog()
                            }

                            null -> {
                            }
                        }
                    }
                }
                // backdrop animation
                launch {
                    // Every 3 seconds it returns to page 0 when on the last page and otherwise
                    // goes to page 1; with two images this alternates 0, 1, 0. With no adapter the
                    // last index falls back to 1.
                    while (true) {
                        delay(3000L)
                        val itemCount = (binding.backdropPager.adapter?.itemCount ?: 2) - 1
                        binding.backdropPager.setCurrentItem(
                            if (binding.backdropPager.currentItem == itemCount) 0 else 1,
                        )
                    }
                }
            }
        }
        // Registered before the initial value is set below; LiveData delivers that value once the
        // activity is at least started.
        viewModel.subscriptionState.observe(this) { state ->
            when (state.status) {
                PremiumPlanViewModel.ReleaseStatus.NON_SUBSCRIBED -> {
                    // Runs in the view model's scope, so the query is not cancelled when this
                    // activity stops.
                    viewModel.viewModelScope.launch {
                        viewModel.querySubscriptions()
                    }

                    // Non-subscribers get a restore-purchase action in place of subscription
                    // management.
                    binding.tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase)
                    binding.tvSubscriptionAction.setOnClickListener { viewModel.restorePurchase(this) }
                    // Purchase updates are observed again each time the activity returns to
                    // started.
                    launchAndRepeatOnLifecycleStarted {
                        viewModel.observePurchaseUpdates(this@PremiumPlanActivity)
                    }
                }

                PremiumPlanViewModel.ReleaseStatus.SUBSCRIBED -> {
                    // Subscribers see only the purchased group: plan list, guideline, subscribe
                    // button and action link are hidden.
                    binding.groupPlan.isGone = true
                    binding.tvPurchaseGuideline.isGone = true
                    binding.btnSubscribe.isGone = true

                    binding.groupPurchased.isVisible = true

                    binding.tvCurrentSubscription.text =
                        if (state.isLifetime) {
                            getString(R.string.premium_plan_lifetime_title)
                        } else {
                            getString(
                                R.string.premium_plan_current_subscription,
                                state.type,
                            )
                        }

                    binding.tvSubscriptionAction.isGone = true

                    // Expiry is a long under SUBSCRIPTION_EXPIRED_AT in the snap_edit preferences,
                    // defaulting to 0 when never stored, and Date treats it as milliseconds since
                    // the epoch.
                    val unixTimeStamp =
                        IxveLioApplication.getInstance()
                            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getLong("SUBSCRIPTION_EXPIRED_AT", 0L)
                    binding.tvNextBillingDate.text =
                        getString(
                            R.string.premium_plan_next_billing_date,
                            SimpleDateFormat("MMM dd, yyyy").format(Date(unixTimeStamp)),
                        )

                    binding.tvDivider.isGone = true
                    binding.tvSubscriptionAction.setOnClickListener { openSubscriptionSettings() }
                }

                else -> {
                }
            }
        }

        // initial subscription state from the locally stored flags
        val isPro = runBlocking { isProUser() }
        // Sets the first state synchronously from stored values, so the screen knows whether to
        // show plans or the current subscription before any billing query returns.
        if (isPro) {
            viewModel.subscriptionState.value =
                PremiumPlanViewModel.SubscriptionState(
                    status = PremiumPlanViewModel.ReleaseStatus.SUBSCRIBED,
                    type = is0.m(is0.h(), "SUBSCRIPTION_TYPE").orEmpty(),
                    isLifetime = is0.i("IS_LIFETIME", false, is0.h()),
                )
        } else {
            viewModel.subscriptionState.value =
                PremiumPlanViewModel.SubscriptionState(
                    status = PremiumPlanViewModel.ReleaseStatus.NON_SUBSCRIBED,
                    type = is0.m(is0.h(), "SUBSCRIPTION_TYPE").orEmpty(),
                    isLifetime = false,
                )
        }

        // Called last, after every observer and collector is set up, so the loaded products reach
        // the uiState collector.
        viewModel.loadPlans()
    }

    /**
     * Opens the terms of service and privacy policy in the browser.
     */
    private fun openTermsAndPolicy() {
        // The address comes from a string resource and opens in whichever app handles the view
        // intent.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_service_url))))
    }

    /**
     * Opens Play's page for managing the subscription bought (saved as SUBSCRIPTION_MANAGEMENT_URL).
     */
    private fun openSubscriptionSettings() {
        // A missing stored URL becomes an empty string before it is parsed.
        val url = is0.m(is0.h(), "SUBSCRIPTION_MANAGEMENT_URL").orEmpty()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Extra keys match those read in onCreate; a null source becomes an empty string there.
     */
    object IntentFactory {
        @JvmStatic
        fun createIntent(
            source: String?,
            enablePopup: Boolean,
            context: Context,
        ): Intent =
            Intent(context, PremiumPlanActivity::class.java).apply {
                putExtra("source", source)
                putExtra("enable_popup", enablePopup)
            }
    }

    class BackdropAdapter : RecyclerView.Adapter<BackdropAdapter.BackdropViewHolder>() {
        /**
         * Its two entries set the page count, which the page indicator and the animation loop both
         * depend on.
         */
        val backdropImages =
            listOf(
                R.drawable.bg_premium_image_1,
                R.drawable.bg_premium_image_2,
            )

        class BackdropViewHolder(
            val backdropView: View,
        ) : RecyclerView.ViewHolder(backdropView)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BackdropViewHolder {
            // The inflated root must be an ImageView, since onBindViewHolder casts it to one.
            val view =
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_premium_backdrop, parent, false)
            return BackdropViewHolder(view)
        }

        override fun getItemCount(): Int = backdropImages.size

        override fun onBindViewHolder(
            holder: BackdropViewHolder,
            position: Int,
        ) {
            // Binds the drawable at the same index as the page, so page order follows the order of
            // backdropImages.
            holder.backdropView
                .let {
                    it as ImageView
                }.setImageResource(backdropImages[position])
        }
    }
}
