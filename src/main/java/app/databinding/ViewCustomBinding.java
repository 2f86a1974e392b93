/*
 * Wraps a plain view tree: bind looks up four tiles under a RelativeLayout root and hands them to
 * the private constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Binding for the plain view_custom layout included in the home screen as @id/viewCustom: its
 * root (rlParent) and the four feature tiles. It is not a data-binding layout, so bind finds the
 * views by id.
 */
public final class ViewCustomBinding {
  /**
   * The root passed to bind, kept as its RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final ConstraintLayout clFlashlight;

  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final ConstraintLayout clTheme;

  @NonNull
  public final ConstraintLayout clVibrate;

  /**
   * Private, so bind is the only way to build one.
   */
  private ViewCustomBinding(@NonNull RelativeLayout rlParent, @NonNull ConstraintLayout clFlashlight,
      @NonNull ConstraintLayout clSound, @NonNull ConstraintLayout clTheme,
      @NonNull ConstraintLayout clVibrate) {
    this.rlParent = rlParent;
    this.clFlashlight = clFlashlight;
    this.clSound = clSound;
    this.clTheme = clTheme;
    this.clVibrate = clVibrate;
  }

  @NonNull
  public static ViewCustomBinding bind(@NonNull View rootView) {
    // rootView must be a RelativeLayout whose subtree contains all four ids; the cast throws
    // ClassCastException for any other root type.
    return new ViewCustomBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.clFlashlight), rootView.findViewById(R.id.clSound),
        rootView.findViewById(R.id.clTheme), rootView.findViewById(R.id.clVibrate));
  }
}
