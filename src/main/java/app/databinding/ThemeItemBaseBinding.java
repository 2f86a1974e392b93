/*
 * Abstract holder for the views of one theme item: a card, its root ConstraintLayout and four
 * ImageViews. Each view is assigned once in the constructor and exposed as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgBgTheme;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgVip;

  /**
   * Arguments must arrive in exactly this order, because the subclass casts each slot of its
   * bindings array to the matching parameter type.
   */
  protected ThemeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clRoot, ImageView imgBgTheme, ImageView imgDownload,
      ImageView imgSelected, ImageView imgVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clRoot = clRoot;
    this.imgBgTheme = imgBgTheme;
    this.imgDownload = imgDownload;
    this.imgSelected = imgSelected;
    this.imgVip = imgVip;
  }
}
