/*
 * Koin definition lambda that builds the Retrofit instance. It takes the application context,
 * OkHttpClient, GsonConverterFactory and CoroutineCallAdapterFactory from the scope. It then reads
 * the base URL from the base_endpoint string resource and checks that the URL ends with a slash.
 * Finally it builds Retrofit around the client with one converter factory and one call adapter
 * factory added.
 */
package app.di;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import ixvelio.app.remove.R;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitDefinition extends Lambda implements Function2 {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$single");
        di.k_2.f(parametersHolder, "it");
        // A single uses androidApplication for the context, while the view-model definitions use
        // androidContext.
        Context context = ModuleExtKt.androidApplication(scope);
        // These are three lookups by class. AppModuleConfigurator registers OkHttpClient, while
        // GsonConverterFactoryDefinition and CoroutineCallAdapterFactoryDefinition return the
        // other two types.
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        CoroutineCallAdapterFactory coroutineCallAdapterFactory = (CoroutineCallAdapterFactory) scope.get(Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, null);
        Module module = DiModules.appModule;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gsonConverterFactory, "gSonConverterFactory");
        Intrinsics.checkNotNullParameter(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        String string = context.getString(R.string.base_endpoint);
        Objects.requireNonNull(string, "baseUrl == null");
        HttpUrl.Companion.getClass();
        // HttpUrl.get throws IllegalArgumentException if the resource is not a valid http or https
        // URL.
        HttpUrl httpUrlParse = HttpUrl.get(string);
        List<String> list = httpUrlParse.pathSegments();
        if (!"".equals(list.get(list.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrlParse);
        }
        // Each list holds exactly one factory before it is copied into the builder's own lists
        // below.
        arrayList.add(gsonConverterFactory);
        arrayList2.add(coroutineCallAdapterFactory);
        // Retrofit.Builder puts the coroutine factory before the platform's default call adapters,
        // and the Gson factory between its built-in converters and the platform's optional ones.
        Retrofit.Builder builder = new Retrofit.Builder().client(okHttpClient).baseUrl(httpUrlParse);
        builder.callAdapterFactories().addAll(arrayList2);
        builder.converterFactories().addAll(arrayList);
        // build() uses the client set above as the call factory.
        return builder.build();
    }
}
