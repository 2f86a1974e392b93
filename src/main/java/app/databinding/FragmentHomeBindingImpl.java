/*
 * Builds the home screen binding from an inflated view tree and keeps track of when it needs to
 * rebind. The public constructor has mapBindings walk the root once, using the static slot tables.
 * The private constructor then casts each slot into FragmentHomeBinding's fields, clears the
 * marker tags, attaches the two shimmer includes as contained bindings and calls invalidateAll.
 * From then on dirtyFlags, guarded by the instance monitor, records whether a pass is due:
 * invalidateAll sets it and schedules a pass, executeBindings clears it and runs both includes,
 * and hasPendingBindings reports either this flag or pending work in the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Defines no bindable variables. Beyond the inherited fields, its only per-instance state is the
 * dirty flag, three containers with no public field, and the two include bindings.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

  /**
   * Built once when the class loads and shared by every instance. Nothing changes it after the
   * static block.
   */
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;
  static {
    // The size 58 must equal the count passed to mapBindings. Slot 2 contains the 200dp shimmer
    // include, bound into slot 5. Slot 3 contains the 150dp include, bound into slot 6. The three
    // arrays in each call must have the same length.
    includedLayouts = new IncludedLayouts(58);
    includedLayouts.setIncludes(2, new String[] {"item_shimmer_ads_200dp"}, new int[] {5}, new int[] {R.layout.item_shimmer_ads_200dp});
    includedLayouts.setIncludes(3, new String[] {"item_shimmer_ads_150dp"}, new int[] {6}, new int[] {R.layout.item_shimmer_ads_150dp});
    // Slots 0 to 3 are tagged views, 4 is viewCustom, 5 and 6 are the includes, and 7 to 57 are
    // plain ids. Adding a view needs a new slot and a larger count in both places.
    viewsWithIds = new SparseIntArray();
    // viewCustom is listed here rather than in setIncludes, so mapBindings stores the raw View at
    // slot 4. That is why the constructor has to wrap it itself.
    viewsWithIds.put(R.id.viewCustom, 4);
    // Ids are looked up in the app's R class. A view whose id is not listed here and that carries
    // no binding tag gets no slot.
    viewsWithIds.put(R.id.imgLogoText, 7);
    viewsWithIds.put(R.id.llSetting, 8);
    viewsWithIds.put(R.id.imgSetting, 9);
    viewsWithIds.put(R.id.llHow, 10);
    viewsWithIds.put(R.id.imgHow, 11);
    viewsWithIds.put(R.id.llVip, 12);
    viewsWithIds.put(R.id.imgVip, 13);
    viewsWithIds.put(R.id.lottieAnimationView, 14);
    viewsWithIds.put(R.id.imgBgBell, 15);
    viewsWithIds.put(R.id.imgBell, 16);
    viewsWithIds.put(R.id.tvClick, 17);
    // llNative1, shimmerExitDialog1 and lnAds1 take slots 18 to 20. Their unsuffixed counterparts
    // sit at slots 55 to 57, at the end of the table.
    viewsWithIds.put(R.id.llNative1, 18);
    viewsWithIds.put(R.id.shimmerExitDialog1, 19);
    viewsWithIds.put(R.id.lnAds1, 20);
    viewsWithIds.put(R.id.clHowToUse, 21);
    viewsWithIds.put(R.id.imgBannerHowToUse, 22);
    viewsWithIds.put(R.id.imgHowToUse, 23);
    viewsWithIds.put(R.id.clFlashAndVibrate, 24);
    viewsWithIds.put(R.id.clFlashlight, 25);
    viewsWithIds.put(R.id.imgBgFlash, 26);
    viewsWithIds.put(R.id.imgFlash, 27);
    // This lookup matches only a view whose id equals the value in that dependency's R class.
    viewsWithIds.put(com.applovin.mediation.R.id.textView, 28);
    viewsWithIds.put(R.id.swFlash, 29);
    viewsWithIds.put(R.id.imgExpandFlash, 30);
    viewsWithIds.put(R.id.clVibrate, 31);
    viewsWithIds.put(R.id.imgBgVibrate, 32);
    viewsWithIds.put(R.id.imgVibrate, 33);
    viewsWithIds.put(R.id.tvVibrate, 34);
    viewsWithIds.put(R.id.swVibrate, 35);
    viewsWithIds.put(R.id.imgExpandVibrate, 36);
    viewsWithIds.put(R.id.clSoundAndTheme, 37);
    viewsWithIds.put(R.id.clSound, 38);
    viewsWithIds.put(R.id.imgBgSound, 39);
    viewsWithIds.put(R.id.imgSound, 40);
    viewsWithIds.put(R.id.tvSound, 41);
    viewsWithIds.put(R.id.swSound, 42);
    viewsWithIds.put(R.id.imgExpandSound, 43);
    viewsWithIds.put(R.id.clTheme, 44);
    viewsWithIds.put(R.id.imgBgTheme, 45);
    viewsWithIds.put(R.id.imgTheme, 46);
    viewsWithIds.put(R.id.tvTheme, 47);
    viewsWithIds.put(R.id.swTheme, 48);
    viewsWithIds.put(R.id.imgExpandTheme, 49);
    viewsWithIds.put(R.id.imgFixBug, 50);
    viewsWithIds.put(R.id.imgRate, 51);
    viewsWithIds.put(R.id.tvRateUs, 52);
    viewsWithIds.put(R.id.tvRateApp, 53);
    viewsWithIds.put(R.id.imgPremium, 54);
    viewsWithIds.put(R.id.llNative, 55);
    viewsWithIds.put(R.id.shimmerExitDialog, 56);
    viewsWithIds.put(R.id.lnAds, 57);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
  /**
   * Slot 2 is the parent that hosts the 200dp shimmer include.
   */
  @NonNull
  private final android.widget.LinearLayout nativeAdContainer;
  /**
   * Child bindings for the two included shimmer layouts. Each one is attached to this binding
   * through setContainedBinding.
   */
  @Nullable
  private final ItemShimmerAds200dpBinding shimmerAds200dp;
  @Nullable
  private final ItemShimmerAds150dpBinding shimmerAds150dp;
  /**
   * Slot 3 is the parent that hosts the 150dp shimmer include.
   */
  @NonNull
  private final android.widget.LinearLayout adsContainer;

  /**
   * Starts at -1, with every bit set. In practice it only holds 1 after invalidateAll and 0 after
   * executeBindings. No individual bits are set because onFieldChange never reports a change.
   */
  private long dirtyFlags = -1;


  /**
   * The 58 passed here equals the IncludedLayouts size, so every slot index up to 57 that the
   * private constructor reads is inside the array.
   */
  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 58, includedLayouts, viewsWithIds));
  }
  /**
   * Slots 1 to 3, 5 and 6 are consumed after super returns, because they fill private fields that
   * the parent has no parameters for.
   */
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments must follow FragmentHomeBinding's parameter order. Slot 4 is wrapped with
    // ViewCustomBinding.bind, and null is passed when no view was mapped there.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[45]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[43]
        , (android.widget.ImageView) bindings[49]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[50]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[54]
        , (android.widget.ImageView) bindings[51]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[57]
        , (android.widget.LinearLayout) bindings[20]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[56]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
        , (android.widget.Switch) bindings[29]
        , (android.widget.Switch) bindings[42]
        , (android.widget.Switch) bindings[48]
        , (android.widget.Switch) bindings[35]
        , (android.widget.TextView) bindings[28]
        , (com.melbeto.findmyphone.whistle.clapeverywhere.custom.GradientTextView) bindings[17]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[34]
        , bindings[4] != null ? ViewCustomBinding.bind((View) bindings[4]) : null
        );
    // Clears the tags that mapBindings read on the root and the three tagged containers, so they
    // don't surface in later getTag calls.
    this.rootLayout.setTag(null);
    this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.headerLayout.setTag(null);
    this.nativeAdContainer = (android.widget.LinearLayout) bindings[2];
    this.nativeAdContainer.setTag(null);
    // Slot 5 already holds a binding object, not a view, because setIncludes told mapBindings to
    // bind the 200dp include into it.
    this.shimmerAds200dp = (ItemShimmerAds200dpBinding) bindings[5];
    // Registers the include with this binding as its container, so the include's rebinding is
    // driven from here.
    setContainedBinding(this.shimmerAds200dp);
    this.adsContainer = (android.widget.LinearLayout) bindings[3];
    this.adsContainer.setTag(null);
    this.shimmerAds150dp = (ItemShimmerAds150dpBinding) bindings[6];
    setContainedBinding(this.shimmerAds150dp);
    // Stores this binding on the root view, so later lookups from that view return this instance.
    setRootTag(root);
    // Queues the first pass. Without this call, nothing would run until something else invalidated
    // the binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The screen counts as pending while either include still has unexecuted work, not only when
    // its own flags are set.
    if (shimmerAds200dp.hasPendingBindings()) {
        return true;
    }
    if (shimmerAds150dp.hasPendingBindings()) {
        return true;
    }
    // Returns false only when this flag is 0 and neither include has work waiting, for example
    // right after executeBindings has run both.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than ORed, so any earlier value is replaced by 1.
        dirtyFlags = 0x1L;
    }
    // Children are invalidated before requestRebind, so the scheduled pass finds them dirty as
    // well.
    shimmerAds200dp.invalidateAll();
    shimmerAds150dp.invalidateAll();
    // Schedules a pass instead of calling executeBindings here.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false. The count passed to the parent is 0, so no local field id exists that
    // could mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is reset before the includes run. A call to invalidateAll made while they
        // execute therefore leaves 1 behind for the next pass.
        this.dirtyFlags = 0;
    }
    // This layout has no expressions of its own. Execution only clears the flag and then runs both
    // includes.
    executeBindingsOn(shimmerAds200dp);
    executeBindingsOn(shimmerAds150dp);
  }
}
