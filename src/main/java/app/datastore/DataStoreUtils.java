package app.datastore;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.lifecycle.u0_2;

import app.datastore.preferences.DataStoreFactory;
import app.datastore.preferences.DataStoreWrapper;
import app.datastore.preferences.Preferences;

import coroutine.ExecutionContext;

import functions.Function1;

import handlers.CorruptionHandler;

import java.util.List;

import kotlinx.coroutines.f2_2;
import kotlinx.coroutines.g0_2;
import kotlinx.coroutines.h_2;
import kotlinx.coroutines.internal.e_2;
import kotlinx.coroutines.s0_2;

import reflect.Property;

import runtime.Checks;
import runtime.PropertyRef;
import runtime.Reflect;

import storage.DataStoreMigration;
import storage.MigrationStep;
import storage.ProcessStore;
import storage.Store;

import storedelegate.DataStoreDelegate;
import storedelegate.DataStoreMigrationContext;
import storedelegate.DefaultMigrations;

/**
 * Holds the one preferences store for the process, built on first use and then reused for every
 * caller.
 */
public final class DataStoreUtils {
    public static final Property<Object>[] delegates;
    public static final DataStoreDelegate dataStoreSingleton;

    static {
        // Index 0 holds the "dataStore" property reference, which getDataStore passes to the
        // delegate.
        Property[] properties = new Property[1];
        PropertyRef dataStoreProperty = new PropertyRef(DataStoreUtils.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflect.provider.getClass();
        properties[0] = dataStoreProperty;
        delegates = properties;
        // The store's scope is built once here, so every store created through the delegate shares
        // it for as long as the class is loaded.
        kotlinx.coroutines.scheduling.b_2 dispatcher = s0_2.b;
        f2_2 job = u0_2.a();
        dispatcher.getClass();
        e_2 scope = h_2.a(ExecutionContext.Defaults.plus(dispatcher, job));
        DefaultMigrations produceMigrations = DefaultMigrations.INSTANCE;
        Checks.checkNotNullParameter(produceMigrations, "produceMigrations");
        dataStoreSingleton = new DataStoreDelegate(produceMigrations, scope);
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP. System metrics are used, not a window's, and the int
     * cast truncates: at density 2.0, 10.4 dp gives 20.8 and then 20.
     */
    public static final int dpToPx(float f) {
        return (int) TypedValue.applyDimension(1, f, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Only the first call's context matters. It is reduced to its application context, and later
     * contexts are ignored once the store exists.
     */
    public static final Store<Preferences> getDataStore(Context context) {
        Checks.checkNotNullParameter(context, "<this>");
        DataStoreDelegate delegate = dataStoreSingleton;
        Property<Object> property = delegates[0];
        delegate.getClass();
        Checks.checkNotNullParameter(property, "property");
        DataStoreWrapper instance = delegate.instance;
        if (instance == null) {
            // the store is created once, lazily, with the application context
            synchronized (delegate.lock) {
                // Checked again under the lock, so two threads that both passed the first check
                // build only one store.
                if (delegate.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    Function1<Context, List<DataStoreMigration<Preferences>>> migrationsProducer = delegate.produceMigrations;
                    Checks.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // The migrations are produced once, with the application context, when the
                    // store is created.
                    List<DataStoreMigration<Preferences>> list = migrationsProducer.invoke(applicationContext);
                    g0_2 storeScope = delegate.scope;
                    DataStoreMigrationContext migrationContext = new DataStoreMigrationContext(applicationContext, delegate);
                    Checks.checkNotNullParameter(list, "migrations");
                    Checks.checkNotNullParameter(storeScope, "scope");
                    DataStoreFactory factory = new DataStoreFactory(migrationContext);
                    CorruptionHandler corruptionHandler = new CorruptionHandler<>();
                    List initSteps = androidx.navigation.fragment.b_2.j(new MigrationStep(list, null));
                    ProcessStore store = new ProcessStore<>(factory, initSteps, corruptionHandler, storeScope);
                    delegate.instance = new DataStoreWrapper(store);
                }
                instance = delegate.instance;
                Checks.checkNotNull(instance);
            }
        }
        return instance;
    }

}
