package androidx.databinding;

/**
 * The component that the data-binding compiler writes for an app. The app declares no binding
 * adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
