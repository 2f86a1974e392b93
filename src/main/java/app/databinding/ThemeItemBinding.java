/*
 * Maps the six slots of a theme item layout onto the views held by ThemeItemBaseBinding, and
 * passes the root ConstraintLayout from slot 0 on as clRoot. No expressions are bound, so the
 * dirty flag only tracks invalidateAll against executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class ThemeItemBinding extends ThemeItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // These slot numbers decide the casts in the private constructor. imgVip takes slot 4 and
    // imgSelected slot 5, which is why bindings[5] comes before bindings[4] there, to fit the base
    // parameter order.
    viewIdMap.put(R.id.cardView, 1);
    viewIdMap.put(R.id.imgBgTheme, 2);
    viewIdMap.put(R.id.imgDownload, 3);
    viewIdMap.put(R.id.imgVip, 4);
    viewIdMap.put(R.id.imgSelected, 5);
  }

  /**
   * -1 sets every bit, so hasPendingBindings returns true from construction on.
   */
  private long dirtyFlags = -1;

  public ThemeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private ThemeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        );
    // clRoot is the inherited field set by super, so it already holds the root view when its tag
    // is cleared here.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
