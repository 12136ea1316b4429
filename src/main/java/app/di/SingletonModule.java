package app.di;

import app.registry.Module;

/**
 * Holds the Module with the single ApiService registration from SingletonModuleDefinition.
 */
public final class SingletonModule {

  public static final Module module = b2.m_2.s(
    SingletonModuleDefinition.INSTANCE);

}
