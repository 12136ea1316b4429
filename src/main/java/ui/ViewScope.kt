@file:JvmName("ViewScopes")

package ui

import android.view.View
import app.ui.util.ViewScopeKt
import kotlinx.coroutines.CoroutineScope

/** The view's own coroutine scope (app.ui.util.ViewScopeKt), as an extension for Kotlin callers. */
fun View.getViewScope(): CoroutineScope = ViewScopeKt.getViewScope(this)
