/*
 * Shows a full-screen purchase pop-up for the single plan passed to the constructor. onCreateView
 * inflates and binds the layout, onStart stretches the dialog window edge to edge with a
 * transparent status bar, and onViewCreated fills every view from the plan. That last step also
 * starts a looping carousel built from a remote-config list and wires the buttons to the
 * activity-scoped view model. The close button and the back key finish the hosting activity, while
 * "see all plans" only dismisses the dialog, and subscription state updates go to
 * PlanSubscriptionObserver, which receives this fragment.
 */
package premium.popup

import analytics.AnalyticsHub
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import billing.PremiumPopupConfig
import app.billing.SubscriptionProduct as PremiumPlan
import com.google.android.gms.internal.ads.m8_2
import config.remoteConfig
import databinding.DialogFragmentPremiumPurchaseBinding
import display.dpToPx
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.remove.repository.RemoteConfigRepository
import ixvelio.app.remove.R
import resources.getStringByName
import app.premium.PremiumPlanViewModel
import java.util.Locale

/**
 * The plan is kept as a constructor property and is read throughout onViewCreated to choose texts
 * and to start billing.
 */
class PremiumPlanFragment(
    val planInfo: PremiumPlan,
) : DialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
        /** Read by the shared click listeners; it carries no value of its own. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: DialogFragmentPremiumPurchaseBinding
    /**
     * Scoped to the hosting activity, so this dialog and the screen behind it share one view model
     * instance.
     */
    val viewModel: PremiumPlanViewModel by activityViewModel()

    /**
     * Built on first use in onViewCreated, when a context is attached. If parsing returns null,
     * PremiumPopupConfig(null) gives null items and therefore an empty list. Each description uses
     * the string resource named by key, then the item's fallback, then an empty string.
     */
    private val planItemsAdapter by lazy {
        val ctx = requireContext()
        val config = RemoteConfigRepository.parseConfig(
            PremiumPopupConfig::class.java,
            remoteConfig().getString("PREMIUM_POPUP_CONFIG"),
        ) ?: PremiumPopupConfig(null)

        Category(
            (
                config.items?.map {
                    PremiumPlanItem(
                        title = it.title,
                        description = ctx.getStringByName(it.key) ?: it.fallback
                            ?: "",
                    )
                } ?: emptyList()
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_fragment_premium_purchase,
            container,
            false,
        )
        binding = DialogFragmentPremiumPurchaseBinding.bind(view)
        // Taps outside the dialog cannot dismiss it; the back key is handled by the dialog made in
        // onCreateDialog.
        dialog?.setCancelable(false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Nothing is adjusted when there is no dialog, and the window is assumed to exist once the
        // dialog does.
        val dialog = dialog ?: return
        val window = dialog.window!!
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lets the layout draw under the status bar, which the next line makes transparent.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        AnalyticsHub.instance().client.logEvent(null, "PREMIUM_PLAN_POPUP_SHOW", Bundle(), false)
        with(binding.backdropPager) {
            // Keeps one page on each side of the current page built, so the peeking neighbours are
            // already laid out.
            offscreenPageLimit = 1
            adapter = planItemsAdapter
            val r = requireContext().resources
            val screenWidth = r.displayMetrics.widthPixels
            val margin = 12f.dpToPx()
            val scale = 1.76
            // Pages are narrower than the screen so the neighbouring pages peek in
            val itemWidth = ((screenWidth - margin * 2) / scale).toInt()
            val peekNext = (itemWidth * 0.76).toInt()
            setPageTransformer(
                CarouselPageTransformer(
                    endOffset = peekNext + margin,
                    itemWidth = itemWidth,
                ),
            )
            // Runs in the fragment's lifecycleScope, so the loop stops when the fragment is
            // destroyed.
            lifecycleScope.launch {
                planItemsAdapter.startLoop(binding.backdropPager, 2000L)
            }
        }

        // Order matters: a free trial wins even if a payment plan is also set. Lifetime plans skip
        // the second branch and reach the third, and all other plans get the cancel-anytime text.
        binding.tvPurchaseGuideline.text = if (planInfo.isFreeTrial) {
            val freeTrialCycle = m8_2.d(
                planInfo.freeTrialPeriod,
                resources,
            )
            // Only the first character is lowercased so the name reads mid-sentence, for example
            // "Yearly" becomes "yearly".
            val planName = planInfo.subscriptionName
                .replaceFirstChar { c ->
                    c.lowercase(
                        Locale.getDefault(),
                    )
                }
            getString(
                R.string.premium_plan_prompt_free_trial,
                freeTrialCycle,
                "${planInfo.originalPrice} $planName",
            )
        } else if (planInfo.hasPaymentPlan && !planInfo.isLifetime) {
            val price = planInfo.originalPrice
            val cancelPeriod = m8_2.d(
                planInfo.paymentPeriod,
                resources,
            )
            // A count above 1 passes the count along for count-aware wording; otherwise only the
            // period is formatted.
            val installmentPeriod = if (planInfo.installmentCount > 1) {
                m8_2.c(
                    resources,
                    planInfo.installmentPeriod,
                    planInfo.installmentCount,
                )
            } else {
                m8_2.d(planInfo.installmentPeriod, resources)
            }
            val strRes = when {
                planInfo.installmentCount > 1 -> R.string.premium_plan_prompt_pay_as_you_go
                else -> R.string.premium_plan_prompt_pay_upfront
            }
            // Both templates receive the same four arguments, and each string resource decides
            // which ones it shows.
            getString(
                strRes,
                planInfo.discountPrice,
                installmentPeriod,
                "$price/$cancelPeriod",
                m8_2.d(planInfo.installmentPeriod, resources),
            )
        } else if (planInfo.isLifetime) {
            getString(R.string.premium_plan_prompt_lifetime, planInfo.discountPrice)
        } else {
            getString(R.string.premium_plan_prompt_cancel_anytime)
        }

        binding.tvOriginalPrice.apply {
            // OR-ing keeps the flags already set and adds strike-through, so the original price
            // reads as crossed out.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = planInfo.originalPrice
        }
        binding.tvDiscountPercent.apply {
            text = resources.getString(
                R.string.popup_premium_plan_save_label,
                planInfo.savePercent,
            )
        }
        binding.tvDiscountPrice.text = planInfo.discountPrice
        binding.tvSubscriptionName.text = planInfo.subscriptionName
        binding.btnSubscribe.text = if (planInfo.isFreeTrial) {
            getString(
                R.string.popup_premium_plan_subscribe_button,
                m8_2.d(planInfo.freeTrialPeriod, resources),
            )
        } else {
            getString(R.string.premium_plan_subscribe_button)
        }

        with(binding) {
            btnSubscribe.setOnClickListener {
                // Billing needs the hosting activity, not the dialog's context.
                viewModel.launchBillingFlow(requireActivity(), planInfo)
            }
            ibClose.setOnClickListener {
                // Ends the whole hosting activity instead of dismissing only this dialog.
                requireActivity().finish()
            }
            tvSeeAllPlans.setOnClickListener {
                // The plans are listed on the premium screen under this pop-up.
                dismiss()
            }
            tvTermAndPolicy.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_service_url))))
            }
            tvSubscriptionAction.setOnClickListener {
                viewModel.restorePurchased()
            }
        }
        // Bound to the view lifecycle, so the observer is removed with the view and is not added
        // twice if the view is recreated.
        viewModel.subscriptionState.observe(
            viewLifecycleOwner,
            PlanSubscriptionObserver(this),
        )
    }

    override fun getTheme(): Int = R.style.Theme_IxveLio_TransparentStatusBar

    /**
     * A custom Dialog with the fragment's theme, so the back key finishes the activity just as the
     * close button does.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = object : Dialog(
        requireContext(),
        theme,
    ) {
        override fun onBackPressed() {
            requireActivity().finish()
        }
    }
}
