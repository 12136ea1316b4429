/*
 * One class serves several single-method callback interfaces. kind picks the branch in d and
 * fromBundle and is the result of c. apply turns cursor rows into built objects. When enabled, d
 * installs a default uncaught exception handler once and, if the CrashShield feature is on, sends
 * stored report files as one batched request. evaluate matches int tuples, and fromBundle rebuilds
 * one of two objects from a Bundle. Only the constructor sets kind, so every call on one instance
 * takes the same branch.
 */
package fm;

import a9.l_2;
import a9.u_2;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import b7.h0_2;
import b7.s_2;

import com.airbnb.epoxy.t_2;
import com.facebook.internal.e_2;
import com.facebook.internal.w_2;
import com.facebook.internal.x_2;

import h9.o_2;

import app.bundle.i_2;
import app.bundle.r0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlinx.coroutines.b1_2;

import m2.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

import ug.a_2;

import x8.h_2;

public final class CrashShieldCallback implements t_2.b_2, i_2.a_2, g_2.a_2, e_2.a_2, h_2, o_2.a_2, a_2 {
    /**
     * Fixed at construction. Kinds 0 and 3 pick special branches in fromBundle and d, and c
     * returns kind as is.
     */
    public final int kind;

    public CrashShieldCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Exception exception) {
    }

    @Override
    public Object apply(Object obj) {
        // Reads rows until moveToNext fails, so an empty cursor gives an empty list; column 0 is
        // never read.
        Cursor cursor = (Cursor) obj;
        x8.b_2 ignored = o_2.h;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            l_2.a_2 builder = u_2.a();
            builder.b(cursor.getString(1));
            builder.c(k9.a_2.b(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A null column 3 leaves the bytes null. Otherwise Base64 flag 0 decodes it, and
            // malformed text throws IllegalArgumentException out of apply.
            byte[] decode = string == null ? null : Base64.decode(string, 0);
            builder.b = decode;
            arrayList.add(builder.a());
        }
        return arrayList;
    }

    @Override
    public int c(int spanCount, int position, int itemCount) {
        int unusedPosition = ShareImageToIxveLioActivity.DEFAULT_POSITION;
        // The arguments are ignored, e.g. kind 4 gives 4 for every position.
        return this.kind;
    }

    @Override
    public void d(boolean enabled) {
        // Kind 3 returns at once. For other kinds, nothing happens when enabled is false.
        switch (this.kind) {
            case 3: {
                b7.l_2 settings = b7.l_2.a;
                return;
            }
            default:
                if (enabled) {
                    // Installs the default crash handler once.
                    synchronized (r7.b_2.b) {
                        b7.l_2 settings = b7.l_2.a;
                        if (h0_2.b()) {
                            r7.b_2.a_2.a();
                        }
                        if (r7.b_2.c == null) {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            // The previous default handler is passed in, so it is wrapped rather
                            // than lost. The null check under the lock stops a second call from
                            // wrapping again.
                            r7.b_2 handler = new r7.b_2(defaultUncaughtExceptionHandler);
                            r7.b_2.c = handler;
                            Thread.setDefaultUncaughtExceptionHandler(handler);
                        }
                    }
                    e_2 features = e_2.a;
                    if (e_2.c(e_2.b_2.CrashShield)) {
                        dc.b_2.i = true;
                        if (h0_2.b()) {
                            if (!w_2.s()) {
                                // Uploads the stored crash shield reports as one batch.
                                File directory = b1_2.b();
                                File[] files = new File[0];
                                if (directory != null) {
                                    // listFiles returns null on an I/O error, which falls back to
                                    // the empty array just as a null directory does.
                                    File[] listFiles = directory.listFiles(new p7.d_2());
                                    files = listFiles == null ? new File[0] : listFiles;
                                }
                                ArrayList<b7.o_2> requests = new ArrayList<>();
                                for (File file : files) {
                                    p7.b_2 report = new p7.b_2(file);
                                    if (report.b()) {
                                        JSONObject jSONObject = new JSONObject();
                                        try {
                                            // A JSONException skips only that report; the rest
                                            // still go into the batch.
                                            jSONObject.put("crash_shield", report.toString());
                                            String ignored = b7.o_2.j;
                                            // The request path is b7.l_2.b() followed by
                                            // /instruments.
                                            String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{b7.l_2.b()}, 1));
                                            requests.add(b7.o_2.c_2.h(null, format, jSONObject, new p7.a_2(report)));
                                        } catch (JSONException unused) {
                                        }
                                    }
                                }
                                // With no valid reports, no batch is built or sent.
                                if (!requests.isEmpty()) {
                                    b7.t_2 batch = new b7.t_2(requests);
                                    String ignored = b7.o_2.j;
                                    x_2.b(batch);
                                    new s_2(batch).executeOnExecutor(b7.l_2.c(), new Void[0]);
                                }
                            }
                        }
                        // Set after the CrashShield branch even when the upload was skipped
                        // because h0_2.b() was false or w_2.s() was true.
                        s7.a_2.b = true;
                    }
                    e_2 features2 = e_2.a;
                    if (e_2.c(e_2.b_2.ThreadCheck)) {
                        int threadCheck = u7.a_2.a;
                    }
                }
                return;
        }
    }

    @Override
    public boolean evaluate(int hashCode, int id0, int id1, int id2, int id3) {
        CrashShieldCallback predicate = r2.d_2.u;
        // Returns true only for 67,79,77 with id3 77 or hashCode 2, or for 77,76,76 with id3 84 or
        // hashCode 2. For example, 67,79,77,5 is true with hashCode 2 and false with hashCode 1.
        if (id0 != 67 || id1 != 79 || id2 != 77) {
            return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || hashCode == 2);
        }
        if (id3 == 77 || hashCode == 2) {
            return true;
        }
        return false;
    }

    @Override
    public i_2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0: {
                androidx.lifecycle.x_2.a(bundle.getInt(r0_2.a(0), -1) == 2);
                // Missing keys fall back to count 5 and value -1.0. -1.0 selects the one-argument
                // constructor, so a stored value of exactly -1.0 is treated as absent.
                int count = bundle.getInt(r0_2.a(1), 5);
                float value = bundle.getFloat(r0_2.a(2), -1.0f);
                return value == -1.0f ? new r0_2(count) : new r0_2(count, value);
            }
            default: {
                int first = bundle.getInt(x1.k_2.d_2.a(0), -1);
                int[] intArray = bundle.getIntArray(x1.k_2.d_2.a(1));
                int last = bundle.getInt(x1.k_2.d_2.a(2), -1);
                boolean valid = false;
                // first and last default to -1, so either key missing makes valid false; for
                // example, 0 and 3 pass.
                if (first >= 0 && last >= 0) {
                    valid = true;
                }
                androidx.lifecycle.x_2.a(valid);
                // A missing int array throws NullPointerException here instead of reaching the
                // constructor.
                Objects.requireNonNull(intArray);
                return new x1.k_2.d_2(first, intArray, last);
            }
        }
    }

    @Override
    public void run() {
    }
}
