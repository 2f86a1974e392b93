/*
 * Concrete binding for a ConstraintLayout root with an image and three texts. mapBindings fills a
 * five-slot array, and the private constructor casts slots 1 to 4 into the base fields and slot 0
 * into rootLayout. It then clears the root's tag, attaches the binding with setRootTag and calls
 * invalidateAll. Nothing is bound, so executeBindings only resets mDirtyFlags under the instance
 * lock.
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

public class UpdateDialogBindingImpl extends UpdateDialogBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    // Field names differ from the ids. R.id.tvLater is slot 4 and becomes laterText, and
    // R.id.tvUpdate is slot 3 and becomes updateText.
    sViewIds.put(R.id.imgUpdate, 1);
    sViewIds.put(R.id.tvWhatNew, 2);
    sViewIds.put(R.id.tvUpdate, 3);
    sViewIds.put(R.id.tvLater, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public UpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: four mapped ids plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewIds));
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

  private UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts run in base parameter order, so the slots are read as 1, 4, 3, 2.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

}
