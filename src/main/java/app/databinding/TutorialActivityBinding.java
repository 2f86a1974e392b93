/*
 * Binding for the tutorial screen, which wraps two included shimmer ad bindings inside a shimmer
 * frame alongside the pager, indicator, texts and ad containers. The public constructor maps the
 * view tree into 15 slots, and the private one casts them into the parent's fields and registers
 * the two included bindings as children. Invalidation, pending checks and executeBindings each
 * handle this binding first and then both children. A change reported by either child sets its own
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;
import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class TutorialActivityBinding extends TutorialActivityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // Both layouts are included under the view in slot 1, the shimmer frame, and their
        // bindings land in slots 2 and 3.
        includedLayouts.setIncludes(1
            , new String[] {"item_shimmer_ads_150dp", "item_shimmer_ads_200dp"}    , new int[] {2, 3}    , new int[] {R.layout.item_shimmer_ads_150dp, R.layout.item_shimmer_ads_200dp});
        // Plain views with ids take slots 4 to 14, so there are 15 slots in total with the root at
        // 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vp_tutorial, 4);
        viewIds.put(R.id.ll_indicator, 5);
        viewIds.put(R.id.ci_tutorial, 6);
        viewIds.put(R.id.linearLayout3, 7);
        viewIds.put(R.id.tv_title, 8);
        viewIds.put(R.id.tv_content, 9);
        viewIds.put(R.id.tvNext2, 10);
        viewIds.put(R.id.tvNext, 11);
        viewIds.put(R.id.rlAds, 12);
        viewIds.put(R.id.lnAds, 13);
        viewIds.put(R.id.ctl_activity_tutorial__imageCover, 14);
    }

    public TutorialActivityBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }
    private TutorialActivityBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two local fields are reserved, matching the ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (DotsIndicator) bindings[6]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ShimmerAds150dpBinding) bindings[2]
            , (CardShimmerAdsBaseBinding) bindings[3]
            , (ShimmerFrameLayout) bindings[1]
            , (TextView) bindings[9]
            , (GradientTextView) bindings[11]
            , (GradientTextView) bindings[10]
            , (GradientTextView) bindings[8]
            , (ViewPager2) bindings[4]
        );
        this.rootLayout.setTag(null);
        // Marks each included binding as contained in this one, so a rebind requested by either
        // child is forwarded to this binding.
        setContainedBinding(shimmerAds150Item);
        setContainedBinding(cardShimmerAds);
        this.shimmerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: 200dp shimmer changed, 0x2: 150dp shimmer changed, 0x4: everything invalidated
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // The children are invalidated too, so hasPendingBindings stays true until both of them
        // have also executed.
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
        if (shimmerAds150Item.hasPendingBindings()) {
            return true;
        }
        if (cardShimmerAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the card shimmer binding and 1 is the 150dp one; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardShimmerAds((CardShimmerAdsBaseBinding) variable, fieldId);
            case 1 :
                return onChangeShimmerAds150((ShimmerAds150dpBinding) variable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The flags are cleared first, and then each child runs its own pending bindings.
        ViewDataBinding.executeBindingsOn(shimmerAds150Item);
        ViewDataBinding.executeBindingsOn(cardShimmerAds);
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeCardShimmerAds(CardShimmerAdsBaseBinding CardShimmerAds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // OR keeps earlier bits: after both children report a change, 0x1 | 0x2 gives 0x3.
                // Any other field id returns false and leaves the flags untouched.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerAds150(ShimmerAds150dpBinding ShimmerAds150, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
