package app.di;

import ci.Function2;

import app.registry.Module;

import dk.ParametersHolder;

import di.Intrinsics;
import di.Lambda;
import di.Reflection;

import gk.Scope;

import java.io.File;

import ri.CacheStorage;

/**
 * Wraps the File resolved from the scope in a new CacheStorage on every invoke. The File is passed
 * on as is.
 */
public final class CacheStorageFactory extends Lambda implements Function2 {

  public static final CacheStorageFactory INSTANCE = new CacheStorageFactory();

  public CacheStorageFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    File cachePath = (File) factoryOf.a(null, Reflection.getOrCreateKotlinClass(File.class), null);
    Module module = AppModulesKt.appModule;
    // A null File stops here, before CacheStorage is constructed.
    Intrinsics.checkNotNullParameter(cachePath, "cachePath");
    return new CacheStorage(cachePath);
  }

}
