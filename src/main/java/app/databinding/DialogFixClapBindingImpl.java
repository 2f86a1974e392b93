/*
 * Builds the eighteen-view binding from an inflated tree. The public constructor runs mapBindings
 * with viewIdMap into nineteen slots. The private constructor casts the slots into the base fields
 * in parameter order, keeps the root, registers on it and requests a first rebind. The dirty state
 * is one long under the instance lock, and since nothing is observed or bound, a rebind only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;
import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

public class DialogFixClapBindingImpl extends DialogFixClapBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // These slot numbers are the indices the private constructor reads, so changing one here means
    // changing its bindings[] index there as well.
    viewIdMap.put(R.id.clContent, 1);
    // The view with id textView7 fills slot 2, which the base exposes as tvTitle.
    viewIdMap.put(R.id.textView7, 2);
    viewIdMap.put(R.id.clPermissionBattery, 3);
    viewIdMap.put(R.id.clStateBattery, 4);
    viewIdMap.put(R.id.tvAllowBattery, 5);
    viewIdMap.put(R.id.swBattery, 6);
    viewIdMap.put(R.id.linearLayout, 7);
    viewIdMap.put(R.id.tvNoRestrictions, 8);
    viewIdMap.put(R.id.tvContentNoRestrictions, 9);
    viewIdMap.put(R.id.clPermissionAuto, 10);
    viewIdMap.put(R.id.clStateAuto, 11);
    viewIdMap.put(R.id.tvAllowAuto, 12);
    viewIdMap.put(R.id.swAuto, 13);
    viewIdMap.put(R.id.llAutoStart, 14);
    viewIdMap.put(R.id.tvAutoStart, 15);
    viewIdMap.put(R.id.tvContentAutoStart, 16);
    viewIdMap.put(R.id.btnSetting, 17);
    viewIdMap.put(R.id.imgIconFixClap, 18);
  }

  /**
   * At -1, hasPendingBindings is true from the moment this field is set until executeBindings
   * clears it. invalidateAll in the constructor then sets it to 1.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout clRoot;

  public DialogFixClapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 19 slots: the root at 0 plus the 18 id-mapped views at 1 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIdMap));
  }

  private DialogFixClapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class parameter order, not slot order, so the indices jump about.
    // Each one must be the slot mapped above for that field's id, for example btnSetting is slot
    // 17 and clContent is slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[17]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[18]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[13]
        , (ImageView) bindings[6]
        , (GradientTextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        );
    // The root is held only here; the base does not expose it.
    this.clRoot = (ConstraintLayout) bindings[0];
    // The tag on the slot 0 view is cleared before setRootTag, so the root ends up tagged with
    // this binding.
    this.clRoot.setTag(null);
    setRootTag(root);
    // This is the last step, after all fields and the root tag are set, so the scheduled rebind
    // finds the binding complete.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock that invalidateAll and executeBindings use when
      // writing them, so this sees their latest value.
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit marks everything dirty, since there are no includes or observed fields.
      dirtyFlags = 1;
    }
    // The rebind is requested after the lock is released, so scheduling never runs with this
    // monitor held.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // With a local field count of 0 no change notification can arrive.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so a pass only clears the flags.
      dirtyFlags = 0;
    }
  }
}
