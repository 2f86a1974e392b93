/*
 * An abstract holder for five views of a dialog layout. Each view is a public final field assigned
 * once from a constructor argument, so a subclass only finds the views and passes them in.
 * localFieldCount is passed through unchanged, so whether anything is observed is up to the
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

import com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView;

public abstract class DialogBecomeVipBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final GradientTextView tvRateTitle;

  /**
   * Fields follow argument position, not parameter names. topLayout receives the root view and
   * buttonLayout receives the llTop view.
   */
  protected DialogBecomeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDone, ConstraintLayout llTop, ImageView imgPremium, LinearLayout llButton,
      GradientTextView tvRateTitle) {
    // The fields are assigned after super returns, so they are still unset while ViewDataBinding's
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.topLayout = llTop;
    this.premiumImage = imgPremium;
    this.buttonLayout = llButton;
    this.tvRateTitle = tvRateTitle;
  }
}
