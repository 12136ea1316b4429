/*
 * Plays a restoration's result video in an ExoPlayer view, with a thumbnail in front until it can
 * play. The player is built in onStart and released in onStop, which saves its window, position
 * and play flag for the next start. Each UI state reloads the thumbnail and queues the video URL
 * once; the listener hides the thumbnail background when playback begins.
 */
package restore

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import timber.log.Timber
import ixvelio.app.remove.R

class VideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {
  /**
   * Shared with the hosting activity, so the restoration screen's state is visible here.
   */
  private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
    getActivityViewModel<RestorationViewModel>()
  }
  private var _binding: AnimeVideoResultBinding? = null

  private var player: ExoPlayer? = null

  /**
   * Saved in onStop and read in onStart so a rebuilt player resumes at the same item, position and
   * play state.
   */
  private var currentWindowIndex: Int = INITIAL_INDEX
  private var playbackPosition: Long = 0
  private var playWhenReady = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The view comes from the layout id given to the Fragment constructor; here it is only bound.
    return super.onCreateView(inflater, container, savedInstanceState)?.apply {
      _binding = AnimeVideoResultBinding.bind(this)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the binding getter throws once the view is destroyed.
    _binding = null
  }

  override fun onPause() {
    super.onPause()
    player?.pause()
  }

  override fun onResume() {
    super.onResume()
    player?.play()
  }

  override fun onStart() {
    super.onStart()

    binding.playerView.controllerAutoShow = false

    player = ExoPlayer.Builder(requireContext()).build()
        .let { player ->
          binding.playerView.player = player
          player.playWhenReady = playWhenReady
          // Restores the saved item and position; on the first start this is item 0 at 0 ms.
          player.seekTo(currentWindowIndex, playbackPosition)
          player.addListener(ExoplayerPlayListener())
          player
        }
  }

  override fun onStop() {
    super.onStop()
    player?.run {
      playbackPosition = currentPosition
      // Qualified because inside run the bare names resolve to the player's own properties.
      this@VideoResultFragment.currentWindowIndex = currentWindowIndex
      this@VideoResultFragment.playWhenReady = playWhenReady
      release()
    }
    player = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    launchAndRepeatOnLifecycleStarted {
      viewModel.uiState.collect { data: RestorationUiModel ->
        val thumbnail = binding.thumbnail
        val imageLoader = Coil.imageLoader(thumbnail.context)
        val request = ImageRequest.Builder(thumbnail.context)
        request.data(data.imagePath.orEmpty())
        request.target(thumbnail)
        imageLoader.enqueue(request.build())
        // The thumbnail stays visible until the video is downloaded.
        thumbnail.isVisible = data.downloadUrl == null || data.videoUrl().isEmpty()

        val videoUrl = data.videoUrl()
        if (videoUrl.isNotEmpty()) {
          // When player is null the run and prepare calls do nothing, so a URL is only queued on
          // an existing player with an empty timeline.
          val currentPlayer = player
          // Only load the video once, while the player has nothing queued yet
          if (currentPlayer == null || currentPlayer.currentTimeline.windowCount <= 0) {
            player?.run {
              MediaItem.Builder().apply {
                setUri(Uri.parse(videoUrl))
              }.build().let { mediaItem ->
                addMediaItem(mediaItem)
              }
            }
            player?.prepare()
          }
        }
      }
    }

    viewModel.getAnimeVideoIfNeeded()
  }

  private inner class ExoplayerPlayListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
      Timber.e(error)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
      if (isPlaying) {
        // Hides the controller half a second after playback starts, only while the view is
        // started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
          delay(500)
          binding.playerView.hideController()
        }
        binding.thumbnailBackground.visibility = View.GONE
      } else {
        // Any pause or stop brings the controller back so the user can resume.
        binding.playerView.showController()
      }
    }
  }

  /**
   * Throws IllegalArgumentException outside the onCreateView to onDestroyView window.
   */
  val binding: AnimeVideoResultBinding
    get() = requireNotNull(_binding)

  companion object {
    const val INITIAL_INDEX = 0
  }
}
