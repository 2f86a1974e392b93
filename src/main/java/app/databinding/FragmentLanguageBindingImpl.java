/*
 * Turns an inflated language-screen tree into a FragmentLanguageBinding and coordinates rebinding
 * with its three included layouts. The public constructor passes the static slot tables to
 * mapBindings. The private constructor casts the resulting array into the parent's fields, clears
 * marker tags, registers the includes as contained bindings, tags the root and calls
 * invalidateAll. dirtyFlags, guarded by the instance monitor, holds one bit per include plus bit 3
 * for a full invalidation. The change handlers set the include bits, executeBindings clears all
 * bits and runs the three children, and hasPendingBindings checks this binding's bits before
 * asking the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Defines no variables of its own. Its only per-instance state is the dirty bits and the
 * shimmerContainer view.
 */
public class FragmentLanguageBindingImpl extends FragmentLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count: 0 is the root, 1 the shimmer container, 2 to 4 the included
        // layouts, and 5 to 35 the views with ids. It must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 0 (the root) includes layout_toolbar into slot 2. Slot 1 (shimmerContainer)
        // includes the two shimmer layouts into slots 3 and 4.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // The name, slot and layout arrays are read index by index together, so all three must
        // stay the same length and in the same order.
        sIncludes.setIncludes(1, new String[]{"item_shimmer_ads_150dp", "item_shimmer_ads_200dp"}, new int[]{3, 4},
                new int[]{R.layout.item_shimmer_ads_150dp, R.layout.item_shimmer_ads_200dp});
        // Each slot must match the cast in the private constructor. For example, R.id.clEngland
        // goes to 5 and is read back as bindings[5] into clEngland.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clEngland, 5);
        // Each language takes four consecutive slots in the order cl, rl, img, imgCheck. For
        // example, Korean takes 9 to 12 and Japan takes 17 to 20.
        sViewsWithIds.put(R.id.rlEngland, 6);
        sViewsWithIds.put(R.id.imgEngland, 7);
        sViewsWithIds.put(R.id.imgCheckEngland, 8);
        sViewsWithIds.put(R.id.clKorean, 9);
        sViewsWithIds.put(R.id.rlKorean, 10);
        sViewsWithIds.put(R.id.imgKorean, 11);
        sViewsWithIds.put(R.id.imgCheckKorean, 12);
        sViewsWithIds.put(R.id.clVietNam, 13);
        sViewsWithIds.put(R.id.rlVietNam, 14);
        // The ids imgVietNam and imgCheckVietNam differ in case from the fields imgVietnam and
        // imgCheckVietnam. Only slots 15 and 16 connect them.
        sViewsWithIds.put(R.id.imgVietNam, 15);
        sViewsWithIds.put(R.id.imgCheckVietNam, 16);
        sViewsWithIds.put(R.id.clJapan, 17);
        sViewsWithIds.put(R.id.rlJapan, 18);
        sViewsWithIds.put(R.id.imgJapan, 19);
        sViewsWithIds.put(R.id.imgCheckJapan, 20);
        sViewsWithIds.put(R.id.clFrance, 21);
        sViewsWithIds.put(R.id.rlFrance, 22);
        sViewsWithIds.put(R.id.imgFrance, 23);
        sViewsWithIds.put(R.id.imgCheckFrance, 24);
        sViewsWithIds.put(R.id.clTbn, 25);
        sViewsWithIds.put(R.id.rlTbn, 26);
        sViewsWithIds.put(R.id.imgTbn, 27);
        sViewsWithIds.put(R.id.imgCheckTbn, 28);
        sViewsWithIds.put(R.id.clItaly, 29);
        sViewsWithIds.put(R.id.rlItaly, 30);
        sViewsWithIds.put(R.id.imgItaly, 31);
        sViewsWithIds.put(R.id.imgCheckItaly, 32);
        // llNative, shimmerAds and lnAds take the last three slots. The constructor casts them to
        // ConstraintLayout, ShimmerFrameLayout and LinearLayout.
        sViewsWithIds.put(R.id.llNative, 33);
        sViewsWithIds.put(R.id.shimmerAds, 34);
        // 35 is the highest slot, which is why the array holds 36 entries.
        sViewsWithIds.put(R.id.lnAds, 35);
    }
    /**
     * Slot 1 has no public field. It is kept only to clear its tag and to host the two shimmer
     * includes.
     */
    @NonNull
    private final LinearLayout shimmerContainer;

    /**
     * The caller passes a root that is already inflated, so nothing is inflated here.
     */
    public FragmentLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 36-slot array that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order: clEngland is 5, clFrance is
     * 21, clItaly is 29, and so on. Each cast's index has to be checked against sViewsWithIds.
     */
    private FragmentLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one for each of the three included bindings.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[15]
                , (app.databinding.HeaderBindingBase) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[14]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[34]
                , (app.databinding.ShimmerAds150dpBinding) bindings[3]
                , (app.databinding.CardShimmerAdsBaseBinding) bindings[4]
                );
        // Clears the marker tag that mapBindings used to find this view.
        this.clroot.setTag(null);
        // Registers each included binding as a child, so its rebinds are driven from this binding.
        setContainedBinding(this.toolbarBinding);
        // Assigned after super because the parent has no parameter for slot 1.
        this.shimmerContainer = (android.widget.LinearLayout) bindings[1];
        this.shimmerContainer.setTag(null);
        setContainedBinding(this.shimmerAds150dp);
        setContainedBinding(this.shimmerAds200dp);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings on all three children.
        invalidateAll();
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 8.
     */
    private long dirtyFlags = -1L;
    /**
     * The change handlers OR bits in, but this method assigns 8 and drops any pending include
     * bits. The children's own invalidateAll calls make up for those bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is flag 3 and only signals a queued pass. The children keep their own flags,
                // so each is invalidated separately.
                dirtyFlags = 8;
        }
        toolbarBinding.invalidateAll();
        shimmerAds150dp.invalidateAll();
        shimmerAds200dp.invalidateAll();
        // Scheduled only after all three children are marked, so the single pass finds each of
        // them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock. Children are queried outside it, so this
            // monitor is not held while taking theirs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in the order toolbar, 150dp, 200dp, and the first true ends the
        // check.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (shimmerAds150dp.hasPendingBindings()) {
            return true;
        }
        if (shimmerAds200dp.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding's bits are 0 and none of the three children has
        // pending work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId order is 0 for shimmerAds200dp, 1 for toolbar and 2 for shimmerAds150dp.
        // This differs from slot order 2, 3, 4 and must stay in step with the flag mapping below.
        switch (localFieldId) {
            // For example, a whole-object change (fieldId 0) on localFieldId 0 goes to
            // onChangeShimmer200dp, which sets 0x1 and returns true.
            case 0 :
                return onChangeShimmer200dp((app.databinding.CardShimmerAdsBaseBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.HeaderBindingBase) object, fieldId);
            case 2 :
                return onChangeShimmer150dp((app.databinding.ShimmerAds150dpBinding) object, fieldId);
        }
        // Any localFieldId outside 0 to 2 is ignored and requests no rebind.
        return false;
    }
    /**
     * Returning true tells the caller that a rebind is needed. Bit 0x2 stays set until the next
     * executeBindings clears it.
     */
    private boolean onChangeToolbar(app.databinding.HeaderBindingBase Toolbar, int fieldId) {
        // Only fieldId 0, the whole-object change, sets a flag. Any other field id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern with bit 0x4. From a clean state, fieldId 0 takes dirtyFlags from 0
     * to 4, and hasPendingBindings then returns true.
     */
    private boolean onChangeShimmer150dp(app.databinding.ShimmerAds150dpBinding Shimmer150dp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1. If a toolbar change is also pending, the value becomes 3, and one
     * executeBindings pass clears both bits.
     */
    private boolean onChangeShimmer200dp(app.databinding.CardShimmerAdsBaseBinding Shimmer200dp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives mid-pass sets a
            // fresh bit and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // This binding has no variables of its own. Running the three children is its whole work.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.shimmerAds150dp);
        ViewDataBinding.executeBindingsOn(this.shimmerAds200dp);
    }
    /* flag mapping
        flag 0 (0x1L): shimmerAds200dp
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): shimmerAds150dp
        flag 3 (0x8L): set by invalidateAll
    flag mapping end*/
}
