/*
 * Builds and runs the settings screen. onCreate inflates the layout, looks up each required child
 * view by ID and stops with an exception if one is missing, then wraps them in an
 * ActivitySettingBinding and makes its root the content view. It then starts two coroutines that
 * observe premium state, attaches a click listener to each settings row, decides whether the
 * watermark row and its divider are visible, loads the watermark switch from shared preferences
 * and fills in the version text. The view model is resolved lazily through
 * SettingActivity$ViewModelProducer.
 */
package ixvelio.app.remove.screen.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener;
import app.listeners.DialogClickListener;
import app.listeners.NavClickListener;
import app.listeners.ViewClickListener;
import app.remove.repository.RemoteConfigRepository;
import app.remove.ui.ClickDispatcher;
import app.ui.util.ActivityExtKt;
import app.ui.util.IsProUserCoroutine;

import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.ActivitySettingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import premium.ObservePremiumCollector;
import premium.ObservePremiumDiscount;
import premium.WatermarkSwitchListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.UnlockProBannerView;
import ixvelio.app.remove.data.FetchConfig;

import sticker.ClickHandler;
import c0.m_2;
import di.k_2;

public final class SettingActivity extends AppCompatActivity {
	public static final int DEFAULT_VALUE;
	public ActivitySettingBinding binding;
	/**
	 * Resolved on first access; SYNCHRONIZED means concurrent first accesses run the producer once
	 * and share its result.
	 */
	public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingActivity$ViewModelProducer(this));

	static {
		DEFAULT_VALUE = 0;
	}

	@Override
	public final void onBackPressed() {
		// Runs before super.onBackPressed, so the event name is passed before the default back
		// handling.
		jc.a_2.a().a.b(null, "SETTING_CLICK_BACK", new Bundle(), false);
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle bundle) {
		String resourceName;
		int i;
		super.onCreate(bundle);
		// Inflated without a parent and not attached; the root only becomes the content view when
		// setContentView runs below, after every lookup has succeeded.
		View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
		// i is set to each ID just before its lookup, so when a lookup returns null and control
		// falls out of the nested checks, i still holds that view's ID for the error message at
		// the end.
		i = R.id.bannerUnlockPro;
		UnlockProBannerView unlockProBannerView = (UnlockProBannerView) m_2.c(R.id.bannerUnlockPro, inflate);
		if (unlockProBannerView != null) {
			i = R.id.dividerWaterMark;
			View c = m_2.c(R.id.dividerWaterMark, inflate);
			if (c != null) {
				i = R.id.ibBack;
				ImageButton imageButton = (ImageButton) m_2.c(R.id.ibBack, inflate);
				if (imageButton != null) {
					i = R.id.layoutFaq;
					LinearLayout linearLayout = (LinearLayout) m_2.c(R.id.layoutFaq, inflate);
					if (linearLayout != null) {
						i = R.id.layoutFeedback;
						LinearLayout linearLayout2 = (LinearLayout) m_2.c(R.id.layoutFeedback, inflate);
						if (linearLayout2 != null) {
							i = R.id.layoutPremiumPlan;
							LinearLayout linearLayout3 = (LinearLayout) m_2.c(R.id.layoutPremiumPlan, inflate);
							if (linearLayout3 != null) {
								i = R.id.layoutRate;
								LinearLayout linearLayout4 = (LinearLayout) m_2.c(R.id.layoutRate, inflate);
								if (linearLayout4 != null) {
									i = R.id.layoutShare;
									LinearLayout linearLayout5 = (LinearLayout) m_2.c(R.id.layoutShare, inflate);
									if (linearLayout5 != null) {
										i = R.id.layoutToS;
										LinearLayout linearLayout6 = (LinearLayout) m_2.c(R.id.layoutToS, inflate);
										if (linearLayout6 != null) {
											i = R.id.layoutWatermark;
											LinearLayout linearLayout7 = (LinearLayout) m_2.c(R.id.layoutWatermark, inflate);
											if (linearLayout7 != null) {
												i = R.id.switchWatermark;
												SwitchMaterial switchMaterial = (SwitchMaterial) m_2.c(R.id.switchWatermark, inflate);
												if (switchMaterial != null) {
													i = R.id.toolbar;
													Toolbar toolbar = (Toolbar) m_2.c(R.id.toolbar, inflate);
													if (toolbar != null) {
														i = R.id.tvAppVersion;
														TextView textView = (TextView) m_2.c(R.id.tvAppVersion, inflate);
														if (textView != null) {
															i = R.id.tvProTitle;
															TextView textView2 = (TextView) m_2.c(R.id.tvProTitle, inflate);
															if (textView2 != null) {
																// The inflated root is cast to ConstraintLayout, so
																// the layout's root element must be one.
																ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
																this.binding = new ActivitySettingBinding(constraintLayout, unlockProBannerView, c, imageButton, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, switchMaterial, textView, textView2);
																setContentView(constraintLayout);
																// Launched in the lifecycle scope, so this collector
																// is cancelled when the activity is destroyed; both
																// observers start before the listeners are wired,
																// and neither is awaited.
																BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObservePremiumCollector(this, null));
																ActivityExtKt.launchInLifecycle(this, new ObservePremiumDiscount(this, null));
																ActivitySettingBinding activitySettingBinding = this.binding;
																String str = "binding";
																// binding was assigned just above, so each trailing
																// throwUninitializedPropertyAccessException(str) and throw null runs only if it has
																// since been cleared; str names the field in that
																// error.
																if (activitySettingBinding != null) {
																	activitySettingBinding.layoutRate.setOnClickListener(new DialogClickListener(this, 10));
																	activitySettingBinding = this.binding;
																	if (activitySettingBinding != null) {
																		activitySettingBinding.layoutShare.setOnClickListener(new ClickDispatcher(this, 10));
																		activitySettingBinding = this.binding;
																		if (activitySettingBinding != null) {
																			View view = activitySettingBinding.layoutWatermark;
																			k_2.e(view, "binding.layoutWatermark");
																			boolean z = false;
																			FetchConfig fetchConfig = RemoteConfigRepository.getFetchConfig();
																			// The watermark option is shown only when enabled remotely and the user is not pro.
																			boolean z2 = Boolean.TRUE.equals(fetchConfig != null ? fetchConfig.getEnableWaterMark() : null) && !app.ui.util.IsProUserCoroutineKt.isProUserBlocking();
																			// Java binds != before ^, so z2 ^ 1 != 0 is z2 ^
																			// true, the negation of z2: the row gets 8,
																			// View.GONE, when z2 is false and 0, View.VISIBLE,
																			// when it is true.
																			view.setVisibility(z2 ^ 1 != 0 ? 8 : 0);
																			activitySettingBinding = this.binding;
																			if (activitySettingBinding != null) {
																				IxveLioApplication application = IxveLioApplication.Companion.getInstance();
																				// Mode 0 is MODE_PRIVATE; a key never written reads
																				// as true, so the watermark switch starts on until a
																				// value is stored.
																				boolean watermarkEnabled = IxveLioApplication.Companion.getAppContext().getSharedPreferences("snap_edit", 0).getBoolean("enable_watermark", true);
																				// The checked state is set before the change
																				// listener is attached in the next step, so loading
																				// the stored value does not fire that listener.
																				activitySettingBinding.switchWatermark.setChecked(watermarkEnabled);
																				activitySettingBinding = this.binding;
																				if (activitySettingBinding != null) {
																					activitySettingBinding.switchWatermark.setOnCheckedChangeListener(new WatermarkSwitchListener());
																					activitySettingBinding = this.binding;
																					if (activitySettingBinding != null) {
																						activitySettingBinding.layoutWatermark.setOnClickListener(new ClickHandler(this, 9));
																						activitySettingBinding = this.binding;
																						if (activitySettingBinding != null) {
																							view = activitySettingBinding.dividerWaterMark;
																							k_2.e(view, "binding.dividerWaterMark");
																							activitySettingBinding = this.binding;
																							if (activitySettingBinding != null) {
																								View view2 = activitySettingBinding.layoutWatermark;
																								k_2.e(view2, "binding.layoutWatermark");
																								// The divider copies the visibility given to
																								// layoutWatermark above, so this must run after that
																								// step; a shown row (0) makes z true and, by the
																								// same precedence rule, gives the divider 0,
																								// otherwise 8.
																								if (view2.getVisibility() == 0) {
																									z = true;
																								}
																								view.setVisibility(z ^ 1 != 0 ? 8 : 0);
																								activitySettingBinding = this.binding;
																								if (activitySettingBinding != null) {
																									activitySettingBinding.layoutToS.setOnClickListener(new NavClickListener(this, 8));
																									activitySettingBinding = this.binding;
																									if (activitySettingBinding != null) {
																										activitySettingBinding.layoutFaq.setOnClickListener(new ViewClickListener(this, 12));
																										activitySettingBinding = this.binding;
																										if (activitySettingBinding != null) {
																											activitySettingBinding.layoutFeedback.setOnClickListener(new app.dialogs.ActionClickListener(this, 6));
																											activitySettingBinding = this.binding;
																											if (activitySettingBinding != null) {
																												TextView textView3 = activitySettingBinding.tvAppVersion;
																												StringBuilder stringBuilder = new StringBuilder();
																												// The version string is passed as the format
																												// argument of the setting_subtitle_version resource.
																												stringBuilder.append(getString(R.string.setting_subtitle_version, "4.5.0"));
																												stringBuilder.append("");
																												textView3.setText(stringBuilder.toString());
																												activitySettingBinding = this.binding;
																												if (activitySettingBinding != null) {
																													activitySettingBinding.ibBack.setOnClickListener(new ActionClickListener(this, 7));
																													// Reached only after every step above has succeeded,
																													// so the launch event name is passed once setup is
																													// complete.
																													jc.a_2.a().a.b(null, "SETTING_LAUNCH", new Bundle(), false);
																													return;
																												}
																												k_2.l(str);
																												throw null;
																											}
																											k_2.l(str);
																											throw null;
																										}
																										k_2.l(str);
																										throw null;
																									}
																									k_2.l(str);
																									throw null;
																								}
																								k_2.l(str);
																								throw null;
																							}
																							k_2.l(str);
																							throw null;
																						}
																						k_2.l(str);
																						throw null;
																					}
																					k_2.l(str);
																					throw null;
																				}
																				k_2.l(str);
																				throw null;
																			}
																			k_2.l(str);
																			throw null;
																		}
																		k_2.l(str);
																		throw null;
																	}
																	k_2.l(str);
																	throw null;
																}
																k_2.l(str);
																throw null;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached when any view lookup returned null; the message joins this prefix with the
		// resource name of the ID left in i, and neither binding nor content view has been set at
		// that point.
		resourceName = "Missing required view with ID: ";
		throw new NullPointerException(resourceName.concat(inflate.getResources().getResourceName(i)));
	}
}
