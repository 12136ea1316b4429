/*
 * A FrameLayout that holds the contents of the space_8dp layout. SpaceModel uses it as a fixed gap
 * between items.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;

public final class Space8dpView extends FrameLayout {
    public Space8dpView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.space_8dp, this);
    }
}
