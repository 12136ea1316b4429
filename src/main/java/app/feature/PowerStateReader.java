/*
 * Looks up the power system service through the application context when constructed.
 */
package app.feature;

import android.content.Context;
import android.os.PowerManager;

public final class PowerStateReader {

	public PowerStateReader(Context context) {
		PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
	}
}
