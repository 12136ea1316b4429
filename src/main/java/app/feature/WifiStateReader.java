/*
 * Looks up the Wi-Fi system service through the application context when constructed.
 */
package app.feature;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiStateReader {

	public WifiStateReader(Context context) {
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
	}
}
