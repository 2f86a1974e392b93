// Stand-in for the androidx data-binding runtime (androidx.databinding.DataBindingUtil), written
// from this app's callers; the real artifact is not served here.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  /** The build's mapper (androidx.databinding.DataBinderMapperImpl), which reaches the app's. */
  private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

  private DataBindingUtil() {
  }

  /** Inflates layoutId and binds its root through the mapper. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent) {
      // Binds only the last child. When the inflate adds several children to parent, the library
      // binds them all together as an array.
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return (T) bind(null, view, layoutId);
  }

  /** Sets layoutId as the activity's content and binds it. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return (T) bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
  }

  /** The binding the mapper makes for root inflated from layoutId (the same one if already bound). */
  static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
    ViewDataBinding existing = ViewDataBinding.getBinding(root);
    if (existing != null) {
      return existing;
    }
    return MAPPER.getDataBinder(bindingComponent, root, layoutId);
  }
}
