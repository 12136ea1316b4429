/*
 * Navigation action to the edit-background screen carrying one editFilePath string in a map.
 * getArguments copies it into a Bundle, and equality and hashing use that path and the fixed
 * action number.
 */
package app.removebg.editor;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.remove.R;

public final class ToEditBackgroundArgs implements NavDirections {
    /**
     * The constructor always stores the editFilePath key, even with a null value.
     */
    public final HashMap arguments;

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("editFilePath")) {
            bundle.putString("editFilePath", (String) this.arguments.get("editFilePath"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.to_edit_background;
    }

    public String getEditFilePath() {
        return (String) this.arguments.get("editFilePath");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToEditBackgroundArgs toEditBackgroundArgs = (ToEditBackgroundArgs) object;
        // An absent key and a key mapped to null are treated as different.
        if (this.arguments.containsKey("editFilePath") != toEditBackgroundArgs.arguments.containsKey("editFilePath")) {
            return false;
        }
        if (getEditFilePath() != null ? !getEditFilePath().equals(toEditBackgroundArgs.getEditFilePath()) : toEditBackgroundArgs.getEditFilePath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null path hashes as 0: (0+31)*31 + 2131362789 = 961 + 2131362789 = 2131363750.
        return (((getEditFilePath() != null ? getEditFilePath().hashCode() : 0) + 31) * 31) + 2131362789;
    }

    @Override
    public String toString() {
        return "ToEditBackground(actionId=2131362789){editFilePath=" + getEditFilePath() + "}";
    }

    /**
     * The path may be null; it is stored as given.
     */
    public ToEditBackgroundArgs(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("editFilePath", str);
    }
}
