package app.di;

import app.registry.Module;

/**
 * Holds the Module produced from FactoryModuleDefinition when this class initializes.
 */
public final class FactoryModule2 {

  public static final Module module = b2.m_2.s(
    FactoryModuleDefinition.INSTANCE);

}
