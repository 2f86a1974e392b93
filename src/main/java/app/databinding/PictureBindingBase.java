/*
 * Abstract binding base that forwards the component, root and field count to ViewDataBinding and
 * exposes one ImageView as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PictureBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView picture;

  protected PictureBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
  }
}
