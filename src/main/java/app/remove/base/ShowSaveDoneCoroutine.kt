package app.remove.base

import ads.AdManager

/**
 * Hàm suspend hiển thị quảng cáo sau khi lưu xong.
 */
suspend fun showSaveDone() {
    AdManager.showAd(key = "INT_GoHome", isForce = false)
}
