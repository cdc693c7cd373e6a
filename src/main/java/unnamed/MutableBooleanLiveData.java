/*
 * Holds one boolean for data binding and calls every registered callback when set() changes it.
 */
package unnamed;

import androidx.databinding.Observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observable boolean for data binding: set() stores a new value and tells the callbacks (the
 * bindings that use it) that it changed.
 */
public class MutableBooleanLiveData implements Observable {

    /**
     * Copy-on-write, so a callback may add or remove callbacks while set() iterates without a
     * ConcurrentModificationException.
     */
    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

    private boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        // Setting the value it already holds, such as false on a new instance, notifies no one.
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
