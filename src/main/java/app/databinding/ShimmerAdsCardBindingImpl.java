/*
 * Concrete binding for the shimmer ad card layout. One mapBindings pass over the inflated views
 * fills a three-slot array, whose entries become the root and the two card fields. With no bound
 * variables, invalidation and execution only set and clear a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class ShimmerAdsCardBindingImpl extends ShimmerAdsCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView2, 1);
        // The view with id shimmer_ads_button fills slot 2, which the constructor casts to
        // CardView and stores as cardView3. That view must therefore be a CardView, or the cast
        // throws ClassCastException.
        sViewsWithIds.put(R.id.shimmer_ads_button, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShimmerAdsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShimmerAdsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots 1 and 2 are passed in the parent's parameter order, so slot
        // 1 becomes cardView2 and slot 2 becomes cardView3.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then tags the root view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds -1, meaning all bits set, only until the constructor's invalidateAll call sets it to
     * 0x1.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings runs and zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so execution only clears the flags under the same lock that
            // invalidateAll uses.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): set by invalidateAll
    flag mapping end*/
}
