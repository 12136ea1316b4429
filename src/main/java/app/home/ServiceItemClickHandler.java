/*
 * Click callback for a home service use-case item. It launches the use-case click routine for that
 * item in the activity's lifecycle scope, so the work is tied to the activity's lifecycle and is
 * cancelled when that scope ends.
 */
package app.home;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;

public final class ServiceItemClickHandler extends Lambda implements Function1 {
    public final HomeActivity activity;

    public ServiceItemClickHandler(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeServiceUseCaseItem useCaseItem = (HomeServiceUseCaseItem) obj;
        Intrinsics.checkNotNullParameter(useCaseItem, "it");
        // An empty context adds nothing to the lifecycle scope's own dispatcher, and DEFAULT start
        // schedules the routine immediately. The callback returns Unit at once without waiting for
        // the coroutine to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ServiceUseCaseClickCoroutineKt.serviceUseCaseClickCoroutine(this.activity, useCaseItem, continuation));
        return Unit.INSTANCE;
    }
}
