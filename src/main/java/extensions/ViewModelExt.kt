package extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * The activity's Koin view model of the given class (created on first request, then kept for the
 * activity's view-model store), with an optional qualifier and parameters.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> resolveViewModel(
    owner: ComponentActivity,
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: ParametersDefinition?,
): T = org.koin.androidx.viewmodel.resolveViewModel(
    clazz,
    owner.viewModelStore,
    extras = owner.defaultViewModelCreationExtras,
    qualifier = qualifier,
    scope = owner.getKoinScope(),
    parameters = parameters,
)
