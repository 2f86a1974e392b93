/*
 * Concrete header binding. mapBindings collects the root and seven id-mapped views into an
 * eight-slot array, and the private constructor hands them to HeaderBindingBase in its parameter
 * order. No variables are bound, so executeBindings only clears mDirtyFlags, and onFieldChange
 * always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class HeaderBindingImpl extends HeaderBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    // Each id gets the slot that the private constructor reads. For example, R.id.tvName is slot
    // 3, which becomes nameText.
    sViewIds.put(R.id.llBack, 1);
    sViewIds.put(R.id.imgBack, 2);
    sViewIds.put(R.id.tvName, 3);
    sViewIds.put(R.id.llDone, 4);
    sViewIds.put(R.id.imgDone, 5);
    sViewIds.put(R.id.llDoneNew, 6);
    sViewIds.put(R.id.tvReset, 7);
  }

  private long mDirtyFlags = -1L;

  public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewIds));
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

  private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's parameter order, not slot order, so llBack takes
      // slot 1 while imgBack takes slot 2.
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // rootLayout is the inherited field that super sets from slot 0, so no local root field is
        // declared here.
        this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

}
