/*
 * Resolves the dialog's three views and its root from an inflated tree and tracks rebinding with a
 * single dirty flag. The private constructor finishes by tagging the root and invalidating. No
 * expressions are bound, so a rebind only resets the flag.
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

import com.melbeto.findmyphone.whistle.clapeverywhere.R;
import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

public class DialogPermissionBindingImpl extends DialogPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 1 is textView7, slot 2 is textView14 and slot 3 is btnExit; slot 0 is the root. The
        // super call hands slot 3 to btnExit, slot 2 to tvSubtitle and slot 1 to gradientTitle.
        VIEWS_WITH_IDS.put(R.id.textView7, 1);
        VIEWS_WITH_IDS.put(R.id.textView14, 2);
        VIEWS_WITH_IDS.put(R.id.btnExit, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root plus the three ids in VIEWS_WITH_IDS. The size must grow
        // with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private DialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (GradientTextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared once mapBindings no longer needs
        // it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This runs after the clear above, so the tag it writes on root is the one that remains.
        setRootTag(root);
        // This sets the flag and requests a rebind, which stays pending until executeBindings
        // clears the flag.
        invalidateAll();
    }
    /**
     * Nonzero from the start, so a rebind is reported as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists and false is the only possible answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is all this pass does; no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
