/*
 * Wraps one captured object and implements six callbacks, each casting it to a different type. The
 * activity result handler adds the returned URI to the selected background category of the
 * edit-background state and logs the upload status. apply clears dropped-event records and stamps
 * the metrics upload time. b passes a remote message on to the current handler, first keeping a
 * copy when that handler is a qc.c_2. The remaining methods delegate to the captured object.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.l.p;

import h9.o_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.m0_2;

import qh.f_2;

import rc.w_2;

import ixvelio.app.remove.data.PhotoBackground;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundItem;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiState;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;

public final class v_2 implements p.a_2, i_2.a_2, i9.b_2.a_2, o_2.a_2, qc.b_2, androidx.activity.result.b_2 {
    public final Object c;

    public v_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void a(Object obj) {
        EditBackgroundFragment fragment = (EditBackgroundFragment) this.c;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = EditBackgroundFragment.DEFAULT_VALUE;
        di.k_2.f(fragment, "this$0");
        di.k_2.f(result, "result");
        // -1 is the platform's OK result code. Any other code skips straight to logging a failed
        // upload.
        if (result.c == -1) {
            Intent intent = result.d;
            // A successful result with no intent or no data URI still logs succeeded, without
            // changing the state.
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    EditBackgroundViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    m0_2 uiState = viewModel.uiState;
                    List<BackgroundItem> items = ((EditBackgroundUiState) uiState.getValue()).items;
                    if (items != null) {
                        // The item at the selected index is updated only if it is a Category. Any
                        // other item leaves the state unchanged.
                        int selectedIndex = ((EditBackgroundUiState) uiState.getValue()).selectedIndex;
                        Object selected = items.get(selectedIndex);
                        BackgroundItem.Category category = selected instanceof BackgroundItem.Category ? (BackgroundItem.Category) selected : null;
                        if (category != null) {
                            ArrayList list = rh.n.R((Collection) category.backgrounds);
                            String name = category.name;
                            String uri = data.toString();
                            String uri2 = data.toString();
                            // The new background uses the category name, an empty second field,
                            // the URI for both URI fields, and true as the last value.
                            list.add(new PhotoBackground(name, "", uri, uri2, true));
                            List backgrounds = rh.n.y(list);
                            String categoryName = category.name;
                            di.k_2.f(categoryName, "name");
                            BackgroundItem.Category updatedCategory = new BackgroundItem.Category(categoryName, backgrounds, category.extra);
                            ArrayList updatedItems = rh.n.R((Collection) items);
                            updatedItems.set(selectedIndex, updatedCategory);
                            Object expected;
                            EditBackgroundUiState current;
                            String selectedUri;
                            // The loop rereads the current state each time and repeats until
                            // uiState.b returns true for that value and its copy. The copy carries
                            // the updated items and pairs the updated category with the picked
                            // URI.
                            do {
                                Object value;
                                expected = value = uiState.getValue();
                                current = (EditBackgroundUiState) value;
                                selectedUri = data.toString();
                            } while (!uiState.b(expected,
                                    EditBackgroundUiState.copy$default(current, null, updatedItems, 0, new f_2<>(updatedCategory, selectedUri), 0.0F, 0.0F, null, null, false, null,
                                    null, 1013)));
                            // Runs only after the new state has been stored, and only on the path
                            // that changed it.
                            viewModel.onBackgroundsChanged();
                        }
                    }
                }
            }
            // Both outcomes log the same analytics event and differ only in the upload_status
            // value.
            Bundle bundle = b2.m_2.b(new f_2<>("upload_status", "succeeded"));
            jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_UPLOAD_STATUS", bundle, false);
            return;
        }
        Bundle bundle2 = b2.m_2.b(new f_2<>("upload_status", "failed"));
        jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_UPLOAD_STATUS", bundle2, false);
    }

    @Override
    public final Object apply(Object obj) {
        o_2 store = (o_2) this.c;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        x8.b_2 staticValue = o_2.h;
        store.getClass();
        // Clears every dropped-event row before recording the upload time.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The timestamp comes from store.d.a() and is concatenated directly into the SQL text.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.d.a()).execute();
        return null;
    }

    @Override
    public final void b(w_2 remoteMessage) {
        nc.a_2 source = (nc.a_2) this.c;
        // Under the source's lock, the message is also kept in source.d when the current handler
        // is a qc.c_2. It is then passed to that handler in every case.
        synchronized (source) {
            if (source.c instanceof qc.c_2) {
                source.d.add(remoteMessage);
            }
            source.c.b(remoteMessage);
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.P((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final Object n() {
        // Returns whatever d() produces on the captured object.
        return ((h9.c_2) this.c).d();
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        // Passes the buffer, cast to the decoder's buffer type, to a static helper together with
        // the captured decoder.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.c, (com.applovin.exoplayer2.i.k_2) buffer);
    }
}
