/*
 * Decides whether a rate limit still allows an action, from the client and limit given at
 * construction and a counter record given at test time; the listener path only casts its listener.
 */
package app.core;

import functions.Predicate;

import inappmessaging.RateLimitRecord;
import inappmessaging.RateLimiterClient;
import inappmessaging.UndoRedoController;

import model.RateLimit;

import util.ListenerSet;

public final class FilterPredicate implements ListenerSet.Event, Predicate {
    public final Object policy;
    public final Object timeline;

    public FilterPredicate(Object timeline, Object policy) {
        this.timeline = timeline;
        this.policy = policy;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public final boolean test(Object obj) {
        RateLimiterClient rateLimiterClient = (RateLimiterClient) this.timeline;
        RateLimit rateLimit = (RateLimit) this.policy;
        UndoRedoController undoRedoController = (UndoRedoController) obj;
        RateLimitRecord emptyLimits = RateLimiterClient.EMPTY_LIMITS;
        // Passes once elapsed time exceeds the time to live, or while the count is under the
        // limit. With a ttl of 60000, an elapsed time of 69000 passes; otherwise a count of 3
        // under a limit of 5 passes and a count of 5 fails.
        long elapsed = rateLimiterClient.clock.now() - undoRedoController.getStartTime();
        return elapsed > rateLimit.getTimeToLive() || undoRedoController.getCount() < rateLimit.getLimit();
    }
}
