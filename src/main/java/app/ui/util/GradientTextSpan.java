/*
 * Text span that replaces the paint's shader with a three-stop linear gradient from (0, 0) to
 * (endX, endY): startColor at 0, a fixed color at 20% and endColor at 100%. As UpdateAppearance it
 * changes only how text is drawn, not how it is measured, and each draw pass builds a new shader.
 */
package app.ui.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final int endX;
    public final int endY;
    public final int startColor;
    public final int endColor;

    public GradientTextSpan(int startColor, int endColor, int endX, int endY) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        k_2.f(tp, "tp");

        int[] colors = new int[] {
            startColor,
            Color.parseColor("#0051EF"),
            endColor
        };

        float[] positions = new float[] { 0.0F, 0.2F, 1.0F };
        // REPEAT restarts the gradient past the end point; with endX 100 and endY 0, x 150 is
        // painted like x 50.
        LinearGradient shader = new LinearGradient(0.0F, 0.0F, (float)endX, (float)endY, colors, positions, Shader.TileMode.REPEAT);

        tp.setShader((Shader)shader);
    }
}
