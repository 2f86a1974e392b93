/*
 * A concrete binding for a dialog with an image and two buttons, resolved once from the inflated
 * tree into four public fields. The public constructor maps three ids into slots 1 to 3. The
 * private constructor casts the slots, tags the root and flags a rebind. Rebinding only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Binding for the exit-app dialog.
 */
public class DialogExitAppBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 4 slots: the root at 0, imgExitApp at 1, btnCancel at 2, btnExit at 3.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgExitApp, 1);
    sViewsWithIds.put(R.id.btnCancel, 2);
    sViewsWithIds.put(R.id.btnExit, 3);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgExitApp;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  public DialogExitAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // To add a view, put its id at the next slot in sViewsWithIds and raise this size to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogExitAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.imgExitApp = (ImageView) bindings[1];
    this.btnCancel = (TextView) bindings[2];
    this.btnExit = (TextView) bindings[3];
    // The root is tagged with this binding only after the tag on the slot 0 view is cleared.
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
    // No observable is registered, so field changes are never handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
