package androidx.databinding;

/**
 * The component interface that the data-binding generator writes for an app; this app's layouts
 * use no binding adapters that need one, so it is empty.
 */
public interface DataBindingComponent {
}
