/*
 * Rebuilds playback values from Android bundles and build-id records from JSON for several
 * callback interfaces. Only fromBundle looks at the final kind field, picking MediaEntry.Timing
 * for kind 0 and FrameSize for any other value. read walks one JSON object, keeps the three string
 * fields it knows and rejects the object when any of them is absent. fromBundle_2, accept and c
 * pass straight through to other code.
 */
package app.bundle;

import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.az;
import com.google.android.gms.internal.ads.da1;

import java.io.IOException;

import encoding.JsonEncoder;
import report.BuildIdInfo;
import serialization.ReportJson;
import ixvelio.app.remove.screen.picker.ImagePickerController;

public final class CreatorAdapter implements Restorable.Factory, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2, ReportJson.ObjectReader, com.airbnb.epoxy.t_2.b_2 {

    // Selects which variant the shared interface methods run
    public final int kind;

    public CreatorAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // The same restorer is used whatever the kind.
        return az.c(bundle);
    }

    @Override
    public void accept(Object value) {
        ((com.applovin.exoplayer2.d.g_2.a_2) value).a();
    }

    @Override
    public int c(int totalSpanSize, int position, int itemCount) {
        // Span sizing is left entirely to ImagePickerController.spanSizeCamera, with the arguments
        // passed on unchanged.
        return ImagePickerController.spanSizeCamera(totalSpanSize, position, itemCount);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        JsonEncoder encoder = ReportJson.ENCODER;
        String arch = null;
        String libraryName = null;
        String buildId = null;
        jsonReader.beginObject();
        // Keys may come in any order and unknown keys are skipped, so
        // {"buildId":"x","extra":1,"arch":"arm64","libraryName":"libc"} still parses. A repeated
        // key keeps its last value.
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Names of absent fields are collected with a leading space each, so an object missing
        // only arch fails with "Missing required properties: arch". BuildIdInfo is built only when
        // all three fields were read.
        String str = "";
        if (arch == null) {
            str = str + " arch";
        }
        if (libraryName == null) {
            str = str + " libraryName";
        }
        if (buildId == null) {
            str = da1.d(str, " buildId");
        }
        if (str.isEmpty()) {
            return new BuildIdInfo(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    @Override
    public Restorable fromBundle(Bundle bundle) {
        switch (kind) {
            case 0:
                // Each absent key gets a default: -9223372036854775807L for the three longs and
                // -3.4028235E38f for the two floats.
                return new MediaEntry.Timing(
                        bundle.getLong(MediaEntry.Timing.keyFor(0), -9223372036854775807L),
                        bundle.getLong(MediaEntry.Timing.keyFor(1), -9223372036854775807L),
                        bundle.getLong(MediaEntry.Timing.keyFor(2), -9223372036854775807L),
                        bundle.getFloat(MediaEntry.Timing.keyFor(3), -3.4028235E38f),
                        bundle.getFloat(MediaEntry.Timing.keyFor(4), -3.4028235E38f)
                );
            default:
                // Absent ints default to 0 and the float defaults to 1.0f.
                return new FrameSize(
                        bundle.getInt(FrameSize.keyFor(0), 0),
                        bundle.getInt(FrameSize.keyFor(1), 0),
                        bundle.getInt(FrameSize.keyFor(2), 0),
                        bundle.getFloat(FrameSize.keyFor(3), 1.0f)
                );
        }
    }
}
