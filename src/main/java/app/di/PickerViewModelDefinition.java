package app.di;

import android.content.Context;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.picker.ImagePickerViewModel;

/**
 * Builds an ImagePickerViewModel; all five looked-up types must have a registered definition when
 * k runs, or construction cannot complete.
 */
public final class PickerViewModelDefinition extends di.l_2 implements ci.p {
    public static final PickerViewModelDefinition INSTANCE = new PickerViewModelDefinition();
    public PickerViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        // Context is resolved here by a registry lookup, not through u0_2. Argument order must
        // match the constructor.
        return new ImagePickerViewModel(
                (ImageRepository) factoryRegistry.a(null, di.y_2.a(ImageRepository.class), null),
                (SubscriptionRepository) factoryRegistry.a(null, di.y_2.a(SubscriptionRepository.class), null),
                (BitmapHandler) factoryRegistry.a(null, di.y_2.a(BitmapHandler.class), null),
                (Context) factoryRegistry.a(null, di.y_2.a(Context.class), null),
                (ApiService) factoryRegistry.a(null, di.y_2.a(ApiService.class), null)
        );
    }
}
