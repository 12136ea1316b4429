/*
 * Builds appModule once, at class load, from AppModuleConfigurator, with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModulesKt {
    public static final Module appModule = ModuleDSLKt.module(false, AppModuleConfigurator.INSTANCE);
}
