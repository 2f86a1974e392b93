/*
 * Fills the toolbar's view fields, which are declared on the parent class it extends, from the
 * inflated layout. mapBindings collects five slots; the constructor hands four of them to the
 * parent and keeps the root here. It then attaches the binding to the root and marks it dirty. No
 * variables are bound, so rebinding only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Binding for the toolbar with a back button, a title and a done button.
 */
public class LayoutToolbarNewBinding extends app.databinding.LayoutToolbarNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 5 slots: the root at 0, llBack at 1, imgBack at 2, tvTitle at 3, llDone at 4.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llBack, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.llDone, 4);
  }

  private long mDirtyFlags = -1L;

  /**
   * Private, unlike the other bindings' roots; outside code reaches the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  public LayoutToolbarNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutToolbarNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes its views in its own order, not slot order: slot 2 (imgBack), then 1
    // (llBack), 4 (llDone) and 3 (tvTitle), so changing the id table means updating these casts
    // too.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        );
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
