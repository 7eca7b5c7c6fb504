// Stand-in for the interface that the data-binding compiler generates for each app (it lists the
// binding-adapter instances; this app's bindings use none).
package androidx.databinding;

public interface DataBindingComponent {
}
