/*
 * Binds the dialog layout in two steps. mapBindings walks the root once and fills a five-slot
 * array. The private constructor then casts the slots into the base fields, registers this binding
 * on the root and marks itself dirty. One dirty flag, guarded by the instance lock, is the only
 * rebind state, and executeBindings only clears it because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class DialogBecomeVipBindingImpl extends DialogBecomeVipBinding  {

  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.llTop, 1);
    viewsWithIds.put(R.id.tv_rate_title, 2);
    viewsWithIds.put(R.id.btnDone, 3);
    viewsWithIds.put(R.id.imgPremium, 4);
  }

  /**
   * The flag starts at -1, so a rebind counts as pending even before invalidateAll first sets it
   * to 1.
   */
  private long dirtyFlags = -1;


  public DialogBecomeVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root in slot 0 and the four mapped ids in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private DialogBecomeVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are positional. The root (slot 0) fills topLayout and the llTop view (slot 1) fills
    // buttonLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView) bindings[2]
        );
    // topLayout is the root view here. This clears the tag mapBindings read before setRootTag
    // registers the binding on the root.
    this.topLayout.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after the root is tagged, and requests the first rebind.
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
    // localFieldCount is 0, so no field is observed and no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
