package androidx.databinding;

/**
 * The component interface a data-binding build generates for the app's binding adapters; the app declares none, so
 * it is empty.
 */
public interface DataBindingComponent {
}
