/*
 * Holds the Koin module that defines ApiService as a singleton not created at start.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class SingletonModule {

  public static final Module module = ModuleDSLKt.module(false,
    SingletonModuleDefinition.INSTANCE);

}
