/*
 * Keep-annotated group of use-case items with a title and an optional badge.
 */
package ixvelio.app.remove.screen.home.service.model

import androidx.annotation.Keep

@Keep
data class HomeServiceItem(val id: String,
                           val title: String,
                           val items: List<HomeServiceUseCaseItem>,
                           val badge: String = "")
