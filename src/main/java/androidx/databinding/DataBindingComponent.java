package androidx.databinding;

/**
 * The bindings' component type, which the data binding compiler would otherwise generate. The app
 * binds no adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
