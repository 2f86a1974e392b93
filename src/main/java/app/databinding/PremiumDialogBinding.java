/*
 * Gives typed, final access to the views of a premium dialog layout: a done button label, close
 * and premium images, top and close containers, a content label and a title drawn by a custom
 * gradient text view. The subclass locates each view and passes them in the constructor's order,
 * and the fields are not reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

public abstract class PremiumDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnDone;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgPremium;
    @NonNull
    public final LinearLayout llClose;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final GradientTextView tvTitle;

    /**
     * The parameter order is fixed, and the subclass relies on it when it casts its lookup array.
     */
    protected PremiumDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnDone, ConstraintLayout rootLayout, ImageView imgClose, ImageView imgPremium,
        LinearLayout llClose, LinearLayout llTop, TextView tvContent, GradientTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.rootLayout = rootLayout;
        this.imgClose = imgClose;
        this.imgPremium = imgPremium;
        this.llClose = llClose;
        this.llTop = llTop;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
