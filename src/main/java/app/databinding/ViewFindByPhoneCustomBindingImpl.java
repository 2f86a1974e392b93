/*
 * Builds the custom overlay binding. viewsWithIds gives eight ids a slot, mapBindings fills those
 * slots and the root, and the private constructor casts each slot into the superclass field at the
 * matching position. Only dirtyFlags changes later: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class ViewFindByPhoneCustomBindingImpl extends ViewFindByPhoneCustomBinding {

  /**
   * Null: this layout hosts no included layouts.
   */
  private static final IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids use slots 1 to
   * 8, and the count given to mapBindings is 9.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.imgBackground, 1);
    viewsWithIds.put(R.id.lottieAnimationView, 2);
    viewsWithIds.put(R.id.imgBgBell, 3);
    viewsWithIds.put(R.id.tvName, 4);
    viewsWithIds.put(R.id.tvNumberPhone, 5);
    viewsWithIds.put(R.id.imgCallOff, 6);
    viewsWithIds.put(R.id.imgCallOn, 7);
    viewsWithIds.put(R.id.lnAds, 8);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll call then sets it to 1, so a new
   * binding always reports pending work.
   */
  private long dirtyFlags = -1;


  public ViewFindByPhoneCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }
  private ViewFindByPhoneCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: slot 1 (imgBackground) becomes imgStart, 3 (imgBgBell) imgEnd, 6 (imgCallOff)
    // animationStart, 7 (imgCallOn) animationEnd, 2 (lottieAnimationView) animationCenter, 4
    // (tvName) titleText and 5 (tvNumberPhone) descriptionText. Each view must be of its cast
    // type, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tag that mapBindings read from this view, so code calling getTag later does not
    // see it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last step: leaves dirtyFlags at 1 and a pass scheduled.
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
    // The flags are read and written only under this lock, because invalidation and execution may
    // run on different threads.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Zero observed fields, so change reports are declined.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to apply; the pass only clears the flag, so hasPendingBindings then
   * returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
