package app.di;

import ci.Function2;

import app.registry.Module;

import dk.ParametersHolder;

import di.Intrinsics;
import di.Lambda;

import ej.DefaultSettings;

import gk.Scope;

/**
 * Each invoke builds a fresh DefaultSettings and reads nothing from the scope or parameters.
 */
public final class DefaultSettingsFactory extends Lambda implements Function2 {

  public static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();

  public DefaultSettingsFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    Module module = AppModulesKt.appModule;
    DefaultSettings defaultSettings = new DefaultSettings(0);
    // Set after construction, so version is 1 whatever the constructor argument did.
    defaultSettings.version = 1;
    return defaultSettings;
  }

}
