package androidx.databinding;

/**
 * The data binding compiler would generate this interface with one getter per instance binding
 * adapter class. The app's binding adapters are all static (utils/BindingAdapter.kt), so it is
 * empty.
 */
public interface DataBindingComponent {
}
