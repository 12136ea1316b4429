package anime.result

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.datastore.preferences.protobuf.k1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.x_2
import app.ui.util.launchAndRepeatOnLifecycleStarted
import b2.m_2
import databinding.AnimeVideoResultBinding
import app.bundle.p0_2
import app.bundle.y_2
import km.a_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.feature.l_2
import app.feature.n0_2
import app.feature.t_2
import ixvelio.app.remove.R
import w4.g_2

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {

    /**
     * NONE skips locking, so the view model must only be read from one thread.
     */
    private val viewModel: AnimeResultViewModel by lazy(LazyThreadSafetyMode.NONE) {
        k1_2.b(this, null, AnimeResultViewModel::class, null)
    }
    /**
     * Index, position and play flag are stored in onStop, so the next onStart resumes where the
     * last player stopped.
     */
    private var savedItemIndex = DEFAULT_INDEX
    private var savedPosition = 0L
    private var playWhenReady = true
    private var player : n0_2 ?= null

    private var binding : AnimeVideoResultBinding ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated from the layout passed to the Fragment constructor; the binding
        // wraps it until onDestroyView.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = AnimeVideoResultBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not outlive the view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.g()
    }

    /**
     * A fresh player is built on every start and released in onStop.
     */
    override fun onStart() {
        super.onStart()

        requireBinding().playerView.setControllerAutoShow(false)

        val playerConfig = t_2(requireContext())
        // a builder may only create one player
        x_2.d(!playerConfig.t)
        playerConfig.t = true

        val player = n0_2(playerConfig)
        requireBinding().playerView.setPlayer(player)
        player.o0(playWhenReady)
        // On the first start this is index 0 at position 0.
        player.j(savedItemIndex, savedPosition)

        val listener = object : p0_2.c_2 {
            override fun f0(error: l_2) {
                a_2.a.g(error)
            }

            override fun l0(isPlaying: Boolean) {
                if (isPlaying) {
                    //hide control
                    x_2.g(viewLifecycleOwner).h {
                        delay(500)
                        requireBinding().playerView.l?.g()
                    }
                    // The thumbnail is hidden once playback is reported as playing.
                    requireBinding().thumbnailBackground.visibility = View.GONE
                } else {
                    requireBinding().playerView.let { it.f(it.e()) }
                }
            }
        }
        player.l.a(listener)

        this.player = player
    }

    override fun onStop() {
        super.onStop()
        this.player?.let {
            // State is read before k0() is called, while the player still holds it.
            savedPosition = it.currentPosition
            savedItemIndex = it.F()
            playWhenReady = it.k()
            it.k0()
        }
        // Until the next onStart, onPause, onResume and the state collector find no player.
        this.player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchAndRepeatOnLifecycleStarted{
            viewModel.stateFlow.collectLatest { uiModel ->
                //set thumb
                (requireBinding().thumbnail as ImageView).let {
                    val path = uiModel.currentResult?.animeImagePath ?: ""
                    it.run {
                        val imageLoader = m_2.o(context)
                        val requestBuilder = g_2.a_2(context)
                        requestBuilder.c = path
                        requestBuilder.b(this)
                        imageLoader.c(requestBuilder.a())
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
                    if (path.isNotEmpty() && (player == null || (player?.M()?.o() ?: 0) <= 0)) {
                        player?.let {
                            val mediaItemBuilder = y_2.a_2()
                            mediaItemBuilder.b = Uri.parse(path)
                            it.Y(mediaItemBuilder.a())
                        }
                        player?.f()
                    }
                }
            }
        }
        // Called on each view creation; results arrive through stateFlow.
        viewModel.generateVideo()
    }

    // only valid between onCreateView and onDestroyView
    fun requireBinding(): AnimeVideoResultBinding {
        return requireNotNull(binding)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
