/*
 * Holds the single navigation argument of the edit-background screen, a file path string, in a map
 * under the key "editFilePath". fromBundle fills the map from a Bundle, getEditFilePath reads it
 * back, and equals, hashCode and toString are all built on that one value.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EditBackgroundFragmentArgs implements NavArgs {
	public final HashMap arguments = new HashMap();

	/**
	 * Throws IllegalArgumentException when the key is absent or maps to null, so a returned
	 * instance always holds a non-null path; a key that is present with a null value gets the
	 * second, non-null message.
	 */
	public static EditBackgroundFragmentArgs fromBundle(Bundle bundle) {
		EditBackgroundFragmentArgs editBackgroundFragmentArgs = new EditBackgroundFragmentArgs();
		String str = "editFilePath";
		// Sets this class's loader on the bundle before any value is read from it.
		bundle.setClassLoader(EditBackgroundFragmentArgs.class.getClassLoader());
		if (bundle.containsKey(str)) {
			String string = bundle.getString(str);
			if (string != null) {
				editBackgroundFragmentArgs.arguments.put(str, string);
				return editBackgroundFragmentArgs;
			}
			throw new IllegalArgumentException("Argument \"editFilePath\" is marked as non-null but was passed a null value.");
		}
		throw new IllegalArgumentException("Required argument \"editFilePath\" is missing and does not have an android:defaultValue");
	}

	public final String getEditFilePath() {
		return (String) this.arguments.get("editFilePath");
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null) {
			if (EditBackgroundFragmentArgs.class == obj.getClass()) {
				EditBackgroundFragmentArgs editBackgroundFragmentArgs = (EditBackgroundFragmentArgs) obj;
				// An instance made with new has an empty map, so it equals another only if that
				// one also lacks the key; presence is compared first, then the value.
				if (this.arguments.containsKey("editFilePath") != editBackgroundFragmentArgs.arguments.containsKey("editFilePath")) {
					return false;
				}
				if (getEditFilePath() != null) {
					if (!getEditFilePath().equals(editBackgroundFragmentArgs.getEditFilePath())) {
						return false;
					}
					return true;
				} else if (editBackgroundFragmentArgs.getEditFilePath() == null) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int i = 0;
		if (getEditFilePath() != null) {
			i = getEditFilePath().hashCode();
		}
		// A missing path counts as 0, giving 31; for the path "a", whose hash is 97, the result is
		// 128.
		return 31 + i;
	}

	@Override
	public final String toString() {
		return "EditBackgroundFragmentArgs{editFilePath=" + getEditFilePath() + "}";
	}
}
