/*
 * Rebuilds request details and captions from Android bundles, builds components for a dependency
 * container, reads thread records from JSON and maps event-store values. The final kind field
 * chooses the branch in fromBundle, create and apply. Captions are assembled on a Caption.Builder,
 * where only keys present in the bundle overwrite the builder's defaults. The default create
 * branch keeps one VersionRegistry in the static VersionRegistry.instance field. It creates the
 * registry lazily on first use and shares it with every VersionPublisher built afterwards. read
 * and accept do not look at kind.
 */
package app.bundle;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.da1;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import captions.Caption;
import components.ComponentContainer;
import components.ComponentFactory;
import components.ComponentKey;
import encoding.JsonEncoder;
import eventstore.EventStore;
import listeners.ListenerEvent;
import libversion.LibraryVersionDescriptor;
import platforminfo.VersionPublisher;
import platforminfo.VersionRegistry;
import report.ReportList;
import report.ThreadInfo;
import serialization.ReportJson;
import sessions.SessionEvents;
import transport.Encoding;
import transport.Transform;

public final class ThreadAdapter implements Restorable.Factory, ListenerEvent, EventStore.Function,
        ReportJson.ObjectReader, Transform, ComponentFactory {

    // Selects which variant the shared interface methods run
    public final int kind;

    public ThreadAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        switch (kind) {
            case 0:
                // Uri, query and extras are copied onto the builder exactly as read, so any absent
                // key sets that builder field to null.
                MediaEntry.RequestInfo.Builder builder = new MediaEntry.RequestInfo.Builder();
                Uri uri = bundle.getParcelable(MediaEntry.RequestInfo.keyFor(0));
                String str = bundle.getString(MediaEntry.RequestInfo.keyFor(1));
                Bundle bundle1 = bundle.getBundle(MediaEntry.RequestInfo.keyFor(2));
                builder.uri = uri;
                builder.query = str;
                builder.extras = bundle1;
                return new MediaEntry.RequestInfo(builder);
            default:
                Caption defaultCaption = Caption.DEFAULT;
                Caption.Builder captionBuilder = new Caption.Builder();
                // Each optional key overwrites the builder only when present. A bundle holding
                // just key 0 yields a caption with that text and every other field at the builder
                // default.
                CharSequence charSequence = bundle.getCharSequence(Caption.keyFor(0));
                if (charSequence != null) {
                    captionBuilder.text = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Caption.keyFor(1));
                if (alignment != null) {
                    captionBuilder.alignment = alignment;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Caption.keyFor(2));
                if (alignment2 != null) {
                    captionBuilder.secondaryAlignment = alignment2;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.keyFor(3));
                if (bitmap != null) {
                    captionBuilder.bitmap = bitmap;
                }
                // Line and line type are applied only as a pair: if either key 4 or key 5 is
                // missing, neither is set.
                if (bundle.containsKey(Caption.keyFor(4)) && bundle.containsKey(Caption.keyFor(5))) {
                    float f = bundle.getFloat(Caption.keyFor(4));
                    int i = bundle.getInt(Caption.keyFor(5));
                    captionBuilder.line = f;
                    captionBuilder.lineType = i;
                }
                if (bundle.containsKey(Caption.keyFor(6))) {
                    captionBuilder.lineAnchor = bundle.getInt(Caption.keyFor(6));
                }
                if (bundle.containsKey(Caption.keyFor(7))) {
                    captionBuilder.position = bundle.getFloat(Caption.keyFor(7));
                }
                if (bundle.containsKey(Caption.keyFor(8))) {
                    captionBuilder.positionAnchor = bundle.getInt(Caption.keyFor(8));
                }
                // Likewise, text size (key 10) and its type (key 9) are set only when both keys
                // exist.
                if (bundle.containsKey(Caption.keyFor(10)) && bundle.containsKey(Caption.keyFor(9))) {
                    float f2 = bundle.getFloat(Caption.keyFor(10));
                    int i2 = bundle.getInt(Caption.keyFor(9));
                    captionBuilder.textSize = f2;
                    captionBuilder.textSizeType = i2;
                }
                if (bundle.containsKey(Caption.keyFor(11))) {
                    captionBuilder.size = bundle.getFloat(Caption.keyFor(11));
                }
                if (bundle.containsKey(Caption.keyFor(12))) {
                    captionBuilder.bitmapHeight = bundle.getFloat(Caption.keyFor(12));
                }
                // The window colour flag is set here and then cleared below unless key 14 holds
                // true. A bundle with key 13 but no key 14 therefore keeps the colour value with
                // windowColorSet false. Swapping these two steps would leave the flag true
                // whenever key 13 is present.
                if (bundle.containsKey(Caption.keyFor(13))) {
                    captionBuilder.windowColor = bundle.getInt(Caption.keyFor(13));
                    captionBuilder.windowColorSet = true;
                }
                if (!bundle.getBoolean(Caption.keyFor(14), false)) {
                    captionBuilder.windowColorSet = false;
                }
                if (bundle.containsKey(Caption.keyFor(15))) {
                    captionBuilder.verticalType = bundle.getInt(Caption.keyFor(15));
                }
                if (bundle.containsKey(Caption.keyFor(16))) {
                    captionBuilder.shearDegrees = bundle.getFloat(Caption.keyFor(16));
                }
                return captionBuilder.build();
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 hand the work to static members of the two registrar classes; any
                // other kind publishes library versions.
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 1:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                // Gathers every LibraryVersionDescriptor registered in the container.
                Set versions = container.getAll(ComponentKey.of(LibraryVersionDescriptor.class));
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked creation: the unsynchronized read skips locking once the registry
                // exists. The second read inside the lock stops two threads that both saw null
                // from each creating a registry.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry();
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionPublisher(versions, registry);
        }
    }

    @Override
    public void accept(Object o) {
        ((SessionEvents.Listener) o).onSessionEvent();
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        JsonEncoder encoder = ReportJson.ENCODER;
        String name = null;
        Integer importance = null;
        ReportList frames = null;
        jsonReader.beginObject();
        // Keys may arrive in any order and unknown ones are skipped. Frames are read as an array,
        // with an ElementAdapter of kind 8 handling each element.
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    // JsonReader.nextInt also accepts a numeric string such as "4", and throws
                    // NumberFormatException for values that are not integers.
                    importance = jsonReader.nextInt();
                    break;
                case "frames":
                    frames = ReportJson.readArray(jsonReader, new ElementAdapter(8));
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Collects the names of absent fields, so {"name":"main","frames":[]} fails with "Missing
        // required properties: importance". Reaching the constructor means importance is non-null,
        // so intValue cannot throw.
        String str = "";
        if (name == null) {
            str = str + " name";
        }
        if (importance == null) {
            str = str + " importance";
        }
        if (frames == null) {
            str = da1.d(str, " frames");
        }
        if (str.isEmpty()) {
            return new ThreadInfo(name, importance.intValue(), frames);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 3:
                Cursor cursor = (Cursor) o;
                Encoding encoding = EventStore.ENCODING;
                // Kind 3 answers whether the query matched at least one row, boxed as a Boolean.
                return cursor.getCount() > 0;
            default:
                // Other kinds return the input unchanged, so it must be a byte array or null for
                // the cast to succeed.
                return (byte[]) o;
        }
    }
}
