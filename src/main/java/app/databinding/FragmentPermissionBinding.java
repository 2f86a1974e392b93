/*
 * Maps the inflated permission layout onto typed fields and keeps the included toolbar binding in
 * step with this one. The public constructor walks the root view once through mapBindings, using
 * the include table and id map built in the static block, and the private constructor casts each
 * array slot to its field. No expressions or observed fields exist here, so the dirty flag only
 * records that a pass is due, and every pass simply forwards to the toolbar's binding.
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
 * Binding for the permission screen: one row per permission and the toolbar include.
 */
public class FragmentPermissionBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 13 slots: the root at 0, toolbar at 1, imgPermission at 2, clPermissionAudio at 3,
    // tvAllowAudio at 4, swAudio at 5, clPermissionDisplay at 6, tvAllowDisplay at 7, swDisplay at
    // 8, clPermissionNotification at 9, tvAllowNotification at 10, swNotification at 11, swCamera
    // at 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The view at slot 0 carries the layout_toolbar include; mapBindings inflates it into a
    // binding stored at slot 1, which becomes the toolbar field.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgPermission, 2);
    sViewsWithIds.put(R.id.clPermissionAudio, 3);
    sViewsWithIds.put(R.id.tvAllowAudio, 4);
    sViewsWithIds.put(R.id.swAudio, 5);
    sViewsWithIds.put(R.id.clPermissionDisplay, 6);
    sViewsWithIds.put(R.id.tvAllowDisplay, 7);
    sViewsWithIds.put(R.id.swDisplay, 8);
    sViewsWithIds.put(R.id.clPermissionNotification, 9);
    sViewsWithIds.put(R.id.tvAllowNotification, 10);
    sViewsWithIds.put(R.id.swNotification, 11);
    sViewsWithIds.put(R.id.swCamera, 12);
  }

  /**
   * All bits set marks the binding dirty until the constructor's invalidateAll replaces the value
   * with 1; executeBindings then resets it to 0.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeaderBindingBase toolbar;

  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final ConstraintLayout clPermissionAudio;

  @NonNull
  public final TextView tvAllowAudio;

  @NonNull
  public final ImageView swAudio;

  @NonNull
  public final ConstraintLayout clPermissionDisplay;

  @NonNull
  public final TextView tvAllowDisplay;

  @NonNull
  public final ImageView swDisplay;

  @NonNull
  public final ConstraintLayout clPermissionNotification;

  @NonNull
  public final TextView tvAllowNotification;

  @NonNull
  public final ImageView swNotification;

  @NonNull
  public final ImageView swCamera;

  public FragmentPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills an array of 13, indexed as listed in the static block,
    // so the private constructor can cast each slot by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.toolbar = (HeaderBindingBase) bindings[1];
    this.imgPermission = (ImageView) bindings[2];
    this.clPermissionAudio = (ConstraintLayout) bindings[3];
    this.tvAllowAudio = (TextView) bindings[4];
    this.swAudio = (ImageView) bindings[5];
    this.clPermissionDisplay = (ConstraintLayout) bindings[6];
    this.tvAllowDisplay = (TextView) bindings[7];
    this.swDisplay = (ImageView) bindings[8];
    this.clPermissionNotification = (ConstraintLayout) bindings[9];
    this.tvAllowNotification = (TextView) bindings[10];
    this.swNotification = (ImageView) bindings[11];
    this.swCamera = (ImageView) bindings[12];
    // Slot 0 has no id entry, so the root is found by its layout tag; that tag is cleared once it
    // has been mapped.
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // setRootTag lets the root view lead back to this binding; invalidateAll then schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // The toolbar keeps its own dirty state, so it is invalidated too; requestRebind then
    // schedules one pass for both.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a pass is due; otherwise the answer depends only on whether the
      // toolbar still has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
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
      // Clearing the flag before running the toolbar means an invalidation during the pass sets it
      // again and is not lost; the only work done is the toolbar's pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
