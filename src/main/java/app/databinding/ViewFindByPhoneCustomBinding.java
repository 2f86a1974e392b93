/*
 * Stores the nine views of the custom alert overlay in final fields: the root, start and end
 * images, three Lottie animations, the ad container and two texts. A subclass finds the views and
 * passes them in one constructor call. This class only assigns them and leaves rebinding to that
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the custom alert overlay layout. Three fields are LottieAnimationView and two are
 * TextView, so swapping same-typed constructor arguments compiles but puts content in the wrong
 * view.
 */
public abstract class ViewFindByPhoneCustomBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgStart;

    @NonNull
    public final ImageView imgEnd;

    /**
     * animationStart, animationEnd and animationCenter are not adjacent in the parameter list;
     * lnAds sits between the end and center animations.
     */
    @NonNull
    public final LottieAnimationView animationStart;

    @NonNull
    public final LottieAnimationView animationEnd;

    @NonNull
    public final LinearLayout lnAds;

    @NonNull
    public final LottieAnimationView animationCenter;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * ViewFindByPhoneCustomBindingImpl passes slots 0, 1, 3, 6, 7, 8, 2, 4 and 5 in this order, so
     * reordering parameters here means reordering that call too.
     */
    protected ViewFindByPhoneCustomBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ConstraintLayout rootLayout
        , final ImageView imgStart
        , final ImageView imgEnd
        , final LottieAnimationView animationStart
        , final LottieAnimationView animationEnd
        , final LinearLayout lnAds
        , final LottieAnimationView animationCenter
        , final TextView titleText
        , final TextView descriptionText
    ) {
        // Every field is final and is assigned once, right after localFieldCount reaches the
        // superclass.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgStart = imgStart;
        this.imgEnd = imgEnd;
        this.animationStart = animationStart;
        this.animationEnd = animationEnd;
        this.lnAds = lnAds;
        this.animationCenter = animationCenter;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
