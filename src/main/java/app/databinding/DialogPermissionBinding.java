/*
 * An abstract holder for three views of a dialog, each set once in the constructor. A subclass
 * supplies them in the order btnExit, tvSubtitle, gradientTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

/**
 * Three view references. gradientTitle keeps the app's GradientTextView type, so callers can use
 * its own methods without a cast.
 */
public abstract class DialogPermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnExit;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final GradientTextView gradientTitle;

    /**
     * btnExit and tvSubtitle are both TextViews, so swapping those two arguments still compiles
     * but binds each field to the other view.
     */
    protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnExit, TextView tvSubtitle, GradientTextView gradientTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExit = btnExit;
        this.tvSubtitle = tvSubtitle;
        this.gradientTitle = gradientTitle;
    }
}
