/*
 * Binds the vibrate screen layout. It resolves plain views and three included sub-layouts into one
 * index array, wires the included bindings as children, and keeps a four-bit dirty mask. Each
 * child's change notification sets that child's own bit, invalidateAll sets 0x8 and cascades to
 * every child, and executeBindings clears the mask and then runs each child. hasPendingBindings is
 * true if this binding or any child still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class VibrateBindingImpl extends VibrateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The include table has 11 slots, one per index in the bindings array. Slot 0 (the root)
        // holds the toolbar include at index 2, and slot 1 (llRoot) holds the two shimmer includes
        // at indices 3 and 4, so those indices receive child bindings instead of views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[] {"layout_toolbar_new"}, new int[] {2}, new int[] {R.layout.layout_toolbar_new});
        INCLUDES.setIncludes(1, new String[] {"item_shimmer_ads_150dp", "item_shimmer_ads_200dp"}, new int[] {3, 4}, new int[] {R.layout.item_shimmer_ads_150dp, R.layout.item_shimmer_ads_200dp});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Plain views take indices 5–10, after the root, llRoot and the three includes.
        VIEWS_WITH_IDS.put(R.id.imgBannerVibrate, 5);
        VIEWS_WITH_IDS.put(R.id.swVibrate, 6);
        VIEWS_WITH_IDS.put(R.id.llNative, 7);
        VIEWS_WITH_IDS.put(R.id.shimmerExitDialog, 8);
        VIEWS_WITH_IDS.put(R.id.lnAds, 9);
        VIEWS_WITH_IDS.put(R.id.rvVibrate, 10);
    }
    // views
    @NonNull
    private final LinearLayout llRoot;

    public VibrateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private VibrateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observed slot for each included binding, matching local field ids 0–2
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (ShimmerAds150dpBinding) bindings[3]
            , (CardShimmerAdsBaseBinding) bindings[4]
            , (ShimmerFrameLayout) bindings[8]
            , (Switch) bindings[6]
            , (LayoutToolbarNewBinding) bindings[2]
            );
        this.llRoot = (LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.rootLayout.setTag(null);
        // Registering each child ties its rebind requests to this binding, and executeBindings
        // then runs each child through executeBindingsOn.
        setContainedBinding(itemShimmerAds150dp);
        setContainedBinding(itemShimmerAds200dp);
        setContainedBinding(toolbarNew);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this binding's own flag and is set alone here. Apart from the initial -1,
                // bits 0x1–0x4 are set only by the onChange methods.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so a full rebind also refreshes the nested layouts.
        toolbarNew.invalidateAll();
        itemShimmerAds150dp.invalidateAll();
        itemShimmerAds200dp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the own mask, so a child with pending work makes this return
        // true even when the mask is 0.
        if (toolbarNew.hasPendingBindings()) {
            return true;
        }
        if (itemShimmerAds150dp.hasPendingBindings()) {
            return true;
        }
        if (itemShimmerAds200dp.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration slots: 0 is the 200dp shimmer, 1 the 150dp shimmer and 2 the
        // toolbar, and any other id is ignored. For example, a whole-binding change on the toolbar
        // arrives as localFieldId 2 with fieldId 0 and sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShimmerAds200dp((CardShimmerAdsBaseBinding) object, fieldId);
            case 1 :
                return onChangeItemShimmerAds150dp((ShimmerAds150dpBinding) object, fieldId);
            case 2 :
                return onChangeToolbarNew((LayoutToolbarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShimmerAds200dp(CardShimmerAdsBaseBinding ItemShimmerAds200dp, int fieldId) {
        // 0 is BR._all: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShimmerAds150dp(ShimmerAds150dpBinding ItemShimmerAds150dp, int fieldId) {
        // Any other field id is not tracked. It returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarNew(LayoutToolbarNewBinding ToolbarNew, int fieldId) {
        // Same pattern for the toolbar, which uses bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the children run. A notification that
            // arrives while they execute therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Children run in toolbar, 150dp, 200dp order, after this binding's own step, which
        // assigns no values.
        executeBindingsOn(toolbarNew);
        executeBindingsOn(itemShimmerAds150dp);
        executeBindingsOn(itemShimmerAds200dp);
    }
    /* flag mapping
        flag 0 (0x1L): itemShimmerAds200dp
        flag 1 (0x2L): itemShimmerAds150dp
        flag 2 (0x4L): toolbarNew
        flag 3 (0x8L): null
    flag mapping end*/
}
