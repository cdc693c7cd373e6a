/*
 * Holds one value and tells every registered binding callback whenever set stores a different
 * object.
 */
package unnamed;

import androidx.databinding.Observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observable value for data binding: set() stores a new value and tells the callbacks (the
 * bindings that show it) that it changed.
 */
public class LiveValue<T> implements Observable {

    /**
     * Copy-on-write, so a callback may add or remove callbacks during the loop in set without
     * disturbing that loop.
     */
    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        // Compares references: setting the same object again, or null over null, notifies nobody,
        // while an equal but distinct string does notify.
        if (value != this.value) {
            this.value = value;
            for (OnPropertyChangedCallback callback : callbacks) {
                callback.onPropertyChanged(this, 0);
            }
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
