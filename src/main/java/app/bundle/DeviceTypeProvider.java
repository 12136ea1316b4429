/*
 * Restores playback entries and positions from Android bundles and supplies small fixed answers
 * for several callback interfaces. The final kind field matters only to fromBundle_2 and to
 * fromBundle, which builds a CategoryItemView.Entry for kind 0 and a Playback.Position otherwise.
 * extractVersion classifies the device by its declared hardware features, and test filters out
 * records lacking a key or name. apply turns any error into a LockException, while then, c,
 * onEvent, run and d return constants or do no work with their arguments.
 */
package app.bundle;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ba_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import events.Event;
import events.EventSource;
import eventstore.EventStore;
import features.Features;
import platforminfo.LibraryVersions.LibraryVersionExtractor;
import reactive.Action;
import reactive.Predicate;
import remote.Record;
import settings.RemoteState;
import synchronization.LockException;
import transport.Encoding;

public final class DeviceTypeProvider
        implements Restorable.Factory, com.applovin.exoplayer2.g_2.a_2, com.facebook.internal.e_2.a_2,
        EventStore.Function, LibraryVersionExtractor, EventSource.Handler, Action, Predicate,
        Continuation, com.airbnb.epoxy.t_2.b_2 {

    // Selects which variant the shared interface methods run
    public final int kind;

    public DeviceTypeProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        int argInt;
        int argInt1;
        long argLong;
        int argInt2;
        int argInt3;
        long argLong2;

        long argLong4;
        boolean argBool1;
        switch (kind) {
            case 0:
                // getLong and getBoolean default to 0 and false for absent keys, while the int
                // under key 1 defaults to -1.
                argLong = bundle.getLong(CategoryItemView.Entry.keyFor(0));
                argInt = bundle.getInt(CategoryItemView.Entry.keyFor(1), -1);
                ArrayList argParcelableArrayList = bundle.getParcelableArrayList(CategoryItemView.Entry.keyFor(2));
                int[] argIntArray = bundle.getIntArray(CategoryItemView.Entry.keyFor(3));
                long[] argLongArray = bundle.getLongArray(CategoryItemView.Entry.keyFor(4));
                long argLong3 = bundle.getLong(CategoryItemView.Entry.keyFor(5));
                argBool1 = bundle.getBoolean(CategoryItemView.Entry.keyFor(6));

                // Missing arrays are replaced with empty ones, so the Entry never receives null.
                // The constructor takes the int array before the Uri array, even though the Uri
                // list is read first.
                if (argIntArray == null) {
                    argIntArray = new int[0];
                }
                if (argParcelableArrayList == null) {
                    argParcelableArrayList = new ArrayList();
                }
                return new CategoryItemView.Entry(
                        argLong, argInt, argIntArray, (Uri[]) argParcelableArrayList.toArray(new Uri[0]),
                        argLongArray == null ? new long[0] : argLongArray, argLong3, argBool1
                );
            default:
                argInt1 = bundle.getInt(Playback.Position.keyFor(0), -1);
                // The nested MediaEntry is optional: without its bundle, the position carries null
                // instead of failing.
                Bundle entryBundle = bundle.getBundle(Playback.Position.keyFor(1));
                MediaEntry mediaEntry = entryBundle == null ? null : (MediaEntry) MediaEntry.FACTORY.fromBundle(entryBundle);
                argInt = bundle.getInt(Playback.Position.keyFor(2), -1);
                // Keys 3 and 4 default to -9223372036854775807L and keys 5 and 6 default to -1
                // when absent; note that key 3 is passed to the constructor before key 4.
                argLong4 = bundle.getLong(Playback.Position.keyFor(3), -9223372036854775807L);
                argLong2 = bundle.getLong(Playback.Position.keyFor(4), -9223372036854775807L);
                argInt2 = bundle.getInt(Playback.Position.keyFor(5), -1);
                argInt3 = bundle.getInt(Playback.Position.keyFor(6), -1);
                return new Playback.Position(null, argInt1, mediaEntry, null, argInt, argLong4, argLong2, argInt2, argInt3);
        }
    }

    public boolean test(Object obj) {
        Record record = (Record) obj;
        // Passes only records whose key and details name are both non-empty. TextUtils.isEmpty
        // counts null as empty, so a null key is rejected too.
        return (!TextUtils.isEmpty(record.key()) && !TextUtils.isEmpty(record.details().name()));
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Kind 2 uses ac_2; every other kind uses ba_2.a_2.
        switch (kind) {
            case 2:
                return ac_2.b(bundle);
            default:
                return ba_2.a_2.b(bundle);
        }
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void d(boolean z) {
        Features features = Features.INSTANCE;
    }

    @Override
    public void run() {
    }

    @Override
    public int c(int spanSize, int position, int spanCount) {
        // Every item takes a single span, whatever the total, position or count.
        return 1;
    }

    public String extractVersion(Context context) {
        int i = Build.VERSION.SDK_INT;
        // Features are checked in the order television, watch, automotive, embedded, and the first
        // match wins. A device declaring both television and automotive therefore reports "tv",
        // and one declaring none yields "".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        // The embedded check runs only from API level 26: the && short-circuits before the package
        // manager is asked on older releases.
        return i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Encoding encoding = EventStore.ENCODING;
        // Never returns normally: every error is wrapped, as the cause, in a LockException with a
        // fixed timeout message.
        throw new LockException("Timed out while trying to acquire the lock.", error);
    }

    @Override
    public Object then(Task task) {
        Object state = RemoteState.CURRENT;
        // Ignores the task and always yields 403, boxed as an Integer.
        return 403;
    }
}
