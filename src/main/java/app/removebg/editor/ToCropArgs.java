/*
 * Navigation action to the crop screen carrying a bitmap path and a mask path, kept as strings in
 * a map. getArguments copies any present key into a Bundle for the navigation component. equals,
 * hashCode and toString are built from the same two paths.
 */
package app.removebg.editor;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.remove.R;

public final class ToCropArgs implements NavDirections {
    /**
     * The constructor puts both keys, even when their values are null.
     */
    public final HashMap arguments;

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("bitmapPath")) {
            // A null path is still written, so the key is present in the Bundle with a null value.
            bundle.putString("bitmapPath", (String) this.arguments.get("bitmapPath"));
        }
        if (this.arguments.containsKey("maskPath")) {
            bundle.putString("maskPath", (String) this.arguments.get("maskPath"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.to_crop;
    }

    public String getBitmapPath() {
        return (String) this.arguments.get("bitmapPath");
    }

    public String getMaskPath() {
        return (String) this.arguments.get("maskPath");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToCropArgs toCropArgs = (ToCropArgs) object;
        // Key presence is compared before the values, so an absent key and a key mapped to null
        // count as different.
        if (this.arguments.containsKey("bitmapPath") != toCropArgs.arguments.containsKey("bitmapPath")) {
            return false;
        }
        if (getBitmapPath() != null ? !getBitmapPath().equals(toCropArgs.getBitmapPath()) : toCropArgs.getBitmapPath() != null) {
            return false;
        }
        if (this.arguments.containsKey("maskPath") != toCropArgs.arguments.containsKey("maskPath")) {
            return false;
        }
        if (getMaskPath() != null ? !getMaskPath().equals(toCropArgs.getMaskPath()) : toCropArgs.getMaskPath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null paths hash as 0. With both null: ((0+31)*31+0)*31+2131362788 = 29791+2131362788 =
        // 2131392579, still within int range.
        return ((((getBitmapPath() != null ? getBitmapPath().hashCode() : 0) + 31) * 31) + (getMaskPath() != null ? getMaskPath().hashCode() : 0)) * 31 + 2131362788;
    }

    @Override
    public String toString() {
        return "ToCrop(actionId=2131362788){" + "bitmapPath=" + getBitmapPath() + ", maskPath=" + getMaskPath() + "}";
    }

    /**
     * Either path may be null; no check is made.
     */
    public ToCropArgs(String str, String str2) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("bitmapPath", str);
        hashMap.put("maskPath", str2);
    }
}
