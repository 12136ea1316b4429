/*
 * Creates the app Koin module from AppModuleConfig; passing false keeps its singletons out of
 * eager creation.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class DiModules {
    public static final Module appModule = ModuleDSLKt.module(false, AppModuleConfig.instance);
}
