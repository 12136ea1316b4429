package app.feature;

import ixvelio.app.remove.customview.BottomToolsView;

/**
 * The remove screen's tool-tab listener: BottomToolsTabListener reads the screen from target. The
 * library code merged in here is kept unbuilt in EventHandlerLibraryCopies.
 */
public final class EventHandler implements BottomToolsView.OnToolSelectedListener {
	public final int kind;

	public final Object target;

	public EventHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
