// Stand-in for the androidx.databinding.DataBindingComponent that the data-binding compiler generates into the app
// (not available here). It is empty because no generated binding calls mBindingComponent.getXxx() (the app has no
// instance @BindingAdapter methods). Kept in stubs/ so the runtime stand-ins compile without the app sources.
package androidx.databinding;

public interface DataBindingComponent {
}
