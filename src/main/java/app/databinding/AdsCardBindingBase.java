/*
 * Abstract binding base that passes the component, root and field count to ViewDataBinding and
 * exposes the card view as a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AdsCardBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  protected AdsCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
