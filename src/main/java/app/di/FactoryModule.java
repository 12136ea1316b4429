/*
 * Holds the Koin module filled by FactoryModuleDeclarations, built with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class FactoryModule {
    public static final Module module = ModuleDSLKt.module(false, FactoryModuleDeclarations.INSTANCE);
}
