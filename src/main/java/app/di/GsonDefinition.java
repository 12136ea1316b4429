/*
 * Koin factory lambda that configures and returns a Gson, the type GsonConverterFactoryDefinition
 * asks the scope for.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;
import java.text.DateFormat;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GsonDefinition extends Lambda implements Function2 {
    public static final GsonDefinition INSTANCE = new GsonDefinition();

    public GsonDefinition() {
        super(2);
    }

    /**
     * Builds the object with identity field naming, the DEFAULT long policy and empty
     * adapter collections. Nothing is resolved from the scope.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$factory");
        di.k_2.f(parametersHolder, "it");
        Module module = DiModules.appModule;

        Excluder excluder = Excluder.DEFAULT;
        // With the DEFAULT policy a long is written as a JSON number, so 42L becomes 42, whereas
        // the STRING policy would write "42".
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        // IDENTITY keeps Java field names as JSON keys, so a field userId reads and writes the key
        // "userId".
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap hashMap = new HashMap<>();
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        int defaultFlag = DateFormat.DEFAULT;
        // This is passed to setObjectToNumberStrategy: a JSON number read into a field typed
        // Object becomes a Double, so 3 arrives as 3.0.
        ToNumberPolicy toNumberPolicy = ToNumberPolicy.DOUBLE;
        // This is passed to setNumberToNumberStrategy: a number read into a field typed Number
        // keeps its text and is parsed only when a value method is called, so 3 reads back as 3
        // from intValue().
        ToNumberPolicy toNumberPolicy2 = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        ArrayList arrayList3 = new ArrayList<>(arrayList.size() + arrayList2.size() + 3);
        arrayList3.addAll(arrayList);
        Collections.reverse(arrayList3);
        ArrayList arrayList4 = new ArrayList<>(arrayList2);
        Collections.reverse(arrayList4);
        arrayList3.addAll(arrayList4);
        boolean supportFlag = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        // GsonBuilder makes the same object from these settings, with HTML escaping and JDK Unsafe
        // on and no adapters of its own.
        return new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy).setLongSerializationPolicy(longSerializationPolicy).setObjectToNumberStrategy(toNumberPolicy).setNumberToNumberStrategy(toNumberPolicy2).create();
    }
}
