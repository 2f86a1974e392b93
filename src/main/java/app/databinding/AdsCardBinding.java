/*
 * Binds a layout with a ConstraintLayout root and two CardViews, which are found through viewIdMap
 * and passed to the parent constructor. No expressions are bound, so the dirty flag only records
 * whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class AdsCardBinding extends ShimmerCardsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Resource ids map to slots of the array that mapBindings fills. Slot 0 is the root, so the
    // two cards take slots 1 and 2.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.cardView2, 1);
    viewIdMap.put(R.id.shimmer_ads_button, 2);
  }

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true even before invalidateAll
   * runs.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout clRoot;

  public AdsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  private AdsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (CardView) bindings[2]
        );
    this.clRoot = (ConstraintLayout) bindings[0];
    // Clearing the root's tag drops the marker left in the inflated layout, and setRootTag then
    // links this binding to the root view.
    this.clRoot.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
