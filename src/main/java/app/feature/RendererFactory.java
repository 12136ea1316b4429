/*
 * Contract for building the renderer array, given a handler for event callbacks and the listeners
 * that receive video, audio, text and metadata output.
 */
package app.feature;

import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public interface RendererFactory {
	Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoListener,
			AudioRendererEventListener audioListener, TextOutput textListener,
			MetadataOutput metadataListener);
}
