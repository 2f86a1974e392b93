/*
 * An abstract base that exposes eighteen views of one layout as public final fields, all filled by
 * a single constructor call. Several fields share a type: five are ConstraintLayouts, seven are
 * TextViews, three are ImageViews and two are LinearLayouts. Only the parameter position decides
 * which view each field gets. The base holds no other state and leaves dirty tracking and
 * rebinding to the subclass.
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

/**
 * Holds the views of the permission screen so subclasses only have to resolve them. Every field is
 * final and assigned once, in the constructor.
 */
public abstract class DialogFixClapBinding extends ViewDataBinding {
  /**
   * btnSetting is a TextView. The base attaches no listener to it or to any other field.
   */
  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPermissionAuto;

  @NonNull
  public final ConstraintLayout clPermissionBattery;

  @NonNull
  public final ConstraintLayout clStateAuto;

  @NonNull
  public final ConstraintLayout clStateBattery;

  @NonNull
  public final ImageView imgIconFixClap;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAutoStart;

  /**
   * swAuto and swBattery are ImageViews, which have no checked state, so any on or off state must
   * be shown through their images.
   */
  @NonNull
  public final ImageView swAuto;

  @NonNull
  public final ImageView swBattery;

  /**
   * tvTitle is typed GradientTextView, so its own methods can be called without a cast. In
   * DialogFixClapBindingImpl it is the view with id textView7.
   */
  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final TextView tvAllowAuto;

  @NonNull
  public final TextView tvAllowBattery;

  @NonNull
  public final TextView tvAutoStart;

  @NonNull
  public final TextView tvContentAutoStart;

  @NonNull
  public final TextView tvContentNoRestrictions;

  @NonNull
  public final TextView tvNoRestrictions;

  /**
   * Subclasses must pass views in exactly this parameter order. Arguments of the same type can be
   * swapped, such as swAuto and swBattery or the many TextViews, and still compile while binding
   * the wrong view.
   */
  protected DialogFixClapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSetting, ConstraintLayout clContent, ConstraintLayout clPermissionAuto,
      ConstraintLayout clPermissionBattery, ConstraintLayout clStateAuto,
      ConstraintLayout clStateBattery, ImageView imgIconFixClap, LinearLayout linearLayout,
      LinearLayout llAutoStart, ImageView swAuto, ImageView swBattery, GradientTextView tvTitle,
      TextView tvAllowAuto, TextView tvAllowBattery, TextView tvAutoStart,
      TextView tvContentAutoStart, TextView tvContentNoRestrictions, TextView tvNoRestrictions) {
    // _localFieldCount is the number of observed slots. The permission screen passes 0, so nothing
    // here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument of the same name, in parameter order.
    this.btnSetting = btnSetting;
    this.clContent = clContent;
    this.clPermissionAuto = clPermissionAuto;
    this.clPermissionBattery = clPermissionBattery;
    this.clStateAuto = clStateAuto;
    this.clStateBattery = clStateBattery;
    this.imgIconFixClap = imgIconFixClap;
    this.linearLayout = linearLayout;
    this.llAutoStart = llAutoStart;
    this.swAuto = swAuto;
    this.swBattery = swBattery;
    this.tvTitle = tvTitle;
    this.tvAllowAuto = tvAllowAuto;
    this.tvAllowBattery = tvAllowBattery;
    this.tvAutoStart = tvAutoStart;
    this.tvContentAutoStart = tvContentAutoStart;
    this.tvContentNoRestrictions = tvContentNoRestrictions;
    this.tvNoRestrictions = tvNoRestrictions;
  }
}
