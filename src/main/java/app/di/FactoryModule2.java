/*
 * Holds the Koin module of FactoryModuleDefinition's factories, built once when this class loads.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class FactoryModule2 {

  public static final Module module = ModuleDSLKt.module(false,
    FactoryModuleDefinition.INSTANCE);

}
