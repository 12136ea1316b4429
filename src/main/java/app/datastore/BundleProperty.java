/*
 * Stores a Kotlin delegated property of a Fragment in that fragment's arguments Bundle, so the
 * value lives in the arguments rather than in a field. setValue writes each supported type with
 * the matching typed put, or removes the entry when given null. getValue reads the entry back
 * untyped and substitutes defaultValue when nothing is there. Both methods resolve the key the
 * same way, so a read finds what a write stored.
 */
package app.datastore;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import runtime.Checks;

// Property delegate kept in the owner's arguments bundle, under the given key
// or, when there is none, under the property's name.
public final class BundleProperty<T> implements ReadWriteProperty {
    /**
     * Returned by getValue whenever the arguments are missing or hold nothing for the key;
     * setValue never writes it into the bundle.
     */
    public final T defaultValue;
    /**
     * May be null, and then both accessors use property.getName(); a property named imageUri, for
     * example, is stored under "imageUri".
     */
    public final String key;

    public BundleProperty(String str, T t) {
        this.key = str;
        this.defaultValue = t;
    }

    @Override
    public final void setValue(Object obj, KProperty property, Object value) {
        Bundle bundle;
        // This cast means the delegate works only on Fragment properties; any other owner fails
        // here with a ClassCastException.
        Fragment thisRef = (Fragment) obj;
        Checks.checkNotNullParameter(thisRef, "thisRef");
        Checks.checkNotNullParameter(property, "property");
        // When the owner has no bundle yet, writes go to a fresh bundle that is first set as its
        // arguments.
        Bundle bundle2 = thisRef.getArguments();
        if (bundle2 != null) {
            bundle = bundle2;
        } else {
            bundle = new Bundle();
            thisRef.setArguments(bundle);
        }
        String key = this.key;
        if (key == null) {
            key = property.getName();
        }
        String str = "Type of property " + key + " is not supported";
        // Assigning null deletes the entry instead of storing a null, so a later getValue returns
        // defaultValue.
        if (value == null) {
            bundle.remove(key);
        } else {
            Checks.checkNotNullParameter(key, "key");
            // The order of checks matters because one value can match several branches: String is
            // tested before CharSequence, and Bundle before Parcelable and Serializable, so a
            // String goes through putString and a Bundle through putBundle.
            if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character) value).charValue());
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                // Reached only for a value that matches none of the branches, such as an object
                // that is neither Parcelable nor Serializable; the message names the resolved key.
                throw new IllegalStateException(str);
            }
        }

    }

    // falls back to the default value when the bundle holds nothing for the key
    @Override
    public final Object getValue(Object obj, KProperty property) {
        Fragment thisRef = (Fragment) obj;
        Checks.checkNotNullParameter(thisRef, "thisRef");
        Checks.checkNotNullParameter(property, "property");
        String key = this.key;
        if (key == null) {
            key = property.getName();
        }
        BaseBundle bundle = thisRef.getArguments();
        Object obj2 = null;
        // Bundle.get returns the stored object as it is, so this method does not check it against
        // the property's declared type.
        Object orDefault = bundle != null ? bundle.get(key) : null;
        if (orDefault != null) {
            obj2 = orDefault;
        }
        if (obj2 == null) {
            return this.defaultValue;
        }
        return obj2;

    }
}
