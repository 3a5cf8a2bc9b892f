/*
 * Saved view state that carries, alongside the parent's state, a map of Bundles under string keys.
 * writeToParcel appends the map after the parent state as a count, a key array and a typed Bundle
 * array. The parcel constructor reads them back in the same order and pairs keys and values by
 * index.
 */
package app.ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * 可扩展的状态类
 */
public class ExtendableSavedState extends AbsSavedState {
    /**
     * Public and mutable: callers put Bundles under string keys before saving and read them back
     * after restore.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(@NonNull Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(@NonNull Parcel source, ClassLoader loader) {
        super(source, loader);
        // Reads must follow writeToParcel's order exactly: parent state, count, keys, then
        // Bundles, paired by index.
        int N = source.readInt();
        String[] keys = new String[N];
        source.readStringArray(keys);
        Bundle[] values = new Bundle[N];
        source.readTypedArray(values, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(N);
        for (int i = 0; i < N; i++) {
            states.put(keys[i], values[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int N = states.size();
        dest.writeInt(N);
        String[] keys = new String[N];
        Bundle[] values = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    /**
     * A ClassLoaderCreator, so a restoring caller's class loader reaches the parent state; the
     * plain overload passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR
            = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
