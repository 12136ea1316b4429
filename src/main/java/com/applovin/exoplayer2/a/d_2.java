/*
 * Holds an integer selector and two captured objects and uses them for several callback
 * interfaces. apply does one of two things, depending on the selector. It can turn fetched in-app
 * messaging content into a typed banner, modal, image-only or card message, check each kind's
 * required fields, and wrap the result with its trigger. Otherwise it rebuilds a counter store
 * with one counter incremented. The other methods pass the captured objects on: to a color-item
 * click handler, to a static event helper, and, in run, to dismiss handling. That handling may log
 * a dismiss metric and then notifies every registered listener.
 */
package com.applovin.exoplayer2.a;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.epoxy.l0_2;
import com.airbnb.epoxy.t_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.l.p;
import com.google.android.gms.internal.ads.oe0;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Collection;
import java.util.Map;

import jd.s_2;
import jd.u_2;
import jd.w_2;
import jd.x_2;

import ixvelio.app.remove.screen.photoeditor.text.input.TextColorEpoxyController;
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorItemView;
import ixvelio.app.remove.screen.photoeditor.text.input.TextInputEditTextEpoxyModel;

import t.g_2;

import td.i0_2;
import td.n0_2;
import td.v0_2;
import td.w0_2;
import td.y0_2;

import xd.e_2;
import xd.f_2;
import xd.h_2;
import xd.i_2;
import xd.j_2;
import xd.o_2;

