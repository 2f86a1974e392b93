/*
 * Stores nine views of an item layout in final fields for the subclass that finds them: the root,
 * bell and icon images, the ad container, a Lottie animation and three texts. The class does no
 * binding work itself; its subclass supplies the slots and the rebind logic.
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
 * Holds the views of an ad item layout. Subclasses pick which mapped view fills each parameter, so
 * the constructor's parameter order decides what each field points to.
 */
public abstract class ViewFindByPhoneBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * imgBell, imgBgBell and imgIcon are all ImageView; ViewFindByPhoneBindingImpl passes slots 5,
     * 4 and 2 for them.
     */
    @NonNull
    public final ImageView imgBell;

    @NonNull
    public final ImageView imgBgBell;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout lnAds;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * titleText, clickText and contentText share a type; ViewFindByPhoneBindingImpl fills them
     * from slots 1, 7 and 6, in that order.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView clickText;

    @NonNull
    public final TextView contentText;

    protected ViewFindByPhoneBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ConstraintLayout rootLayout
        , final ImageView imgBell
        , final ImageView imgBgBell
        , final ImageView imgIcon
        , final LinearLayout lnAds
        , final LottieAnimationView lottieView
        , final TextView titleText
        , final TextView clickText
        , final TextView contentText
    ) {
        // localFieldCount sizes the slots for observed fields. The fields below are final and set
        // only here.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgBell = imgBell;
        this.imgBgBell = imgBgBell;
        this.imgIcon = imgIcon;
        this.lnAds = lnAds;
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.clickText = clickText;
        this.contentText = contentText;
    }

}
