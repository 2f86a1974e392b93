/*
 * Binds the splash layout, which has no variables, to one typed field. The public constructor has
 * mapBindings walk the inflated tree into a one-slot array. The private constructor casts slot 0
 * to the root layout, attaches the binding to the root and calls invalidateAll. The dirty flag is
 * the only state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. Each access to the flag holds the binding's
 * lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Binding for the splash screen: the root view only.
 */
public class ActivitySplashBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 1 slots: the root at 0.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Starts with every bit set, so the binding counts as pending from construction on.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
