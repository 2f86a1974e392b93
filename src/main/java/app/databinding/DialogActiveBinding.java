/*
 * An abstract holder for four views of a dialog layout, each assigned once through the
 * constructor, so a subclass only has to find the views and pass them in. bindingComponent and
 * localFieldCount go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

/**
 * Views of the exit dialog. There is no root field, so a subclass keeps its own root reference.
 * The parameter order fixes which mapped view fills each field.
 */
public abstract class DialogActiveBinding extends ViewDataBinding {

    @NonNull
    public final TextView exitButton;

    @NonNull
    public final LottieAnimationView clapAnimation;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final GradientTextView messageText;

    /**
     * The argument order is exitButton, clapAnimation, titleText, messageText.
     * DialogActiveBindingImpl fills these from slots 4, 1, 3 and 2 in that order.
     */
    protected DialogActiveBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final TextView exitButton
        , final LottieAnimationView clapAnimation
        , final TextView titleText
        , final GradientTextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.exitButton = exitButton;
        this.clapAnimation = clapAnimation;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
