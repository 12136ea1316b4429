/*
 * Each val is a Koin module. Most reuse modules from app.di as they are, networkModule nests two
 * of them with includes, and repositoryModule and managerModule add singles of their own. Koin
 * builds a single lazily, on its first request, and then reuses it.
 */
package modules

import ads.AdManager
import app.di.AppModulesKt
import app.di.DiModules
import app.di.FactoryModule
import app.di.FactoryModule2
import app.di.ServiceModule
import app.di.SingletonModule
import ixvelio.app.remove.repository.StickerRepository
import notification.NotificationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's Koin modules, started by IxveLioApplication, over the definitions in app/di. */

/** OkHttp client, its interceptors and cache, and the image loader. */
val appModule: Module = AppModulesKt.appModule

/** Gson, Retrofit, the Kronos clock and the ApiService built on them. */
val networkModule: Module = module { includes(DiModules.appModule, SingletonModule.module) }

/** The repositories (ServiceModuleDeclarations) and the photo editor's sticker catalogue. */
val repositoryModule: Module = module {
    includes(ServiceModule.module)
    // get() resolves the constructor's one argument from whatever the graph provides for its type.
    single { StickerRepository(get()) }
}

/** DatabaseFactory (FactoryModuleDeclarations). */
val useCaseModule: Module = FactoryModule.module

/** Every view model and screen helper (FactoryModuleDefinition). */
val viewModelModule: Module = FactoryModule2.module

val managerModule: Module = module {
    // androidContext() only resolves once Koin was started with an Android context; otherwise
    // creating the helper fails.
    single { NotificationHelper(androidContext()) }
    // AdManager is an object, so this registers that one instance for injection rather than
    // building a new one.
    single { AdManager }
}
