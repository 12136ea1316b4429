/*
 * Runs as a no-argument callback bound to the premium plan screen. If the screen was opened with a
 * "source" extra that is on a fixed list, it sends the caller a result of -1 and closes the
 * screen. That result's intent carries the source, every original extra and the original data. For
 * any other source, or none, it does nothing, and it returns qh.l_2.a in both cases.
 */
package app.premium;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ci.a_2;
import di.l_2;

public final class FinishWithSourceAction extends l_2 implements a_2 {
    public final PremiumPlanActivity activity;

    public FinishWithSourceAction(PremiumPlanActivity premiumPlanActivity) {
        super(0);
        this.activity = premiumPlanActivity;
    }

    @Override
    public final Object invoke() {
        Object stringExtra;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        String str = "select_editor_popup";
        // The match is exact, including case; a null source is in no list, so it never matches.
        Iterable sources = (Iterable) CollectionsKt.listOf(new String[]{"select_restyle_download_popup", "select_remove_bg_download_popup",
                "select_sky_wizard_download_popup", "select_enhance_popup", "select_magic_fill", "select_tier_popup", "select_enhance_download_popup",
                "select_enhance_quality", "image_enhance_more_face_detected", str, "home_service_use_case_pro_icon"});
        stringExtra = qh.l_2.a;
        // Opened from one of these sources: hand the original extras back to the caller and close.
        if (CollectionsKt.contains(sources, premiumPlanActivity.getIntent().getStringExtra("source"))) {
            Intent intent = new Intent();
            // Writing "source" first and then all extras means the copied bundle, which already
            // holds the same source, writes over it with an equal value.
            intent.putExtra("source", premiumPlanActivity.getIntent().getStringExtra("source"));
            Bundle extras = premiumPlanActivity.getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setData(premiumPlanActivity.getIntent().getData());
            // -1 is Activity.RESULT_OK, so the caller sees success along with the original
            // request's data.
            premiumPlanActivity.setResult(-1, intent);
            // This is the only place the callback closes the screen.
            premiumPlanActivity.finish();
        }
        return stringExtra;
    }
}
