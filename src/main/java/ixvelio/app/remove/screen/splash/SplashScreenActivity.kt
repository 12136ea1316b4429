/*
 * Shows a splash screen, then opens the home screen once the view model reports a destination.
 * onCreate drops a redundant launcher start, builds the view binding by hand from the inflated
 * layout, and collects the loading flag and destination while the activity is started, before
 * asking the view model to load data. onResume starts a background service while the stored
 * first_launch flag is true or absent.
 */
package ixvelio.app.remove.screen.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieCompositionFactory
import com.ironsource.mediationsdk.IronSource
import databinding.SplashScreenBinding
import flowext.collectValues
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lifecycleext.collectWhenStarted
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.ProgressView
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.util.AliveMonitorService
import app.splash.SplashViewModel
import viewext.fadeOut
import androidx.viewbinding.ViewBindings
import timber.log.Timber

class SplashScreenActivity : AppCompatActivity() {

	private val viewModel by viewModel<SplashViewModel>()

	private lateinit var binding: SplashScreenBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// When a launcher MAIN intent reaches an activity that is not its task's root, this
		// instance finishes at once instead of showing a second splash.
		if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
			&& intent.action != null && intent.action!!.startsWith(
				Intent.ACTION_MAIN
			)
		) {
			finish()
			return
		}

		val rootView = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
		val loadingProgress = ViewBindings.findChildViewById<ProgressView>(rootView, R.id.loading_progress)
		// Each required child is checked before the binding is built, so a missing ID fails here
		// with its resource name.
		if (loadingProgress == null) {
			throw NullPointerException(
				"Missing required view with ID: ".plus(
					rootView.getResources().getResourceName(
						R.id.loading_progress
					)
				)
			)
		}

		val vAppName = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.vAppName)
		if (vAppName == null) {
			throw NullPointerException(
				"Missing required view with ID: ".plus(
					rootView.getResources().getResourceName(
						R.id.vAppName
					)
				)
			)
		}
		// The cast requires the layout's root to be a ConstraintLayout, or it throws.
		binding = SplashScreenBinding(rootView as ConstraintLayout, loadingProgress, vAppName)
		setContentView(rootView)
		LottieCompositionFactory.fromRawRes(
			this,
			R.raw.one_touch_home_banner
		)

		collectWhenStarted {
			viewModel.showLoading.collectValues {
				binding.loadingProgress.visibility = if (it) View.VISIBLE else View.GONE
			}
		}

		// MAIN and PREMIUM both fade the root out over 300 ms, then open HomeActivity and finish;
		// any other value leaves the splash showing.
		collectWhenStarted {
			viewModel.destination.asStateFlow().collectValues {
				when (it) {
					SplashViewModel.Destination.MAIN -> binding.root.fadeOut(300L) {
						startActivity(Intent(this@SplashScreenActivity, HomeActivity::class.java))
						finish()
					}

					SplashViewModel.Destination.PREMIUM -> binding.root.fadeOut(300L) {
						startActivity(Intent(this@SplashScreenActivity, HomeActivity::class.java))
						finish()
					}

					else -> {}
				}
			}
		}

		// Called only after both collectors are registered.
		viewModel.loadData(this@SplashScreenActivity)
	}

	override fun onPause() {
		super.onPause()
		IronSource.onPause(this)
	}

	override fun onResume() {
		super.onResume()
		val preferences =
			IxveLioApplication.InstanceProvider.getInstance()
				.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
		if (preferences.getBoolean("first_launch", true)) {
			try {
				startService(Intent(this, AliveMonitorService::class.java))
			} catch (e: RuntimeException) {
				// If the service cannot be started, the error is logged and resume continues.
				val logger = Timber.Forest
				logger.tag("LogService")
				logger.e(null as Throwable?, "unable to start service")
			}
		}

		IronSource.onResume(this)
	}
}
