/*
 * A concrete binding for a dialog with two input fields, used directly without a subclass. The
 * public constructor maps the inflated tree into five slots, and the private one casts each slot
 * into its public field. After tagging the root it marks itself dirty. Rebinding only clears that
 * flag, because no expression or observable is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Binding for the edit dialog: a name and an email field.
 */
public class DialogEditNameBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 5 slots: the root at 0, nameInput at 1, emailInput at 2, btnCancel at 3, btnSave at 4.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameInput, 1);
    sViewsWithIds.put(R.id.emailInput, 2);
    sViewsWithIds.put(R.id.btnCancel, 3);
    sViewsWithIds.put(R.id.btnSave, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  public DialogEditNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is one more than the highest slot in sViewsWithIds, because slot 0 holds the
    // root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogEditNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast expects a fixed view type: a ConstraintLayout at the root, EditTexts for the two
    // inputs and TextViews for the two buttons. A view of another type throws ClassCastException
    // here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.nameInput = (EditText) bindings[1];
    this.emailInput = (EditText) bindings[2];
    this.btnCancel = (TextView) bindings[3];
    this.btnSave = (TextView) bindings[4];
    // The tag on the slot 0 view is cleared before setRootTag records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // requestRebind runs outside the lock, so the binding's monitor is not held while the rebind
    // is scheduled.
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
