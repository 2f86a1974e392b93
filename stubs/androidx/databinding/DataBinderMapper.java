// Stand-in for the androidx data-binding runtime (androidx.databinding.DataBinderMapper), written
// from this app's callers; the real artifact is not served here. The member names are the ones
// the app's mapper overrides, as the data-binding runtime names them.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library class, this one declares no getLayoutId or convertBrIdToString, so subclasses
 * implement only getDataBinder.
 */
public abstract class DataBinderMapper {
  /** Other mappers this one depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }

  /** The binding for a root view inflated from layoutId, or null when layoutId is not this mapper's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

  /** The same for a layout with several root views. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);
}
