package app.remove.base

import ads.AdManager

/**
 * Hàm suspend hiển thị quảng cáo sau khi lưu xong.
 */
suspend fun showSaveDone() {
    AdManager.showInterstitialAd(key = "INT_GoHome", requireLoad = false)
}
