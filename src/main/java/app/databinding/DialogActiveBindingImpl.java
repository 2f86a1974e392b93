/*
 * Finds the dialog's views in an inflated tree and handles rebinding with a single dirty flag. The
 * public constructor runs mapBindings over the root with viewIds. The private constructor casts
 * the resulting slots into the base fields, keeps the root, tags it and marks itself dirty.
 * Nothing is observed, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.findmyphone.whistle.clapeverywhere.R;
import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

/**
 * Exit dialog binding with five slots: the root at 0 and four views from viewIds. No fields are
 * observed, so localFieldCount is 0.
 */
public class DialogActiveBindingImpl extends DialogActiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The casts read these slots: lavClap fills clapAnimation, textView7 fills messageText,
        // textView14 fills titleText and btnExit fills exitButton.
        viewIds.put(R.id.lavClap, 1);
        viewIds.put(R.id.textView7, 2);
        viewIds.put(R.id.textView14, 3);
        viewIds.put(R.id.btnExit, 4);
    }
    /**
     * The base class has no root field, so the root from slot 0 is held here.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogActiveBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 5 is the highest slot in viewIds (4) plus one, because slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private DialogActiveBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[3]
            , (GradientTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag on the slot 0 view is cleared first, and then setRootTag records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the flag and asks for a rebind, so hasPendingBindings stays true until the
        // first executeBindings pass.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With localFieldCount 0 there is nothing to track, so the method always reports that
        // nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll and hasPendingBindings
            // use, so other threads read the long consistently.
            dirtyFlags = 0;
        }
    }
}
