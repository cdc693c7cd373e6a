// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here). The
// real interface is generated with one getter per instance BindingAdapter; this app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