public final class d_2 implements p.a_2, ug.a_2, ug.c_2, l0_2 {
    /**
     * Selects the branch that apply takes: 2 maps message content and any other value increments a
     * counter. The other callbacks ignore it.
     */
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The parameter order differs from the field order: obj goes to d, i to c and obj2 to e.
     */
    public d_2(Object obj, int i, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.c;
        Object second = this.e;
        Object first = this.d;
        switch (index) {
            case 2:
                {
                    // Maps fetched content to a displayable message, or to an empty result when unsupported
                    i0_2 streamManager = (i0_2) first;
                    String trigger = (String) second;
                    ff.b_2 content = (ff.b_2) obj;
                    streamManager.getClass();
                    boolean firstPayloadCase = g_2.a(content.L(), 1);
                    String secondImageUrl = null;
                    xd.a_2 imageOnlyAction = null;
                    xd.n noTitle = null;
                    String campaignId;
                    String campaignName;
                    // In the first case, campaign id and name are read from content.O(). In the
                    // second they come from content.J(). Content matching neither check returns
                    // bh.d_2.c before any message is built.
                    if (firstPayloadCase) {
                        campaignId = content.O().I();
                        campaignName = content.O().J();
                    } else {
                        if (!g_2.a(content.L(), 2)) {
                            return bh.d_2.c;
                        }
                        campaignId = content.J().I();
                        campaignName = content.J().J();
                        if (!content.K()) {
                            content.J().M();
                            streamManager.l.getClass();
                            throw null;
                        }
                    }
                    jd.v_2 messageContent = content.H();
                    boolean isTest = content.K();
                    Map<String, String> data = content.I();
                    androidx.activity.p.k(messageContent, "FirebaseInAppMessaging content cannot be null.");
                    androidx.activity.p.k(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
                    androidx.activity.p.k(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
                    messageContent.toString();
                    // Every message kind built below shares this campaign metadata, except the
                    // unsupported branch, which builds its own copy from the same three values.
                    oe0 metadata = new oe0(campaignId, campaignName, isTest);
                    // The kind index picks the builder, going by the error texts below: 0 is a
                    // banner, 1 a modal, 2 image-only and 3 a card. Any other value produces an
                    // UNSUPPORTED message.
                    int messageKind = g_2.b(messageContent.L());
                    h_2 message;
                    if (messageKind != 0) {
                        if (messageKind != 1) {
                            if (messageKind != 2) {
                                if (messageKind != 3) {
                                    // The unsupported message is still built so that the final
                                    // type check can map it to bh.d_2.c.
                                    message = new j_2(new oe0(campaignId, campaignName, isTest), MessageType.UNSUPPORTED, data);
                                } else {
                                    u_2 card = messageContent.I();
                                    xd.n title;
                                    // In a card the title is required and the body is optional.
                                    // The background color is kept only when it is non-empty, so
                                    // an empty string becomes null and fails the color check
                                    // below.
                                    if (card.W()) {
                                        title = xd.k_2.c(card.Q());
                                    } else {
                                        title = null;
                                    }
                                    xd.n body = card.R() ? xd.k_2.c(card.I()) : null;
                                    String backgroundColor;
                                    if (!TextUtils.isEmpty(card.H())) {
                                        backgroundColor = card.H();
                                    } else {
                                        backgroundColor = null;
                                    }
                                    xd.a_2 primaryAction;
                                    // The primary action is built when either card.S() or card.T()
                                    // holds. When both are false it stays null, and the primary
                                    // action check below rejects the card.
                                    if (!card.S() && !card.T()) {
                                        primaryAction = null;
                                    } else {
                                        primaryAction = xd.k_2.b(card.M(), card.N());
                                    }
                                    xd.a_2 secondaryAction;
                                    if (!card.U() && !card.V()) {
                                        secondaryAction = null;
                                    } else {
                                        secondaryAction = xd.k_2.b(card.O(), card.P());
                                    }
                                    f_2 firstImage;
                                    if (!TextUtils.isEmpty(card.L())) {
                                        String imageUrl = card.L();
                                        if (TextUtils.isEmpty(imageUrl)) {
                                            imageUrl = null;
                                        }
                                        if (TextUtils.isEmpty(imageUrl)) {
                                            throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                        }
                                        firstImage = new f_2(imageUrl);
                                    } else {
                                        firstImage = null;
                                    }
                                    f_2 secondImage;
                                    if (!TextUtils.isEmpty(card.K())) {
                                        String imageUrl = card.K();
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            secondImageUrl = imageUrl;
                                        }
                                        if (TextUtils.isEmpty(secondImageUrl)) {
                                            throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                        }
                                        secondImage = new f_2(secondImageUrl);
                                    } else {
                                        secondImage = null;
                                    }
                                    // Card checks run in this order: a primary action with a
                                    // button, a secondary action that is either absent or has a
                                    // button, a title, at least one image, and a background color.
                                    // The first failure throws.
                                    if (primaryAction == null) {
                                        throw new IllegalArgumentException("Card model must have a primary action");
                                    }
                                    if (primaryAction.b == null) {
                                        throw new IllegalArgumentException("Card model must have a primary action button");
                                    }
                                    if (secondaryAction != null && secondaryAction.b == null) {
                                        throw new IllegalArgumentException("Card model secondary action must be null or have a button");
                                    }
                                    if (title == null) {
                                        throw new IllegalArgumentException("Card model must have a title");
                                    }
                                    // For example, a card with only the second image URL set
                                    // passes this check with firstImage null. A card with neither
                                    // URL throws here even when every other field is valid.
                                    if (firstImage == null && secondImage == null) {
                                        throw new IllegalArgumentException("Card model must have at least one image");
                                    }
                                    if (TextUtils.isEmpty(backgroundColor)) {
                                        throw new IllegalArgumentException("Card model must have a background color");
                                    }
                                    message = new e_2(metadata, title, body, firstImage, secondImage, backgroundColor, primaryAction, secondaryAction, data);
                                }
                            } else {
                                w_2 imageOnly = messageContent.K();
                                f_2 image;
                                if (!TextUtils.isEmpty(imageOnly.J())) {
                                    String imageUrl = imageOnly.J();
                                    if (TextUtils.isEmpty(imageUrl)) {
                                        imageUrl = null;
                                    }
                                    if (TextUtils.isEmpty(imageUrl)) {
                                        throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                    }
                                    image = new f_2(imageUrl);
                                } else {
                                    image = null;
                                }
                                // The image-only action comes from the builder path, and unlike
                                // modal and card actions it is never checked for a button.
                                if (imageOnly.K()) {
                                    xd.a_2.a_3 actionBuilder = xd.k_2.a(imageOnly.H());
                                    imageOnlyAction = new xd.a_2(actionBuilder.a, actionBuilder.b);
                                }
                                // The image is the only required field of an image-only message. A
                                // missing URL throws here, after the action has already been
                                // built.
                                if (image == null) {
                                    throw new IllegalArgumentException("ImageOnly model must have image data");
                                }
                                message = new xd.g_2(metadata, image, imageOnlyAction, data);
                            }
                        } else {
                            x_2 modal = messageContent.M();
                            String backgroundColor;
                            if (!TextUtils.isEmpty(modal.J())) {
                                backgroundColor = modal.J();
                            } else {
                                backgroundColor = null;
                            }
                            f_2 image;
                            if (!TextUtils.isEmpty(modal.M())) {
                                String imageUrl = modal.M();
                                if (TextUtils.isEmpty(imageUrl)) {
                                    imageUrl = null;
                                }
                                if (TextUtils.isEmpty(imageUrl)) {
                                    throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                }
                                image = new f_2(imageUrl);
                            } else {
                                image = null;
                            }
                            xd.a_2 action;
                            // The modal action is optional, but if present it must carry a button;
                            // that is checked below.
                            if (modal.O()) {
                                action = xd.k_2.b(modal.H(), modal.I());
                            } else {
                                action = null;
                            }
                            xd.n body = modal.P() ? xd.k_2.c(modal.K()) : null;
                            // Falling back to noTitle, which stays null throughout, makes a
                            // missing title fail the check below.
                            xd.n title = modal.Q() ? xd.k_2.c(modal.N()) : noTitle;
                            if (title == null) {
                                throw new IllegalArgumentException("Modal model must have a title");
                            }
                            if (action != null && action.b == null) {
                                throw new IllegalArgumentException("Modal model action must be null or have a button");
                            }
                            // Modal checks run in the order title, action button, background
                            // color. Image and body may be null.
                            if (TextUtils.isEmpty(backgroundColor)) {
                                throw new IllegalArgumentException("Modal model must have a background color");
                            }
                            message = new i_2(metadata, title, body, image, action, backgroundColor, data);
                        }
                    } else {
                        s_2 banner = messageContent.H();
                        String backgroundColor;
                        if (!TextUtils.isEmpty(banner.I())) {
                            backgroundColor = banner.I();
                        } else {
                            backgroundColor = null;
                        }
                        f_2 image;
                        if (!TextUtils.isEmpty(banner.L())) {
                            String imageUrl = banner.L();
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null;
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw new IllegalArgumentException("ImageData model must have an imageUrl");
                            }
                            image = new f_2(imageUrl);
                        } else {
                            image = null;
                        }
                        xd.a_2 action;
                        // Banner actions, like image-only ones, are built through the builder path
                        // and are not checked for a button.
                        if (banner.N()) {
                            xd.a_2.a_3 actionBuilder = xd.k_2.a(banner.H());
                            action = new xd.a_2(actionBuilder.a, actionBuilder.b);
                        } else {
                            action = null;
                        }
                        xd.n body = banner.O() ? xd.k_2.c(banner.J()) : null;
                        xd.n title = banner.P() ? xd.k_2.c(banner.M()) : noTitle;
                        if (title == null) {
                            throw new IllegalArgumentException("Banner model must have a title");
                        }
                        // A banner requires only a title and a background color. Image, body and
                        // action may each be null.
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw new IllegalArgumentException("Banner model must have a background color");
                        }
                        message = new xd.c_2(metadata, title, body, image, action, backgroundColor, data);
                    }
                    // Only an UNSUPPORTED message maps to bh.d_2.c. Every other message is paired
                    // with the trigger string in an o_2 wrapper before being returned.
                    MessageType type = MessageType.UNSUPPORTED;
                    return message.a.equals(type) ? bh.d_2.c : pg.h_2.e(new o_2(message, trigger));
                }
            default:
                {
                    // Stores the counter with its count increased by one
                    w0_2 store = (w0_2) first;
                    xd.m_2 counter = (xd.m_2) second;
                    v0_2 current = (v0_2) obj;
                    w0_2 sharedInstance = y0_2.d;
                    // The counter is copied into a builder, modified and rebuilt rather than
                    // changed in place. v0_2.I is applied to the copy before the count is set.
                    com.google.protobuf.w_2.a_2 counterBuilder = v0_2.O(current);
                    counterBuilder.s();
                    v0_2.I((v0_2) counterBuilder.d);
                    // The new count is derived from the incoming value, so a stored count of 4 is
                    // written as 5.
                    long count = current.M() + 1L;
                    counterBuilder.s();
                    v0_2.H((v0_2) counterBuilder.d, count);
                    v0_2 updatedCounter = (v0_2) counterBuilder.q();
                    // The store is also copied. The updated counter is put under the key
                    // counter.b(), so an entry already stored under that key is replaced.
                    com.google.protobuf.w_2.a_2 storeBuilder = w0_2.K(store);
                    String key = counter.b();
                    // getClass throws NullPointerException for a null key, before the store
                    // builder is modified.
                    key.getClass();
                    storeBuilder.s();
                    w0_2.H((w0_2) storeBuilder.d).put(key, updatedCounter);
                    return (w0_2) storeBuilder.q();
                }
        }
    }

    @Override
    public final void f(t_2 model, Object obj, View view, int i) {
        TextInputEditTextEpoxyModel textInputEditTextEpoxyModel = (TextInputEditTextEpoxyModel) model;
        TextColorEpoxyController.onColorItemClick((TextColorEpoxyController) this.d, (String) this.e, textInputEditTextEpoxyModel, (TextColorItemView) obj, view, i);
    }

    @Override
    public final void invoke(Object obj) {
        // Passes both captured objects and the event argument to a static helper.
        a_2.V((b_2.a_2) this.d, (ac_2) this.e, (b_2) obj);
    }

    @Override
    public final void run() {
        td.t_2 callbacks = (td.t_2) this.d;
        jd.o_2.a_2 dismissType = (jd.o_2.a_2) this.e;
        n0_2 metricsClient = callbacks.f;
        metricsClient.getClass();
        h_2 message = callbacks.h;
        // The dismiss metric is recorded only when this flag reached through the message is false.
        // Listeners below are notified either way.
        if (!message.b.d) {
            // Part of the logging is asynchronous: once the id task succeeds, its listener runs on
            // executor g with the message and dismiss type. Meanwhile c is called right away with
            // the dismiss event name.
            Task idTask = metricsClient.c.getId();
            td.l0_2 listener = new td.l0_2(metricsClient, message, dismissType);
            idTask.addOnSuccessListener(metricsClient.g, listener);
            metricsClient.c(message, "fiam_dismiss", false);
        }
        td.n listenerManager = metricsClient.f;
        // Each registered entry gets its own task carrying the message, submitted to executor a,
        // so listener work runs there rather than inline in this loop.
        for (td.n.b_2 entry : (Collection<td.n.b_2>) listenerManager.c.values()) {
            entry.getClass();
            q1.d_2 task = new q1.d_2(entry, 3, message);
            listenerManager.a.execute(task);
        }
    }
}
