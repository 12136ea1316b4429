/*
 * Holds the Koin module filled by ServiceModuleDeclarations, built with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class ServiceModule {
    public static final Module module = ModuleDSLKt.module(false, ServiceModuleDeclarations.INSTANCE);
}
