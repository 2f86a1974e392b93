/*
 * Concrete binding for a screen whose root is a ScrollView. The public constructor has mapBindings
 * gather the root and 37 id-mapped views into a 38-slot array. The private constructor passes
 * slots 1 to 37 to PremiumBindingBase in its alphabetical parameter order, keeps slot 0 as
 * rootScrollView, attaches the binding to the root and calls invalidateAll. Nothing is bound, so
 * executeBindings only resets mDirtyFlags, and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

public class PremiumBindingImpl extends PremiumBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewIds = new SparseIntArray();

  /**
   * Starts with every bit set. Only zero versus nonzero matters, because hasPendingBindings just
   * tests for nonzero.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root is held here, not in the base, because PremiumBindingBase exposes only the inner
   * views.
   */
  @NonNull
  private final ScrollView rootScrollView;

  static {
    // Slot numbers 1 to 37 are the array indexes that the private constructor reads. For example,
    // R.id.btnRemove is 36 and R.id.btnRemoveSubs is 37, and these are the first two arguments
    // passed to super.
    sViewIds.put(R.id.imgBanner, 1);
    sViewIds.put(R.id.llClose, 2);
    sViewIds.put(R.id.imgClose, 3);
    sViewIds.put(R.id.cvVip, 4);
    sViewIds.put(R.id.tvTitleVip, 5);
    sViewIds.put(R.id.frameOne, 6);
    sViewIds.put(R.id.frameTwo, 7);
    sViewIds.put(R.id.imgRemoveAds, 8);
    sViewIds.put(R.id.tvNoAds, 9);
    sViewIds.put(R.id.imgFlash, 10);
    sViewIds.put(R.id.tvFlash, 11);
    sViewIds.put(R.id.imgVibrate, 12);
    sViewIds.put(R.id.tvVibrate, 13);
    sViewIds.put(R.id.imgSound, 14);
    sViewIds.put(R.id.tvSound, 15);
    sViewIds.put(R.id.itemPremium, 16);
    sViewIds.put(R.id.clMonth, 17);
    sViewIds.put(R.id.tvBasic, 18);
    sViewIds.put(R.id.tvMonthly, 19);
    sViewIds.put(R.id.viewLine, 20);
    sViewIds.put(R.id.tvPriceMonth, 21);
    sViewIds.put(R.id.tvContentMonth, 22);
    sViewIds.put(R.id.clYear, 23);
    sViewIds.put(R.id.tvYear, 24);
    sViewIds.put(R.id.tvYearly, 25);
    sViewIds.put(R.id.viewLineYear, 26);
    sViewIds.put(R.id.tvPriceYearly, 27);
    sViewIds.put(R.id.tvContentYear, 28);
    sViewIds.put(R.id.clLifetime, 29);
    sViewIds.put(R.id.tvPlus, 30);
    sViewIds.put(R.id.tvLifeTime, 31);
    sViewIds.put(R.id.viewLineLifetime, 32);
    sViewIds.put(R.id.tvPriceLifeTime, 33);
    sViewIds.put(R.id.tvContentLifeTime, 34);
    sViewIds.put(R.id.tvTryNow, 35);
    sViewIds.put(R.id.btnRemove, 36);
    sViewIds.put(R.id.btnRemoveSubs, 37);
  }

  public PremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 38 is the 37 mapped ids plus slot 0 for the root. Adding an id to sViewIds
    // requires raising this count so its index stays in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludedLayouts, sViewIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  private PremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each argument is cast from its slot to the parameter type. For example, clLifetime gets
      // slot 29 and clMonth gets slot 17, so the arguments jump around the array instead of
      // counting up.
      super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[26]
            );
        // Slot 0 is the root, and this cast expects the layout's top element to be a ScrollView.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared after mapBindings has used it to locate the root.
        this.rootScrollView.setTag(null);
      // setRootTag stores this binding on the root view so it can be looked up from that view
      // later.
      setRootTag(root);
      // Marks the binding dirty and requests a rebind, which ends with executeBindings clearing
      // the flag.
      invalidateAll();
  }

}
