package modules

import ads.AdManager
import app.di.AppModulesKt
import app.di.BitmapHandlerDefinition
import app.di.ConfigDefinition
import app.di.ConfigRepositoryDefinition
import app.di.DiModules
import app.di.FactoryModule
import app.di.ProcessLifecycleDefinition
import app.di.ProfileStoreDefinition
import app.di.PurchaseFlowDefinition
import app.di.PurchaseStoreDefinition
import app.di.SubscriptionRepositoryDefinition
import app.remove.repository.AnimeRepository
import app.remove.repository.BitmapHandler
import app.remove.repository.ImageRepository
import app.remove.repository.RemoteConfigRepository
import app.remove.repository.RemoveBackgroundRepository
import app.storage.FileSaver
import app.storage.ProfileStore
import ixvelio.app.remove.repository.SubscriptionRepository
import app.di.SingletonModule
import notification.NotificationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's Koin modules, started by IxveLioApplication, over the definitions in app/di. */

/** OkHttp client, its interceptors and cache, and the image loader. */
val appModule: Module = AppModulesKt.appModule

/** Gson, Retrofit, the Kronos clock and the ApiService built on them. */
val networkModule: Module = module { includes(DiModules.appModule, SingletonModule.module) }

/**
 * The repositories, from ServiceModuleDeclarations' definitions. ServiceModule.module takes their
 * place once RemoveObjectRepository (which needs editor.data) builds too.
 */
val repositoryModule: Module = module {
    single { BitmapHandlerDefinition.instance.invoke(this, it) as BitmapHandler }
    single { ConfigDefinition.instance.invoke(this, it) as RemoteConfigRepository }
    single { SubscriptionRepositoryDefinition.instance.invoke(this, it) as SubscriptionRepository }
    single { ProcessLifecycleDefinition.instance.invoke(this, it) as ImageRepository }
    single { ProfileStoreDefinition.INSTANCE.invoke(this, it) as ProfileStore }
    single { PurchaseStoreDefinition.INSTANCE.invoke(this, it) as FileSaver }
    single { PurchaseFlowDefinition.INSTANCE.invoke(this, it) as AnimeRepository }
    single { ConfigRepositoryDefinition.INSTANCE.invoke(this, it) as RemoveBackgroundRepository }
}

/** DatabaseFactory (FactoryModuleDeclarations). */
val useCaseModule: Module = FactoryModule.module

val viewModelModule: Module = module { }

val managerModule: Module = module {
    single { NotificationHelper(androidContext()) }
    single { AdManager }
}
