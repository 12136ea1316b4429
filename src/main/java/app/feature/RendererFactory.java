package app.feature;

import android.os.Handler;

public interface RendererFactory {
	/**
	 * Renderers report through eventHandler to the video, audio, text and metadata listeners.
	 */
	MediaRenderer[] createRenderers(Handler eventHandler, PlayerController.ComponentListener videoListener,
			PlayerController.ComponentListener audioListener, PlayerController.ComponentListener textListener,
			PlayerController.ComponentListener metadataListener);
}
