// Stand-in for the Android data binding runtime (androidx.databinding), which no served package provides: the component type the bindings take.
package androidx.databinding;

public interface DataBindingComponent {
}
