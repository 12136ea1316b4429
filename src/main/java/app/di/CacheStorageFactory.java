package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import java.io.File;

import okhttp3.Cache;

/**
 * Wraps the File resolved from the scope in a new 10 MiB Cache on every invoke. The File is passed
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
    File cachePath = (File) factoryOf.get(Reflection.getOrCreateKotlinClass(File.class), null, null);
    Module module = AppModulesKt.appModule;
    // A null File stops here, before the Cache is constructed.
    Intrinsics.checkNotNullParameter(cachePath, "cachePath");
    return new Cache(cachePath, 10L * 1024 * 1024);
  }

}
