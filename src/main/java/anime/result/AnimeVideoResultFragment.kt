/*
 * Plays the generated video result with ExoPlayer and shows the result image as a thumbnail. A
 * player is built in onStart and released in onStop. Its item index, position and play-when-ready
 * flag are kept in fields, so the next player continues where the last one stopped. onViewCreated
 * collects the activity-scoped view model's state: each state reloads the thumbnail and, if there
 * is a display path and the player has no media yet, gives that path to the player. It then asks
 * the view model to generate the video.
 */
package anime.result

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.util.launchAndRepeatOnLifecycleStarted
import coil.Coil
import coil.request.ImageRequest
import databinding.AnimeVideoResultBinding
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.R
import km.a_2

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    /**
     * The view model is scoped to the host activity, so this fragment shares its state. NONE skips
     * lazy locking, which relies on single-thread access.
     */
    private val viewModel: AnimeResultViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<AnimeResultViewModel>()
    }
    /**
     * These fields carry playback state from onStop to the next onStart. They start at item 0,
     * position 0, with auto-play on.
     */
    private var savedItemIndex = DEFAULT_INDEX
    private var savedPosition = 0L
    private var playWhenReady = true
    private var player : ExoPlayer ?= null

    private var binding : AnimeVideoResultBinding ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates the layout passed to the constructor, and the binding is
        // attached to that root view.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = AnimeVideoResultBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view isn't held. After this, requireBinding
        // throws.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Only pauses playback here. The player and its position are kept until onStop.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onStart, so play() also applies to a player that onStart has just
        // built.
        player?.play()
    }

    override fun onStart() {
        super.onStart()

        // Controls don't appear on their own. onIsPlayingChanged shows and hides them.
        requireBinding().playerView.setControllerAutoShow(false)

        val playerConfig = ExoPlayer.Builder(requireContext())
        // a builder may only create one player
        val player = playerConfig.build()
        requireBinding().playerView.setPlayer(player)
        player.playWhenReady = playWhenReady
        // On the first start this seeks to item 0 at 0 ms, before any media item exists.
        player.seekTo(savedItemIndex, savedPosition)

        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                a_2.a.g(error)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    //hide control
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        delay(500)
                        requireBinding().playerView.hideController()
                    }
                    // Nothing in this listener makes the thumbnail background visible again.
                    requireBinding().thumbnailBackground.visibility = View.GONE
                } else {
                    requireBinding().playerView.showController()
                }
            }
        }
        player.addListener(listener)

        // The player is kept so onPause, onResume, onStop and the state collector can reach it.
        // The field is null outside onStart to onStop.
        this.player = player
    }

    override fun onStop() {
        super.onStop()
        this.player?.let {
            // State is read before release() is called, while the player still holds it.
            savedPosition = it.currentPosition
            savedItemIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        // The field is cleared so later calls and collector passes skip the released player.
        this.player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchAndRepeatOnLifecycleStarted{
            viewModel.stateFlow.collectLatest { uiModel ->
                //set thumb
                (requireBinding().thumbnail as ImageView).let {
                    // A missing result still leads to a Coil request with an empty path.
                    val path = uiModel.currentResult?.animeImagePath ?: ""
                    it.run {
                        val imageLoader = Coil.imageLoader(context)
                        val requestBuilder = ImageRequest.Builder(context)
                        requestBuilder.data(path)
                        requestBuilder.target(this)
                        imageLoader.enqueue(requestBuilder.build())
                    }
                    // the thumbnail stays while loading or while there is no video yet
                    it.visibility = if (uiModel.progressLoading != null || uiModel.getDisplayPath().isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                //set video
                uiModel.getDisplayPath().let { path  ->
                    if (path.isNotEmpty() && (player == null || (player?.currentTimeline?.windowCount ?: 0) <= 0)) {
                        player?.let {
                            val mediaItemBuilder = MediaItem.Builder()
                            mediaItemBuilder.setUri(Uri.parse(path))
                            it.addMediaItem(mediaItemBuilder.build())
                        }
                        // prepare() loads the added item. With playWhenReady true, it plays once
                        // ready.
                        player?.prepare()
                    }
                }
            }
        }
        // This runs every time the view is created, including when it is recreated.
        viewModel.generateVideo()
    }

    // only valid between onCreateView and onDestroyView
    fun requireBinding(): AnimeVideoResultBinding {
        // Throws IllegalArgumentException when called outside that window, for example from a
        // coroutine still running after onDestroyView.
        return requireNotNull(binding)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
