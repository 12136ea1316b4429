/*
 * Keeps WebView's own touch and click handling but returns false from both, so every touch event
 * and click is reported as not consumed.
 */
package app.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class PassThroughWebView extends WebView {

    public PassThroughWebView(Context context) {
        super(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return false;
    }
}
