/*
 * Binds the 300dp shimmer placeholder without a separate base class: it extends ViewDataBinding
 * and holds the root and both cards itself. The public constructor has mapBindings fill three
 * slots. The private one stores them, clears the root's tag and invalidates. After that,
 * mDirtyFlags alone tracks whether a pass is pending.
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

/**
 * Binding for the 300dp shimmer ad placeholder.
 */
public class ItemShimmerAds300dpBindingImpl extends ViewDataBinding {
  /**
   * Null, as no layouts are included here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 3 slots: the root at 0, cardView2 at 1, shimmerAdsButton at 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView2, 1);
    sViewsWithIds.put(R.id.shimmer_ads_button, 2);
  }

  /**
   * Nonzero means a pass is pending; invalidateAll sets it to 1 and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView shimmerAdsButton;

  public ItemShimmerAds300dpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemShimmerAds300dpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count is 0, so there are no observed fields and onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.cardView2 = (CardView) bindings[1];
    this.shimmerAdsButton = (CardView) bindings[2];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last step, after all three fields are set, so the pass it schedules runs on a fully built
    // binding.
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
