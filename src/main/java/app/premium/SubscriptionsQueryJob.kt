/*
 * Loads the subscription plans for the premium screen. Remote-config plans with show set are
 * ordered by index, and their product ids are matched against billing product details. The matches
 * are published to uiState in that same order. ShowLoading and HideLoading bracket the work.
 * APIError is emitted when no ids are configured, when the billing connection fails, or when
 * billing holds an empty product list.
 */
package app.premium

import app.remove.repository.LoadBillingPlansFirstCoroutine
import app.remove.repository.LoadBillingPlansSecondCoroutine
import app.remove.repository.RemoteConfigRepository
import app.billing.SubscriptionProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.PremiumPlan

class SubscriptionsQueryJob(
    private val viewModel: PremiumPlanViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loadingState.emit(PurchaseEvent.ShowLoading)
        val filter = (RemoteConfigRepository.getPremiumPlans() ?: emptyList()).filter { it.show }
        val premiumPlanComparator = PremiumPlanComparator()
        val sortedList = filter.sortedWith(premiumPlanComparator)
        // Plans without a product id become empty strings and are dropped, so ids ["a", null, "b"]
        // give ["a", "b"].
        val productIds = sortedList.map { it.productId ?: "" }.filter { it.length > 0 }
        if (productIds.isEmpty()) {
            viewModel.loadingState.emit(PurchaseEvent.HideLoading)
            viewModel.loadingState.emit(PurchaseEvent.APIError)
            return
        }
        // When a connection has to be started and succeeds, the two plan loaders are launched in
        // the repository's scope without being awaited, and execution falls through.
        if (!viewModel.subscriptionRepository.isConnected()) {
            if (viewModel.subscriptionRepository.startConnection()) {
                val scope = viewModel.subscriptionRepository.scope
                scope.launch { LoadBillingPlansFirstCoroutine(viewModel.subscriptionRepository).run() }
                scope.launch { LoadBillingPlansSecondCoroutine(viewModel.subscriptionRepository).run() }
            } else {
                viewModel.loadingState.emit(PurchaseEvent.HideLoading)
                viewModel.loadingState.emit(PurchaseEvent.APIError)
                return
            }
        }
        // Reads whatever value productDetails holds at this moment; it does not wait for the
        // loaders launched above.
        val first = viewModel.subscriptionRepository.productDetails.asStateFlow().first()
        val list = first?.map(::SubscriptionProduct)
        // Only a non-null empty list is an error, and uiState is then left unchanged; a null list
        // instead publishes an empty list.
        if (list != null && list.isEmpty()) {
            viewModel.loadingState.emit(PurchaseEvent.APIError)
        } else {
            var products: List<SubscriptionProduct>? = null
            if (list != null) {
                val arrayList = ArrayList<SubscriptionProduct>()
                for (next in list) {
                    // Billing products whose id is not among the shown plans are dropped.
                    if (productIds.contains(next.productId)) {
                        arrayList.add(next)
                    }
                }
                val productOrderComparator = ProductOrderComparator(productIds)
                products = arrayList.sortedWith(productOrderComparator)
            }
            viewModel.uiState.update { products ?: emptyList() }
        }
        viewModel.loadingState.emit(PurchaseEvent.HideLoading)
    }

    class PremiumPlanComparator : Comparator<PremiumPlan> {
        /**
         * Plans are sorted ascending by index using compareValues.
         */
        override fun compare(premiumPlan: PremiumPlan, premiumPlan2: PremiumPlan): Int {
            return compareValues(premiumPlan.index, premiumPlan2.index)
        }
    }

    // Orders products by the position of their id in the configured plan order
    class ProductOrderComparator(
        private val list: List<String>,
    ) : Comparator<SubscriptionProduct> {
        /**
         * Ranks products by the position of their id in the list. With ["m", "y"], comparing "y"
         * to "m" gives positions 1 and 0 and returns 1, so "m" comes first. An id missing from the
         * list gets -1 and would sort first.
         */
        override fun compare(first: SubscriptionProduct, second: SubscriptionProduct): Int {
            val productId = first.productId
            val indexOf = list.indexOf(productId)
            val indexOf2 = list.indexOf(second.productId)
            if (indexOf < indexOf2) {
                return -1
            }
            return if (indexOf == indexOf2) 0 else 1
        }
    }
}
