/*
 * Gives the theme editor typed access to its preview views and to the included toolbar's own
 * binding. mapBindings fills eleven slots: the include's binding at 1 and plain views at 2 to 10
 * by the id table. The private constructor casts each slot into its field. The toolbar is a child
 * binding, so invalidation, pending checks and execution all pass through to it after this
 * binding's own dirty flag is handled. The layout binds no variables of its own.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.HeaderBindingBase;
import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Binding for the theme editor: a preview of the alert screen and the toolbar include.
 */
public class FragmentEditThemeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 11 slots: the root at 0, toolbar at 1, viewBgBell at 2, imgTheme at 3, imgBgBell at 4,
    // imgBell at 5, tvName at 6, tvNumberPhone at 7, imgCallOff at 8, imgCallOn at 9, btnCall at
    // 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Declares the layout_toolbar include inside the root (slot 0) and puts its binding in slot 1,
    // which is why slot 1 is cast to a binding, not a view.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewBgBell, 2);
    sViewsWithIds.put(R.id.imgTheme, 3);
    sViewsWithIds.put(R.id.imgBgBell, 4);
    sViewsWithIds.put(R.id.imgBell, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.tvNumberPhone, 7);
    sViewsWithIds.put(R.id.imgCallOff, 8);
    sViewsWithIds.put(R.id.imgCallOn, 9);
    sViewsWithIds.put(R.id.btnCall, 10);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeaderBindingBase toolbar;

  @NonNull
  public final ConstraintLayout viewBgBell;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final ImageView imgBgBell;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberPhone;

  @NonNull
  public final ImageView imgCallOff;

  @NonNull
  public final ImageView imgCallOn;

  @NonNull
  public final TextView btnCall;

  public FragmentEditThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentEditThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.toolbar = (HeaderBindingBase) bindings[1];
    this.viewBgBell = (ConstraintLayout) bindings[2];
    this.imgTheme = (ImageView) bindings[3];
    this.imgBgBell = (ImageView) bindings[4];
    this.imgBell = (ImageView) bindings[5];
    this.tvName = (TextView) bindings[6];
    this.tvNumberPhone = (TextView) bindings[7];
    this.imgCallOff = (ImageView) bindings[8];
    this.imgCallOn = (ImageView) bindings[9];
    this.btnCall = (TextView) bindings[10];
    this.rootLayout.setTag(null);
    // Makes this binding the toolbar's container, so a rebind that the toolbar asks for is passed
    // up to this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Marks the include dirty too, so a full invalidation reaches the toolbar's views.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts here: with this flag at 0 but the toolbar dirty, the
    // result is still true.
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
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings as part of this pass; this binding has none of its own
    // to set.
    executeBindingsOn(toolbar);
  }
}
