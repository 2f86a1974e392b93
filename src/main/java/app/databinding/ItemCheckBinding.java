/*
 * Holds typed, final references to the four views of a list row: a name label, a check image, a
 * VIP image and the root layout. A subclass finds those views in the inflated layout and passes
 * them to the constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgCheck;
    @NonNull
    public final ImageView imgVip;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvName;

    protected ItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCheck, ImageView imgVip, RelativeLayout rootLayout, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCheck = imgCheck;
        this.imgVip = imgVip;
        this.rootLayout = rootLayout;
        this.tvName = tvName;
    }
}
