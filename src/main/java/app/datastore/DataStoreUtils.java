/*
 * Provides one process-wide Preferences DataStore for the app through the preferencesDataStore
 * delegate, and a dp-to-pixel helper. The static block builds the KProperty that the delegate's
 * getValue needs, and it builds an IO-dispatched scope backed by a SupervisorJob, so that one
 * failed child coroutine does not cancel the scope. getDataStore passes that same KProperty on
 * every call.
 */
package app.datastore;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.List;

import androidx.datastore.core.DataMigration;

public final class DataStoreUtils {
    /**
     * Holds exactly one KProperty; getDataStore reads it at index 0 when it asks the delegate for
     * the store.
     */
    public static final KProperty<Object>[] delegates;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> dataStoreSingleton;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(DataStoreUtils.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        properties[0] = Reflection.property1(dataStoreProperty);
        delegates = properties;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        dispatcher.getClass();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        // The migrations list is always empty, so no earlier data is imported into the store when
        // it is first created.
        Function1<Context, List<DataMigration<Preferences>>> produceMigrations = context -> CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        // The store's file is datastore/snap_edit.preferences_pb, next to the "snap_edit" preferences.
        dataStoreSingleton = PreferenceDataStoreDelegateKt.preferencesDataStore("snap_edit", null, produceMigrations, scope);
    }

    /**
     * Unit 1 is COMPLEX_UNIT_DIP, so the value is multiplied by the system display density and the
     * int cast truncates it: 10 dp at density 2.625 gives 26.25, which is returned as 26. Because
     * the density comes from Resources.getSystem(), app-level display overrides are not applied.
     */
    public static final int dpToPx(float f) {
        return (int) TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics());
    }

    public static final DataStore<Preferences> getDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The delegate builds the store once, lazily, with the application context, and hands the
        // same store to every later call.
        return dataStoreSingleton.getValue(context, delegates[0]);
    }

}
