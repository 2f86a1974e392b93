/*
 * Creates the item binding from an inflated tree. mapBindings walks the tree with viewIds and
 * gives each listed view a slot, and the private constructor casts the slots into the superclass
 * fields. Afterwards the only state is dirtyFlags, which invalidateAll sets and executeBindings
 * clears. There are no expressions, so a pass does nothing else.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Item binding with nine slots: the root at 0 and eight views from viewIds. No fields are
 * observed, so localFieldCount is 0.
 */
public class ViewFindByPhoneBindingImpl extends ViewFindByPhoneBinding {

    /**
     * No includes in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The casts below read these slots: textView6 fills titleText, tvContent fills contentText
        // and tvClick fills clickText.
        viewIds.put(R.id.textView6, 1);
        viewIds.put(R.id.imgIcon, 2);
        viewIds.put(R.id.lottieAnimationView, 3);
        viewIds.put(R.id.imgBgBell, 4);
        viewIds.put(R.id.imgBell, 5);
        viewIds.put(R.id.tvContent, 6);
        viewIds.put(R.id.tvClick, 7);
        viewIds.put(R.id.lnAds, 8);
    }

    public ViewFindByPhoneBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count 9 is the highest slot, 8, plus one for the root at 0; adding an id means
        // raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private ViewFindByPhoneBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Trace: slot 5 fills imgBell, slot 4 fills imgBgBell, slot 2 fills imgIcon, slot 8 fills
        // lnAds and slot 3 (lottieAnimationView) fills lottieView. Each number must match both
        // viewIds and the cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
        );
        // The root's tag is cleared before setRootTag attaches this binding to it. invalidateAll
        // runs last, after every view field is assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // pending rebind flags, all set until the first invalidation
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending rebind, because hasPendingBindings only compares
            // with 0.
            dirtyFlags = 1;
        }
        // Schedules the pass rather than running it; hasPendingBindings reports true until that
        // pass clears dirtyFlags.
        requestRebind();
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

    /**
     * Nothing is observed, so every report is declined and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
