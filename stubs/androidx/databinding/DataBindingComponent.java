// Stand-in for the androidx data-binding runtime (androidx.databinding.DataBindingComponent),
// written from this app's callers; the real artifact is not served here.
package androidx.databinding;

/** Handed through to the bindings; the app declares no binding adapters, so it carries nothing. */
public interface DataBindingComponent {
}
