/*
 * Carries the suspended state of SubscriptionRepository.queryBillingPlans: the resumed result, a
 * label and a repository reference. When n receives a result it stores it, sets the top bit of
 * label and calls queryBillingPlans again with the owner and this object.
 */
package app.remove.repository;

import ixvelio.app.remove.repository.SubscriptionRepository;
import uh.d_2;
import wh.c_2;
import wh.e_2;

@e_2(c = "ixvelio.app.remove.repository.SubscriptionRepository", f = "SubscriptionRepository.kt", l = {257, 260, 262}, m = "queryBillingPlans")
public final class QueryBillingPlansContinuation extends c_2 {
    public SubscriptionRepository repository;
    public Object result;
    public int label;
    public final SubscriptionRepository owner;

    public QueryBillingPlansContinuation(SubscriptionRepository subscriptionRepository, d_2<? super QueryBillingPlansContinuation> continuation) {
        super((d_2) continuation);
        this.owner = subscriptionRepository;
    }

    @Override
    public final Object n(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SubscriptionRepository.queryBillingPlans(this.owner, this);
    }
}
