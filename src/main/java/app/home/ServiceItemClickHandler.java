package app.home;

import androidx.lifecycle.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;

/**
 * Handles a tap on a service use-case item by starting ServiceUseCaseClickCoroutine, so the click
 * returns without waiting.
 */
public final class ServiceItemClickHandler extends Lambda implements Function1 {
    public final HomeActivity activity;

    public ServiceItemClickHandler(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceUseCaseItem useCaseItem = (HomeServiceUseCaseItem) obj;
        // A null item fails here, before the coroutine starts.
        Intrinsics.checkNotNullParameter(useCaseItem, "it");
        kotlinx.coroutines.h_2.g(x_2.g(this.activity), null, 0, new ServiceUseCaseClickCoroutine(useCaseItem, this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
