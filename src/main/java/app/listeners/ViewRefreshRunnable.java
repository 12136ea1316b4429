/*
 * Runs one of two deferred jobs chosen by type. Type 0 applies a PlayerControlsView's minimal-mode
 * flag to its minimal controls, time bar and control buttons; it is posted by
 * ControlsLayoutChangeListener when the mode flips. Any other type delivers a finished
 * ResultTask's outcome: the value goes to success listeners, or the exception goes to failure
 * listeners, with a warning logged when there are none.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import tasks.ResultListener;
import tasks.ResultTask;
import tasks.TaskResult;

import logging.Logs;

import java.util.ArrayList;
import java.util.Iterator;

import ixvelio.app.remove.R;

public final class ViewRefreshRunnable implements Runnable {

    public final int type;
    public final Object controls;

    public ViewRefreshRunnable(Object controls, int type) {
        this.type = type;
        this.controls = controls;
    }

    @Override
    public final void run() {

        int visibility;
        switch (type) {
            case 0 -> {
                PlayerControlsView controlsView = (PlayerControlsView) controls;

                View minimalControls = controlsView.minimalControls;
                if (minimalControls != null) {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the minimal controls keep
                    // their layout space while hidden.
                    int minimalVisibility = 4;
                    if (controlsView.isMinimalMode) {
                        minimalVisibility = 0;
                    }
                    minimalControls.setVisibility(minimalVisibility);
                }
                View timeBar = controlsView.timeBar;
                if (timeBar != null) {
                    // In full mode the time bar's bottom margin comes from this dimension
                    // resource; in minimal mode it is set to 0.
                    int dimensionPixelSize = controlsView.root.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) timeBar.getLayoutParams();
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = controlsView.isMinimalMode ? 0 : dimensionPixelSize;
                        timeBar.setLayoutParams(marginLayoutParams);
                    }
                    if ((timeBar instanceof androidx.media3.ui.b_2)) {
                        androidx.media3.ui.b_2 timeBarView = (androidx.media3.ui.b_2) timeBar;
                        // In every branch that changes the time bar, a running ValueAnimator is
                        // cancelled first, so it cannot overwrite the values set right after.
                        if (controlsView.isMinimalMode) {
                            ValueAnimator valueAnimator = timeBarView.G;
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            timeBarView.I = true;
                            timeBarView.H = 0.0f;
                            timeBarView.invalidate(timeBarView.c);
                        } else {
                            // A uiState of 3 leaves the time bar untouched in full mode; state 1
                            // and every other state each set their own fixed values.
                            int uiState = controlsView.uiState;
                            if (uiState == 1) {
                                ValueAnimator valueAnimator2 = timeBarView.G;
                                if (valueAnimator2.isStarted()) {
                                    valueAnimator2.cancel();
                                }
                                timeBarView.I = false;
                                timeBarView.H = 0.0f;
                                timeBarView.invalidate(timeBarView.c);
                            } else if (uiState != 3) {
                                ValueAnimator valueAnimator3 = timeBarView.G;
                                if (valueAnimator3.isStarted()) {
                                    valueAnimator3.cancel();
                                }
                                timeBarView.I = false;
                                timeBarView.H = 1.0f;
                                timeBarView.invalidate(timeBarView.c);
                            }
                        }
                    }
                }
                boolean minimalMode = controlsView.isMinimalMode;
                for (View button : controlsView.controlButtons) {
                    // In minimal mode only buttons for which shouldHideInMinimalMode returns true
                    // become invisible; in full mode every button is made visible.
                    if (minimalMode && PlayerControlsView.shouldHideInMinimalMode(button)) {
                        visibility = 4;
                    } else {
                        visibility = 0;
                    }
                    button.setVisibility(visibility);
                }
            }
            default -> {
                ResultTask task = (ResultTask) controls;
                TaskResult result = task.result;
                // Nothing happens while the task has no result yet.
                if (result != null) {
                    Object value = result.value;
                    // A null value counts as failure, and result.exception is passed on even if it
                    // is null.
                    if (value != null) {
                        synchronized (task) {
                            // Listeners are copied under the task's lock and called from the copy,
                            // so a listener that adds or removes listeners during onResult does
                            // not disturb the loop. The callbacks still run while the lock is
                            // held.
                            ArrayList listeners = new ArrayList(task.successListeners);
                            Iterator it = listeners.iterator();
                            while (it.hasNext()) {
                                ((ResultListener) it.next()).onResult(value);
                            }
                        }
                    } else {
                        Throwable error = result.exception;
                        synchronized (task) {
                            ArrayList failureListeners = new ArrayList(task.failureListeners);
                            // With no failure listener the error is only logged, not thrown.
                            if (failureListeners.isEmpty()) {
                                Logs.warning("Lottie encountered an error but no failure listener was added:", error);
                            } else {
                                Iterator it2 = failureListeners.iterator();
                                while (it2.hasNext()) {
                                    ((ResultListener) it2.next()).onResult(error);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
