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
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final GradientTextView tvRateTitle;

  protected DialogBecomeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDone, ConstraintLayout rootLayout, ImageView imgPremium, LinearLayout llTop,
      GradientTextView tvRateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.rootLayout = rootLayout;
    this.premiumImage = imgPremium;
    this.llTop = llTop;
    this.tvRateTitle = tvRateTitle;
  }
}
