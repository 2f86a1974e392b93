/*
 * Concrete binding for a ConstraintLayout root holding a rating bar and its texts. mapBindings
 * fills a six-slot array, and the private constructor casts slots 1 to 5 into the base fields and
 * slot 0 into rootLayout. It then attaches the binding to root and schedules a rebind. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class RateDialogBindingImpl extends RateDialogBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    // Slots follow the layout ids, not the base constructor order. tvTitleRate is slot 1 yet is
    // the last argument, while imgClose is slot 5 and comes first.
    sViewIds.put(R.id.tvTitleRate, 1);
    sViewIds.put(R.id.tvContentRate, 2);
    sViewIds.put(R.id.scaleRatingBar, 3);
    sViewIds.put(R.id.tvRateNow, 4);
    sViewIds.put(R.id.imgClose, 5);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public RateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: five mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Returns false for every field, because the local field count passed to super is 0 and nothing
   * is observed.
   */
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

  private RateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A view of the wrong class under any of these ids throws ClassCastException here, during
      // construction.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

}
