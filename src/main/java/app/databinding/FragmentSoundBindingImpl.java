/*
 * Builds the sound screen binding from an inflated root and keeps its three included layouts in
 * step with it. mapBindings fills a 16-slot array from the static include table and id map, and
 * the private constructor casts the slots into the base fields, keeps slot 1 itself and registers
 * each include as a contained binding. Changes reported by the includes arrive through
 * onFieldChange and set one dirty bit each, while invalidateAll sets a separate full-rebind bit;
 * executeBindings clears the bits and runs every include's pending bindings without reading which
 * bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.slider.Slider;

/**
 * All view fields live in FragmentSoundBinding; only the slot-1 container is held here.
 */
public class FragmentSoundBindingImpl extends FragmentSoundBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // There are 16 slots. Slots 0 and 1 are the outer views, 2 to 4 are the included layouts and 5
    // to 15 are the id-mapped views. The count must cover the highest index used below.
    includes = new ViewDataBinding.IncludedLayouts(16);
    // The view in slot 0 holds the toolbar include at slot 2. The view in slot 1 holds both
    // shimmer includes at slots 3 and 4.
    includes.setIncludes(0, new String[] {"layout_toolbar_new"}, new int[] {2}, new int[] {R.layout.layout_toolbar_new});
    // Names and layout ids pair by position, so the 150dp item goes to slot 3 and the 200dp item
    // to slot 4, matching the constructor's casts.
    includes.setIncludes(1, new String[] {"item_shimmer_ads_150dp", "item_shimmer_ads_200dp"}, new int[] {3, 4}, new int[] {R.layout.item_shimmer_ads_150dp, R.layout.item_shimmer_ads_200dp});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.imgBannerSound, 5);
    // The view with id swSound fills slot 6, which the constructor passes up as switchSetting.
    viewIdMap.put(R.id.swSound, 6);
    viewIdMap.put(R.id.clAdjustSound, 7);
    viewIdMap.put(R.id.tvVolume, 8);
    viewIdMap.put(R.id.sbVolume, 9);
    viewIdMap.put(R.id.tvSoundLength, 10);
    viewIdMap.put(R.id.sbSoundLength, 11);
    viewIdMap.put(R.id.rvSound, 12);
    viewIdMap.put(R.id.llNative, 13);
    viewIdMap.put(R.id.shimmerExitDialog, 14);
    viewIdMap.put(R.id.lnAds, 15);
  }

  /**
   * All bits are set, so the binding reads as dirty until the constructor's invalidateAll replaces
   * the value.
   */
  private long dirtyFlags = -1;

  /**
   * The view at slot 1, which contains both shimmer includes; it has no matching base field.
   */
  @NonNull
  private final LinearLayout llContent;

  public FragmentSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once, placing the id-mapped views, the include bindings and the two
    // outer views into 16 slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
  }

  private FragmentSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that slot in the layout, or construction throws
    // ClassCastException. The 3 is the number of observed includes, matching localFieldId 0 to 2
    // below.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[13]
        , (LinearLayout) bindings[15]
        , (RecyclerView) bindings[12]
        , (Slider) bindings[11]
        , (Slider) bindings[9]
        , (ItemShimmerAds150dpBinding) bindings[3]
        , (ItemShimmerAds200dpBinding) bindings[4]
        , (ShimmerFrameLayout) bindings[14]
        , (Switch) bindings[6]
        , (LayoutToolbarNewBinding) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        );
    // secondLayout received slot 0, the outer view; its mapping tag is cleared like slot 1's
    // below.
    this.secondLayout.setTag(null);
    // Slot 1 is not passed to the base, so this class keeps its own reference.
    this.llContent = (LinearLayout) bindings[1];
    this.llContent.setTag(null);
    // Each include is registered as a child of this binding; the order of their passes is set
    // separately by executeBindings.
    setContainedBinding(includedToolbarBinding);
    setContainedBinding(includedItemBinding);
    setContainedBinding(includedCardBinding);
    // setRootTag ties root to this binding. invalidateAll then forces a full first pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stops at the first source of pending work: own flags, then the 200dp, toolbar and 150dp
   * includes in that order.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // The includes are asked only after the lock is released, so this lock is never held while a
    // child takes its own.
    if(includedCardBinding.hasPendingBindings()){
      return true;
    }
    if(includedToolbarBinding.hasPendingBindings()){
      return true;
    }
    if(includedItemBinding.hasPendingBindings()){
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 marks a full rebind and replaces any include bits, because each include is
      // invalidated directly below.
      dirtyFlags = 8;
    }
    includedCardBinding.invalidateAll();
    includedToolbarBinding.invalidateAll();
    includedItemBinding.invalidateAll();
    // One pass is requested for the parent; the includes' own passes run from inside
    // executeBindings.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // localFieldId 0 is the 200dp shimmer, 1 is the 150dp shimmer and 2 is the toolbar, setting
    // bits 0x1, 0x2 and 0x4. Any other id returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeShimmerAds200((ItemShimmerAds200dpBinding) object, fieldId);
      case 1 :
        return onChangeShimmerAds150((ItemShimmerAds150dpBinding) object, fieldId);
      case 2 :
        return onChangeToolbarNew((LayoutToolbarNewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShimmerAds150(ItemShimmerAds150dpBinding ShimmerAds150, int fieldId) {
    // Only field id 0, the data binding id for all properties, marks the include dirty.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as the 150dp handler, with bit 0x1; returning true tells the base class to request a
   * rebind.
   */
  private boolean onChangeShimmerAds200(ItemShimmerAds200dpBinding ShimmerAds200, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bits add up when several includes report before a pass: the toolbar and then the 200dp item
   * give 0x4 | 0x1 = 0x5.
   */
  private boolean onChangeToolbarNew(LayoutToolbarNewBinding ToolbarNew, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the includes run. A change reported during this pass sets its bit
      // again and is handled on the next pass.
      dirtyFlags = 0;
    }
    // The bits are not read: any nonzero state leads to the same work, running the 200dp, toolbar
    // and 150dp includes in that order.
    executeBindingsOn(includedCardBinding);
    executeBindingsOn(includedToolbarBinding);
    executeBindingsOn(includedItemBinding);
  }
}
