/*
 * Rebuilds restorable objects from Android bundles and adapts values for several callback
 * interfaces. The final kind field is set once in the constructor and chooses the branch that
 * fromBundle, fromBundle_2 and apply take. fromBundle turns a bundle into a CategoryItemView for
 * kind 0 or a Playback.Flags otherwise. apply either merges every blob read from a cursor into one
 * array (kind 5) or maps a Throwable to Fallback.VALUE. The methods a, d and extractVersion ignore
 * kind.
 */
package app.bundle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ba_2;

import java.util.ArrayList;

import checks.Checks;
import eventstore.EventStore;
import features.Features;
import guard.ErrorGuard;
import platforminfo.LibraryVersions.LibraryVersionExtractor;
import reactive.Mapper;
import results.Fallback;
import transport.Encoding;
import tuples.Pair;
import util.BundleUtils;

public final class BundleFactory implements Restorable.Factory, com.applovin.exoplayer2.g_2.a_2,
        com.facebook.internal.e_2.a_2, EventStore.Function, LibraryVersionExtractor, Mapper,
        androidx.activity.result.b_2 {

    // Selects which variant the shared interface methods run
    public final int kind;

    public BundleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        // Loop index used only by the default branch to walk the integer list.
        int i = 0;
        switch (kind) {
            case 0:
                // Each list element is itself a Bundle and is restored through
                // CategoryItemView.Entry.FACTORY. A missing list yields an empty array rather than
                // null, so the constructor always receives an array.
                ArrayList entries = bundle.getParcelableArrayList(CategoryItemView.keyFor(1));
                CategoryItemView.Entry[] entryArray = entries == null ? new CategoryItemView.Entry[0] : new CategoryItemView.Entry[entries.size()];
                if (entries != null) {
                    for (int index = 0; index < entries.size(); index++) {
                        entryArray[index] = (CategoryItemView.Entry) CategoryItemView.Entry.FACTORY.fromBundle((Bundle) entries.get(index));
                    }
                }
                // Absent keys fall back to 0 for the start and to -9223372036854775807L for the
                // duration. Through getInt, the count also falls back to 0.
                long start = bundle.getLong(CategoryItemView.keyFor(2), 0L);
                long duration = bundle.getLong(CategoryItemView.keyFor(3), -9223372036854775807L);
                int count = bundle.getInt(CategoryItemView.keyFor(4));
                return new CategoryItemView(
                        null, entryArray, start, duration, count
                );
            default:
                Playback.Flags empty = Playback.Flags.EMPTY;
                // The flags live under key "0" (zero written in base 36) as a list of integers.
                // Without that list, the shared EMPTY instance is returned instead of a new
                // object.
                ArrayList integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                if (integerArrayList == null) {
                    return Playback.Flags.EMPTY;
                }
                // Each integer becomes a key mapped to true, so a list [3, 7] sets flags 3 and 7.
                // append is cheapest when keys arrive in ascending order, and a repeated integer
                // still leaves one true entry.
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                while (i < integerArrayList.size()) {
                    sparseBooleanArray.append(((Integer) integerArrayList.get(i)).intValue(), true);
                    i++;
                }
                return new Playback.Flags(new FlagSet(sparseBooleanArray));
        }
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Kind 2 uses the ab_2.e_2 restorer; every other kind, including 0, falls through to ba_2.
        switch (kind) {
            case 2:
                return ab_2.e_2.b(bundle);
            default:
                return ba_2.b(bundle);
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 5:
                Cursor cursor = (Cursor) o;
                Encoding encoding = EventStore.ENCODING;
                ArrayList chunks = new ArrayList();

                int length = 0;
                // Reads column 0 of every remaining row in cursor order while summing the lengths,
                // so the target array can be sized exactly before copying.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    length += blob.length;
                }

                // Copies the chunks back to back: blobs of 3 and 2 bytes give a 5-byte array with
                // the second starting at offset 3. An empty cursor gives a zero-length array.
                byte[] merged = new byte[length];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
            default:
                // Any other kind expects a Throwable (the cast throws ClassCastException
                // otherwise) and ignores it, always answering with Fallback.VALUE.
                Throwable error = (Throwable) o;
                return Fallback.VALUE;
        }
    }

    @Override
    public void a(Object o) {
        // The argument must be a Boolean; a value of another type fails this cast before
        // Checks.notNull runs with the label "it".
        Boolean granted = (Boolean) o;
        Checks.notNull(granted, "it");
        BundleUtils.bundleOf(new Pair<>("is_granted", Boolean.valueOf(granted)));
    }

    @Override
    public void d(boolean enabled) {
        Features features = Features.INSTANCE;
        // Nothing happens when enabled is false. Registration is also skipped when
        // ErrorGuard.isBlocked reports the q_2 class as blocked.
        if (enabled) {
            int i = com.facebook.appevents.q_2.a;
            if (!ErrorGuard.isBlocked(com.facebook.appevents.q_2.class)) {
                try {
                    com.facebook.appevents.p listener = new com.facebook.appevents.p();
                    com.facebook.internal.k_2.e.add(listener);
                    com.facebook.internal.k_2.c();
                } catch (Throwable th2) {
                    ErrorGuard.report(com.facebook.appevents.q_2.class, th2);
                }
            }
        }
    }

    public String extractVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Reports the app's minSdkVersion as decimal text, e.g. "21", and an empty string when the
        // context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
