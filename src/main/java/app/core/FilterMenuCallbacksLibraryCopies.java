/*
 * Holds an owner and a dependency and acts as three kinds of callback, each casting them to its
 * own types. onFileReady records the loaded file and its source on the owner and then runs the
 * owner's onReady hook. execute loads events through the owner's store for the given context, and
 * invoke only null-checks the listener.
 */
package app.core;

/*
 * FilterMenuCallbacks's members for library code (Google data transport and file loading) that the shrinker merged into it.
 * No app code reaches them and their libraries are not served here, so this file stays on
 * app/left-out.txt.
 */

import android.view.View;

import app.files.FileCache;
import app.files.FileSource;
import app.lang.Checks;
import app.loader.FileLoader;
import app.model.EventContext;
import app.scheduler.Synchronizer;
import app.store.StoreScheduler;
import app.util.ListenerList;

import java.io.File;

import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuEpoxyController;

public final class FilterMenuCallbacksLibraryCopies
implements ListenerList.Event,
FileLoader.Callback,
Synchronizer.Work,
com.airbnb.epoxy.l0_2 {
    public final Object owner;
    public final Object dependency;

    public FilterMenuCallbacksLibraryCopies(Object object, Object object2) {
        this.owner = object;
        this.dependency = object2;
    }


    /**
     * Both source and file are set before onReady runs, so the hook can read them; owner and file
     * go through Checks.checkParameter before anything is written.
     */
    @Override
    public final void onFileReady(File file) {
        FileCache.Slave slave = (FileCache.Slave)this.owner;
        FileSource source = (FileSource)this.dependency;
        Checks.checkParameter(slave, "$slave");
        Checks.checkParameter(file, "file");
        slave.source = source;
        slave.file = file;
        Runnable runnable = slave.onReady;
        // onReady is optional; when it is null the file is stored and nothing else happens.
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Returns whatever the store's loadEvents gives for the context; each call goes to loadEvents
     * again.
     */
    @Override
    public final Object execute() {
        StoreScheduler scheduler = (StoreScheduler)this.owner;
        EventContext context = (EventContext)this.dependency;
        return scheduler.store.loadEvents(context);
    }

    /**
     * Only getClass runs, so the sole effect is a NullPointerException when the listener is null.
     */
    @Override
    public final void invoke(Object object) {
        ((AnalyticsListener)object).getClass();
    }
}
