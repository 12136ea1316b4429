/*
 * Runs one of four jobs on target, chosen by kind: an update, re-balancing player control buttons
 * between a primary and an overflow row, a static call on the target, and a one-time
 * notification-delegation setup for Firebase messaging. Kinds 0, 1 and 2 are matched exactly, and
 * every other kind falls through to the messaging branch. The target must therefore fit the kind
 * given to the constructor.
 */
package app.feature;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import app.listeners.PlayerControlsView;
import messaging.NotificationDelegationTask;

public final class DeferredTask implements Runnable {
	public final int kind;
	public final Object target;

	public DeferredTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
                ((UpdateTask) target).update();
                break;
            }
			case 1: {
				final PlayerControlsView playerControlsView = (PlayerControlsView) target;
				// Nothing is laid out unless both rows exist; the available width is the root's
				// width minus its left and right padding.
				if (playerControlsView.primaryRow != null && playerControlsView.overflowRow != null) {
					final int availableWidth = playerControlsView.root.getWidth() - playerControlsView.root.getPaddingLeft()
							- playerControlsView.root.getPaddingRight();

					// move everything except the last overflow child back to the primary row
					while (playerControlsView.overflowRow.getChildCount() > 1) {
						// Each pass takes the second-to-last child and inserts it at the front of
						// the primary row, so the moved buttons keep their original order.
						final int index = playerControlsView.overflowRow.getChildCount() - 2;
						final View child = playerControlsView.overflowRow.getChildAt(index);
						playerControlsView.overflowRow.removeViewAt(index);
						playerControlsView.primaryRow.addView(child, 0);
					}

					if (playerControlsView.moreButton != null) {
						playerControlsView.moreButton.setVisibility(8);
					}

					int usedWidth = PlayerControlsView.measureWidth(playerControlsView.leadingView);
					// The last primary child is left out of the count, so the measured width
					// covers the leading view plus every primary child but the last.
					final int childCount = playerControlsView.primaryRow.getChildCount() - 1;

					for (int i = 0; i < childCount; ++i) {
						usedWidth += PlayerControlsView.measureWidth(playerControlsView.primaryRow.getChildAt(i));
					}

					if (usedWidth <= availableWidth) {
						// 0 is View.VISIBLE. Collapsing happens only for a shown panel whose collapse
						// is not already running, and the expand is cancelled first so the two
						// animations do not overlap.
						if (playerControlsView.panel == null || playerControlsView.panel.getVisibility() != 0) {
							break;
						}

						final ValueAnimator collapseAnimator = playerControlsView.collapseAnimator;

						if (collapseAnimator.isStarted()) {
							break;
						}

						playerControlsView.expandAnimator.cancel();

						collapseAnimator.start();
					} else {
						// When the buttons do not fit, the more button is shown and its width
						// counted, then children are taken from the front until the rest fits. For
						// example, with 300 available, a leading view of 50 and children of 100,
						// 100 and 100, the total is 350; a 40 wide more button makes it 390, and
						// dropping the first child leaves 290, so one child moves.
						if (playerControlsView.moreButton != null) {
							playerControlsView.moreButton.setVisibility(0);
							usedWidth += PlayerControlsView.measureWidth(playerControlsView.moreButton);
						}

						final ArrayList list = new ArrayList();

						for (int j = 0; j < childCount; ++j) {
							final View child2 = playerControlsView.primaryRow.getChildAt(j);
							usedWidth -= PlayerControlsView.measureWidth(child2);
							list.add(child2);
							if (usedWidth <= availableWidth) {
								break;
							}
						}

						if (!list.isEmpty()) {
							playerControlsView.primaryRow.removeViews(0, list.size());

							for (int k = 0; k < list.size(); ++k) {
								// Moved children go in before the overflow row's last child, so
								// that child stays at the end.
								playerControlsView.overflowRow.addView((View) list.get(k),
										playerControlsView.overflowRow.getChildCount() - 1);
							}
						}

						return;
					}
				}
				break;
			}
			case 2: {
				com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) target);
				break;
			}
			default: {
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;

                final Context context = firebaseMessaging.d;
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }

                // The setup runs only while the shared preference proxy_notification_initialized
                // is false or absent.
                if (!applicationContext.getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true and stays true when the package lookup throws or
                    // the manifest metadata lacks the
                    // firebase_messaging_notification_delegation_enabled key.
                    boolean metaValue = true;
                    boolean delegationEnabled = true;
                    try {
                        final Context applicationContext2 = context.getApplicationContext();
                        final PackageManager packageManager = applicationContext2.getPackageManager();

                        if (packageManager != null) {
                            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2
                                        .getPackageName(), PackageManager.GET_META_DATA);

                            if (applicationInfo != null) {
                                if (applicationInfo.metaData != null
                                        && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    metaValue = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                                delegationEnabled = metaValue;
                            }
                        }
                    }
                    catch (PackageManager.NameNotFoundException ignored) {}

                    boolean supported;
                    if (Build.VERSION.SDK_INT >= 29) {
                        supported = true;
                    } else {
                        supported = false;
                    }

                    // On API level 29 and above, the delegation task runs at once on the calling
                    // thread with the resolved flag; lower levels do nothing further.
                    if (supported) {
                        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        new NotificationDelegationTask(context, delegationEnabled, taskCompletionSource).run();
                        taskCompletionSource.getTask();
                    } else {
                        Tasks.forResult(null);
                    }
                }
                break;
			}
		}
	}
}
