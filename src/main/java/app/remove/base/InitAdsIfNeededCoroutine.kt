package app.remove.base

import ads.AdManager

/**
 * Khởi tạo quảng cáo nếu chưa được khởi tạo.
 */
suspend fun BaseActivity.initAdsIfNeeded() {
    // Early return keeps repeated calls from re-initializing or reloading ads.
    if (AdManager.isInitialized) return
    AdManager.initAds(this)
    AdManager.loadAds()
}
