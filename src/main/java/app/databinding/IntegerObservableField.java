package app.databinding;

import androidx.databinding.ObservableField;

/**
 * The app's observable value (Strings, Booleans, Integers, Drawables despite the name): an androidx
 * ObservableField whose last value is also kept in {@link #value}, as its callers read it.
 */
public class IntegerObservableField extends ObservableField<Object> {
    public Object value;

    public IntegerObservableField() {
    }

    public IntegerObservableField(Object value) {
        super(value);
        this.value = value;
    }

    @Override
    public void set(Object value) {
        this.value = value;
        super.set(value);
    }

    public final void f(Object value) {
        set(value);
    }
}
