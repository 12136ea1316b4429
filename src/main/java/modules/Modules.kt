package modules

import ads.AdManager
import app.di.AppModulesKt
import app.di.DiModules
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

val repositoryModule: Module = module { }

val useCaseModule: Module = module { }

val viewModelModule: Module = module { }

val managerModule: Module = module {
    single { NotificationHelper(androidContext()) }
    single { AdManager }
}
