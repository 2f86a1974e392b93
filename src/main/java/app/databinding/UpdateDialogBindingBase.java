/*
 * Abstract binding base that forwards the component, root and field count to ViewDataBinding. It
 * stores four views as public final fields: an ImageView, a GradientTextView and two TextViews.
 * Subclasses must pass the views in this constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

public abstract class UpdateDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView updateImage;

  /**
   * Typed as GradientTextView, unlike the two TextView fields below it.
   */
  @NonNull
  public final GradientTextView laterText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView whatNewText;

  protected UpdateDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView updateImage, GradientTextView laterText, TextView updateText,
      TextView whatNewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateImage = updateImage;
    this.laterText = laterText;
    this.updateText = updateText;
    this.whatNewText = whatNewText;
  }
}
