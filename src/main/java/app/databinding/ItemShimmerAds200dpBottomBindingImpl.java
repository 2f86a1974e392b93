/*
 * Binds the bottom 200dp shimmer placeholder. Two id lookups fill slots 1 and 2, the root fills
 * slot 0, and the two cards go up to the superclass. Nothing is observed, so the only state is
 * dirtyFlags: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class ItemShimmerAds200dpBottomBindingImpl extends ItemShimmerAds200dpBottomBinding  {

  /**
   * Null because this layout hosts no includes.
   */
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cardView2, 1);
    viewsWithIds.put(R.id.shimmer_ads_button, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Any nonzero value means a pass is pending; 0 means the views are current.
   */
  private long dirtyFlags = -1;


  public ItemShimmerAds200dpBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, cardView2 and shimmer_ads_button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private ItemShimmerAds200dpBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; onFieldChange below ignores its arguments and returns false.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read, so later getTag calls on the root do not see it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 and a rebind scheduled, so the first pass runs even though it only
    // clears the flag.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to apply, so execution only clears the flag. Since onFieldChange
   * returns false, only invalidateAll schedules a rebind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
