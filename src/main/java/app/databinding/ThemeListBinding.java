/*
 * Binds the theme list layout. mapBindings fills twelve slots: the include table places a toolbar
 * binding inside the root and two shimmer bindings inside llContent, and viewIdMap places seven
 * plain views. The three nested bindings are observed as local fields, each with its own dirty
 * bit, and invalidateAll, hasPendingBindings and executeBindings all pass through to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ThemeListBinding extends ThemeListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = new ViewDataBinding.IncludedLayouts(12);
    // The root in slot 0 contains layout_toolbar, whose binding lands in slot 2. llContent in slot
    // 1 contains the two shimmer layouts, in slots 3 and 4. The table size of 12 matches the slot
    // count given to mapBindings.
    includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
    includes.setIncludes(1, new String[] {"item_shimmer_ads_150dp", "item_shimmer_ads_200dp"}, new int[] {3, 4}, new int[] {R.layout.item_shimmer_ads_150dp, R.layout.item_shimmer_ads_200dp});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.imgIconDefault, 5);
    viewIdMap.put(R.id.rvThemeDefault, 6);
    viewIdMap.put(R.id.imgIconImcoming, 7);
    viewIdMap.put(R.id.rvThemeImcoming, 8);
    viewIdMap.put(R.id.llNative, 9);
    viewIdMap.put(R.id.shimmerAds, 10);
    viewIdMap.put(R.id.lnAds, 11);
  }

  /**
   * Bits 0x1, 0x2 and 0x4 mark the 200dp shimmer, the 150dp shimmer and the toolbar, and 0x8 marks
   * a full invalidate. The start value of -1 sets all of them.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout clRoot;

  @NonNull
  private final LinearLayout llContent;

  public ThemeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  private ThemeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[9]
        , (LinearLayout) bindings[11]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[8]
        , (ItemShimmerAds150dpBinding) bindings[3]
        , (ItemShimmerAds200dpBinding) bindings[4]
        , (ShimmerFrameLayout) bindings[10]
        , (LayoutToolbarBinding) bindings[2]
        );
    this.clRoot = (ConstraintLayout) bindings[0];
    this.clRoot.setTag(null);
    this.llContent = (LinearLayout) bindings[1];
    this.llContent.setTag(null);
    setContainedBinding(includeShimmerAds150);
    setContainedBinding(includeShimmerAds200);
    setContainedBinding(includeToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked under the lock first. The nested bindings are then asked one by one
    // outside it, and any pending one makes this binding pending.
    if(includeToolbar.hasPendingBindings()){
      return true;
    }
    if(includeShimmerAds150.hasPendingBindings()){
      return true;
    }
    if(includeShimmerAds200.hasPendingBindings()){
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x8 is set, which replaces any child bits, because the calls below invalidate each
      // nested binding directly.
      dirtyFlags = 8;
    }
    includeToolbar.invalidateAll();
    includeShimmerAds150.invalidateAll();
    includeShimmerAds200.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Local field ids are fixed here: 0 is the 200dp shimmer, 1 the 150dp shimmer and 2 the
    // toolbar. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeShimmerAds200((ItemShimmerAds200dpBinding) object, fieldId);
      case 1 :
        return onChangeShimmerAds150((ItemShimmerAds150dpBinding) object, fieldId);
      case 2 :
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShimmerAds150(ItemShimmerAds150dpBinding ShimmerAds150, int fieldId) {
    // Only field id 0 counts as a change. It sets bit 0x2, so flags of 0 become 2, and returning
    // true lets the base class schedule a rebind. Other ids leave the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShimmerAds200(ItemShimmerAds200dpBinding ShimmerAds200, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the nested bindings run, so a change reported while they execute
      // sets a bit again and stays pending.
      dirtyFlags = 0;
    }
    executeBindingsOn(includeToolbar);
    executeBindingsOn(includeShimmerAds150);
    executeBindingsOn(includeShimmerAds200);
  }
}
