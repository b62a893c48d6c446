package android.databinding;

/**
 * The app's binding component. The data binding compiler writes this interface per app; this app has no
 * binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
