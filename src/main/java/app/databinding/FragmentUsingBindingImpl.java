/*
 * Binds a fragment layout whose root holds a toolbar include, a LinearLayout with two shimmer ad
 * includes, and fifteen views found by id. The static tables give each view and include a slot.
 * The public constructor has mapBindings fill those slots, and the private one casts them and
 * registers the three nested bindings. The layout has no expressions of its own, so its only state
 * is mDirtyFlags, which records which include reported a change. invalidateAll, onFieldChange and
 * executeBindings all pass work down to the nested bindings, and the flags are only read or
 * written under the lock on this object.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentUsingBindingImpl extends FragmentUsingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the id of each untagged view to its slot; mapBindings checks every view's id against it
     * while walking the tree.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 20 slots: 0 is rootLayout, 1 is llRoot, 2 to 4 are the included layouts, and 5 to 19 are
        // views found by id. mapBindings gets the same count, so adding a view means raising both.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        // Slot 0 hosts layout_toolbar in slot 2, and slot 1 hosts the two shimmer layouts in slots
        // 3 and 4. Names, slots and layout ids must stay aligned by position.
        INCLUDES.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
        INCLUDES.setIncludes(1, new String[] {"item_shimmer_ads_150dp", "item_shimmer_ads_200dp"}, new int[] {3, 4}, new int[] {R.layout.item_shimmer_ads_150dp, R.layout.item_shimmer_ads_200dp});
        // The private constructor reads slots 5 to 19 by these exact numbers, so renumbering an
        // entry here means changing its cast there too.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvOne, 5);
        VIEWS_WITH_IDS.put(R.id.textView2, 6);
        VIEWS_WITH_IDS.put(R.id.imgUsingOne, 7);
        VIEWS_WITH_IDS.put(R.id.llNative, 8);
        VIEWS_WITH_IDS.put(R.id.shimmerExitDialog, 9);
        VIEWS_WITH_IDS.put(R.id.lnAds, 10);
        VIEWS_WITH_IDS.put(R.id.tvTwo, 11);
        VIEWS_WITH_IDS.put(R.id.textView3, 12);
        VIEWS_WITH_IDS.put(R.id.imgUsingTwo, 13);
        VIEWS_WITH_IDS.put(R.id.tvThree, 14);
        VIEWS_WITH_IDS.put(R.id.textView4, 15);
        VIEWS_WITH_IDS.put(R.id.imgUsingThree, 16);
        VIEWS_WITH_IDS.put(R.id.tvFour, 17);
        VIEWS_WITH_IDS.put(R.id.textView5, 18);
        VIEWS_WITH_IDS.put(R.id.imgUsingFour, 19);
    }
    // views
    @NonNull
    private final LinearLayout llRoot;

    /**
     * root must be the inflated layout's top view, because the walk starts there and slot 0 is
     * taken from it.
     */
    public FragmentUsingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array by slot. The private
        // constructor then casts each entry to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects; a view of another type in
     * a slot throws ClassCastException here.
     */
    private FragmentUsingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one per nested binding, so onFieldChange
        // receives ids 0 to 2.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[19]
            , (ImageView) bindings[7]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (ShimmerAds150dpBinding) bindings[3]
            , (CardShimmerAdsBaseBinding) bindings[4]
            , (ShimmerFrameLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (HeaderBindingBase) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            );
        // Slot 1, the LinearLayout that hosts both shimmer includes, is the one view kept in this
        // class rather than passed up to the superclass.
        this.llRoot = (LinearLayout) bindings[1];
        // Clears the tags mapBindings used to locate these two layouts.
        this.llRoot.setTag(null);
        this.rootLayout.setTag(null);
        // Registers each nested binding with this one, so its changes reach onFieldChange and its
        // rebinds follow this binding.
        setContainedBinding(itemShimmerAds150dp);
        setContainedBinding(itemShimmerAds200dp);
        setContainedBinding(toolbar);
        // Links root to this binding, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Called last, once the nested bindings are assigned and registered, because invalidateAll
        // calls invalidateAll on each of them.
        invalidateAll();
    }
    /**
     * Starts with every bit set, so pending work is reported until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Marks this binding and all three children dirty and schedules one rebind. For example, flags
     * of 0x5 (the 200dp item and the toolbar changed) become 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 means a full rebind and drops the per-include
                // bits, because every child is invalidated below.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        itemShimmerAds150dp.invalidateAll();
        itemShimmerAds200dp.invalidateAll();
        // requestRebind schedules the pass instead of running it here; executeBindings later
        // clears the flags.
        requestRebind();
    }

    /**
     * Reports true if this binding or any child has work waiting. A newly built binding reports
     * true, because its constructor's invalidateAll left the flags at 0x8.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are asked outside this lock; each one guards its own flags.
        if (toolbar.hasPendingBindings()) {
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
    /**
     * Called by the base class when an observed child reports a change; a true result lets the
     * base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are fixed per include: 0 is the 200dp item, 1 is the 150dp item and 2 is the
        // toolbar. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShimmerAds200dp((CardShimmerAdsBaseBinding) object, fieldId);
            case 1 :
                return onChangeItemShimmerAds150dp((ShimmerAds150dpBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((HeaderBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Example: with flags at 0 and the 200dp item reporting field 0, the flags become 0x1 and the
     * result is true. Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeItemShimmerAds200dp(CardShimmerAdsBaseBinding ItemShimmerAds200dp, int fieldId) {
        // 0 is BR._all: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Local field 0 sets bit 0x1. The 150dp and toolbar handlers use 0x2 and 0x4.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShimmerAds150dp(ShimmerAds150dpBinding ItemShimmerAds150dp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 from the toolbar sets bit 0x4; for example, flags already at 0x2 become 0x6.
     */
    private boolean onChangeToolbar(HeaderBindingBase Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are not read before the nested passes, so all three children are visited on every
     * pass of this binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested passes run. A change reported during them sets a
            // bit again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Toolbar first, then the 150dp and 200dp items. This layout binds no expressions of its
        // own.
        executeBindingsOn(toolbar);
        executeBindingsOn(itemShimmerAds150dp);
        executeBindingsOn(itemShimmerAds200dp);
    }
    /* flag mapping
        flag 0 (0x1L): itemShimmerAds200dp
        flag 1 (0x2L): itemShimmerAds150dp
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
