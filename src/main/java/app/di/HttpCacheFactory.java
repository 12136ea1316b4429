/*
 * Returns a File for an "HttpCache" directory inside the app's cache directory, creating that
 * directory if needed.
 */
package app.di;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

import java.io.File;

public final class HttpCacheFactory extends Lambda implements Function2 {

  public static final HttpCacheFactory INSTANCE = new HttpCacheFactory();

  public HttpCacheFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope singleOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(singleOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // androidContext throws if Koin was started without an Android context.
    Context context = ModuleExtKt.androidContext(singleOf);
    Module module = AppModulesKt.appModule;
    Intrinsics.checkNotNullParameter(context, "context");
    File file = new File(context.getCacheDir(), "HttpCache");
    // The boolean from mkdir is ignored. It is false when the directory already exists, and the
    // same File is returned either way.
    file.mkdir();
    return file;
  }

}
