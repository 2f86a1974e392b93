/*
 * Wires the screen's views and three included layouts into one binding that owns its children. The
 * public constructor maps the tree, including the toolbar include and the two shimmer includes,
 * into eleven slots. The private constructor casts the slots into the base fields, keeps
 * flashContainer, makes each child a contained binding, tags the root and invalidates itself and
 * the children. Change notifications from the children arrive through onFieldChange and each sets
 * one bit. executeBindings clears the bits and then runs the children's bindings in a fixed order.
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

/**
 * Binding for the flash screen with three nested bindings whose invalidation, pending state and
 * execution follow this one's.
 */
public class FragmentFlashBindingImpl extends FragmentFlashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Array size 11: slot 0 is the root, slot 1 flashContainer, slot 2 the toolbar include,
        // slots 3 and 4 the shimmer includes, and slots 5 to 10 come from viewIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The three arrays line up by position: item_shimmer_ads_150dp goes to slot 3 with its
        // layout resource, and item_shimmer_ads_200dp goes to slot 4.
        includedLayouts.setIncludes(1
            , new String[] {"item_shimmer_ads_150dp", "item_shimmer_ads_200dp"}    , new int[] {3, 4}    , new int[] {R.layout.item_shimmer_ads_150dp, R.layout.item_shimmer_ads_200dp});
        // The toolbar include sits under the root in slot 0, while the shimmer includes sit under
        // flashContainer in slot 1.
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar_new"}    , new int[] {2}    , new int[] {R.layout.layout_toolbar_new});
        viewIds = new SparseIntArray();
        // The plain views take the slots after the includes, 5 to 10, so no plain view shares a
        // slot with an include.
        viewIds.put(R.id.imgBannerFlash, 5);
        viewIds.put(R.id.swFlash, 6);
        viewIds.put(R.id.llNative, 7);
        viewIds.put(R.id.shimmerExitDialog, 8);
        viewIds.put(R.id.lnAds, 9);
        viewIds.put(R.id.rvFlash, 10);
    }
    /**
     * Slot 1 has no field in the base class, so it is kept here.
     */
    @NonNull
    private final LinearLayout flashContainer;

    public FragmentFlashBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 is one more than the highest slot, which is 10 for rvFlash.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }
    private FragmentFlashBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount 3 gives field ids 0 to 2, the three cases in onFieldChange.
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
        // rootLayout is slot 0. Its tag is cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        this.flashContainer = (LinearLayout) bindings[1];
        this.flashContainer.setTag(null);
        // After this call, each child passes its rebind requests up to this binding, which is why
        // invalidateAll and executeBindings here also reach the children.
        setContainedBinding(shimmerAds150Item);
        setContainedBinding(cardShimmerAds);
        setContainedBinding(toolbar);
        setRootTag(root);
        // This runs last, once all three children exist and are contained, because invalidateAll
        // calls into each of them.
        invalidateAll();
    }
    // 0x1: 200dp shimmer changed, 0x2: 150dp shimmer changed, 0x4: toolbar changed, 0x8: everything invalidated
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The own flag is set first, and requestRebind runs only after all three children are
            // invalidated.
            dirtyFlags = 0x8L;
        }
        // The children are invalidated outside this binding's lock, in the order toolbar, then the
        // 150dp shimmer, then the 200dp shimmer.
        toolbar.invalidateAll();
        shimmerAds150Item.invalidateAll();
        cardShimmerAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after the lock is released, so this monitor is not held while a
        // child takes its own. The first child with pending work ends the check.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (shimmerAds150Item.hasPendingBindings()) {
            return true;
        }
        if (cardShimmerAds.hasPendingBindings()) {
            return true;
        }
        // The result is false only when this binding and all three children have nothing pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Each id selects one nested binding, and any id outside 0 to 2 is ignored.
        switch (localFieldId) {
            // The pairing of localFieldId to child must match the bits set by the handlers: 0 is
            // the 200dp shimmer (0x1), 1 is the 150dp shimmer (0x2) and 2 is the toolbar (0x4).
            case 0 :
                return onChangeCardShimmerAds((CardShimmerAdsBaseBinding) variable, fieldId);
            case 1 :
                return onChangeShimmerAds150((ShimmerAds150dpBinding) variable, fieldId);
            case 2 :
                return onChangeToolbar((LayoutToolbarNewBinding) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their pass
            // sets a new bit rather than being lost.
            dirtyFlags = 0;
        }
        // Each child's bindings run in the order toolbar, 150dp shimmer, 200dp shimmer.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(shimmerAds150Item);
        ViewDataBinding.executeBindingsOn(cardShimmerAds);
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeCardShimmerAds(CardShimmerAdsBaseBinding CardShimmerAds, int fieldId) {
        // Any other fieldId returns false and leaves the flags alone. For 0 the bit is ORed in, so
        // bits set earlier are kept.
        if (fieldId == 0) {
            synchronized(this) {
                // For example, the flags are 0x8 after construction. A change in the 200dp shimmer
                // makes them 0x9, and they stay 0x9 until executeBindings sets them to 0.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerAds150(ShimmerAds150dpBinding ShimmerAds150, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 marks the 150dp shimmer, and the OR keeps any other pending bits.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarNewBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 marks the toolbar, ORed in the same way.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
