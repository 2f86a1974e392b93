/*
 * Gives the watch-video dialog typed access to its root and its two text-view buttons, which
 * UnlockDialog wires to its callbacks. Construction maps the inflated views into three slots by
 * the id table below, then casts each slot to its field. It then attaches the binding to the root
 * and marks it dirty. No variables are bound, so a rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Binding for the watch-video dialog: watch a video or go VIP to unlock a theme.
 */
public class DialogWatchVideoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 3 slots: the root at 0, btnWatchVideo at 1, btnGoVip at 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The number is the slot in the array that mapBindings fills; the private constructor reads
    // slots 1 and 2 by the same numbers, so both places must change together.
    sViewsWithIds.put(R.id.btnWatchVideo, 1);
    sViewsWithIds.put(R.id.btnGoVip, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnWatchVideo;

  @NonNull
  public final TextView btnGoVip;

  public DialogWatchVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogWatchVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.btnWatchVideo = (TextView) bindings[1];
    this.btnGoVip = (TextView) bindings[2];
    // Clears the layout tag that inflation left on the root; setRootTag then attaches this binding
    // to it.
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
