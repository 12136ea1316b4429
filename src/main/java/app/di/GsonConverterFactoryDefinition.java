/*
 * Koin factory lambda that wraps the scope's Gson in a Retrofit GsonConverterFactory. That is the
 * converter type RetrofitDefinition resolves and registers on its builder.
 */
package app.di;

import com.google.gson.Gson;
import kotlin.jvm.internal.Reflection;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GsonConverterFactoryDefinition extends Lambda implements Function2 {
    public static final GsonConverterFactoryDefinition INSTANCE = new GsonConverterFactoryDefinition();

    public GsonConverterFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$factory");
        di.k_2.f(parametersHolder, "it");
        // Resolves the same type that GsonDefinition returns and wraps it in a new
        // GsonConverterFactory on every call.
        Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        // Reading this static field makes the JVM initialize DiModules first, if it has not been
        // initialized already.
        Module module = DiModules.appModule;
        di.k_2.f(gson, "gSon");
        // Retrofit's create throws NullPointerException on a null Gson, so the scope must return a
        // non-null Gson for this type.
        return GsonConverterFactory.create(gson);
    }
}
