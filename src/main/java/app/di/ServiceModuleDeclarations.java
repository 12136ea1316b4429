package app.di;

import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository;
import app.remove.repository.ImageRepository2;
import app.remove.repository.RemoteConfigRepository;
import app.remove.repository.RemoveObjectRepository;
import app.remove.repository.AnimeRepository;
import app.storage.FileSaver;
import app.storage.ProfileStore;
import ixvelio.app.remove.repository.SubscriptionRepository;

import java.util.HashSet;

/**
 * Registers nine Singleton entries, all under the same fk.a_2.c qualifier, each keyed by its type.
 */
public final class ServiceModuleDeclarations extends di.l_2 implements ci.l_2 {
    public static final ServiceModuleDeclarations INSTANCE = new ServiceModuleDeclarations();
    public ServiceModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        ck.a_2 factoryRegistry = (ck.a_2) receiver;
        di.k_2.f(factoryRegistry, "$this$module");
        yj.c_2 kind = yj.c_2.Singleton;
        di.e_2 type = di.y_2.a(BitmapHandler.class);
        ek.b_2 qualifier = fk.a_2.c;
        // The BitmapHandler entry uses BillingManagerDefinition.instance. Types and definitions
        // are paired by these lines, not by name.
        BillingManagerDefinition definition = BillingManagerDefinition.instance;

        yj.a_2 beanDefinition = new yj.a_2<>(qualifier, type, definition, kind);
        String key = e.b_2.q(beanDefinition.b, null, qualifier);
        ak.d_2 serviceKey = new ak.d_2<>(beanDefinition);
        // Every entry passes false as the third argument; keep that consistent when adding
        // entries.
        factoryRegistry.a(key, serviceKey, false);
        HashSet keys = factoryRegistry.b;
        boolean strict = factoryRegistry.a;
        // The registry's a flag decides whether each entry is also recorded in b. When it is
        // false, only the keyed registration happens.
        if (strict) {
            keys.add(serviceKey);
        }

        // Each block below repeats the same four steps with its own type and definition. New
        // entries need the same kind, the same qualifier and the same strict check.
        yj.a_2 beanDefinition2 = new yj.a_2<>(qualifier, di.y_2.a(RemoteConfigRepository.class), ConfigDefinition.instance, kind);
        String key2 = e.b_2.q(beanDefinition2.b, null, qualifier);
        ak.d_2 serviceKey2 = new ak.d_2<>(beanDefinition2);
        factoryRegistry.a(key2, serviceKey2, false);
        if (strict) {
            keys.add(serviceKey2);
        }
        yj.a_2 beanDefinition3 = new yj.a_2<>(qualifier, di.y_2.a(SubscriptionRepository.class), SubscriptionRepositoryDefinition.instance, kind);
        String key3 = e.b_2.q(beanDefinition3.b, null, qualifier);
        ak.d_2 serviceKey3 = new ak.d_2<>(beanDefinition3);
        factoryRegistry.a(key3, serviceKey3, false);
        if (strict) {
            keys.add(serviceKey3);
        }
        // ImageRepository is paired with ProcessLifecycleDefinition.instance.
        yj.a_2 beanDefinition4 = new yj.a_2<>(qualifier, di.y_2.a(ImageRepository.class), ProcessLifecycleDefinition.instance, kind);
        String key4 = e.b_2.q(beanDefinition4.b, null, qualifier);
        ak.d_2 serviceKey4 = new ak.d_2<>(beanDefinition4);
        factoryRegistry.a(key4, serviceKey4, false);
        if (strict) {
            keys.add(serviceKey4);
        }
        yj.a_2 beanDefinition5 = new yj.a_2<>(qualifier, di.y_2.a(ProfileStore.class), ProfileStoreDefinition.INSTANCE, kind);
        String key5 = e.b_2.q(beanDefinition5.b, null, qualifier);
        ak.d_2 serviceKey5 = new ak.d_2<>(beanDefinition5);
        factoryRegistry.a(key5, serviceKey5, false);
        if (strict) {
            keys.add(serviceKey5);
        }
        yj.a_2 beanDefinition6 = new yj.a_2<>(qualifier, di.y_2.a(FileSaver.class), PurchaseStoreDefinition.INSTANCE, kind);
        String key6 = e.b_2.q(beanDefinition6.b, null, qualifier);
        ak.d_2 serviceKey6 = new ak.d_2<>(beanDefinition6);
        factoryRegistry.a(key6, serviceKey6, false);
        if (strict) {
            keys.add(serviceKey6);
        }

        // AnimeRepository is built by PurchaseFlowDefinition, which needs ApiService and FileSaver
        // from this registry.
        yj.a_2 beanDefinition7 = new yj.a_2<>(qualifier, di.y_2.a(AnimeRepository.class), PurchaseFlowDefinition.INSTANCE, kind);
        String key7 = e.b_2.q(beanDefinition7.b, null, qualifier);
        ak.d_2 serviceKey7 = new ak.d_2<>(beanDefinition7);
        factoryRegistry.a(key7, serviceKey7, false);
        if (strict) {
            keys.add(serviceKey7);
        }
        yj.a_2 beanDefinition8 = new yj.a_2<>(qualifier, di.y_2.a(ImageRepository2.class), ConfigRepositoryDefinition.INSTANCE, kind);
        String key8 = e.b_2.q(beanDefinition8.b, null, qualifier);
        ak.d_2 serviceKey8 = new ak.d_2<>(beanDefinition8);
        factoryRegistry.a(key8, serviceKey8, false);
        if (strict) {
            keys.add(serviceKey8);
        }
        yj.a_2 beanDefinition9 = new yj.a_2<>(qualifier, di.y_2.a(RemoveObjectRepository.class), UserRepositoryDefinition.INSTANCE, kind);
        String key9 = e.b_2.q(beanDefinition9.b, null, qualifier);
        ak.d_2 serviceKey9 = new ak.d_2<>(beanDefinition9);
        factoryRegistry.a(key9, serviceKey9, false);
        if (strict) {
            keys.add(serviceKey9);
        }
        return qh.l_2.a;
    }
}
