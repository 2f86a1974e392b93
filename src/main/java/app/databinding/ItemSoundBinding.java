/*
 * Exposes typed, final references to the five views of a sound list row: the sound and VIP images,
 * the root layout, the container layout and the name label. A subclass finds these views in the
 * inflated layout and passes them in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSoundBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgSound;
    @NonNull
    public final ImageView imgVip;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout llSound;
    @NonNull
    public final TextView tvName;

    protected ItemSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgSound, ImageView imgVip, ConstraintLayout rootLayout, LinearLayout llSound,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSound = imgSound;
        this.imgVip = imgVip;
        this.rootLayout = rootLayout;
        this.llSound = llSound;
        this.tvName = tvName;
    }
}
