/*
 * Binds a layout with a LinearLayout root and one LottieAnimationView, which is found through
 * viewIdMap and passed to LoadingAdBaseBinding. No expressions are bound, so executeBindings only
 * clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class LoadingAdBinding extends LoadingAdBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.img_loading_ad, 1);
  }

  /**
   * All bits are set at the start, so the binding counts as pending until the first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final LinearLayout llRoot;

  public LoadingAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has two slots: 0 for the root and 1 for the view in viewIdMap. A cast below throws
    // if the layout holds different view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
  }

  private LoadingAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        );
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // The local field count is zero, so nothing is observed and no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
