/*
 * Builds the settings screen binding from an inflated root view and keeps its included toolbar
 * binding refreshed. The static tables tell mapBindings where each view and the toolbar include
 * land in an 18-slot array; the private constructor hands slots 1 to 17 to the base class in its
 * parameter order and keeps the root itself. No expressions or observed fields exist, so dirty
 * tracking only decides when to run the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melbeto.findmyphone.whistle.clapeverywhere.R;

/**
 * Binding for the settings screen.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 18 slots: the root at 0, toolbar at 1, layoutTitle at 2, tryNowLayout at 3, titleText at 4,
    // imgPremium at 5, btnRemoveIap at 6, imgDown at 7, btnSettingRate at 8, imgSettingRate at 9,
    // settingShareLayout at 10, imgSettingShare at 11, settingGuideLayout at 12, imgSettingGuide
    // at 13, settingLangLayout at 14, imgSettingLang at 15, settingPolicyLayout at 16,
    // imgSettingPolicy at 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Slot 0's view holds the layout_toolbar include, which is inflated as a binding into slot 1
    // and passed up as toolbar.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTitle, 2);
    sViewsWithIds.put(R.id.tryNowLayout, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.imgPremium, 5);
    sViewsWithIds.put(R.id.btnRemoveIap, 6);
    sViewsWithIds.put(R.id.imgDown, 7);
    sViewsWithIds.put(R.id.btnSettingRate, 8);
    sViewsWithIds.put(R.id.imgSettingRate, 9);
    sViewsWithIds.put(R.id.settingShareLayout, 10);
    sViewsWithIds.put(R.id.imgSettingShare, 11);
    sViewsWithIds.put(R.id.settingGuideLayout, 12);
    sViewsWithIds.put(R.id.imgSettingGuide, 13);
    sViewsWithIds.put(R.id.settingLangLayout, 14);
    sViewsWithIds.put(R.id.imgSettingLang, 15);
    sViewsWithIds.put(R.id.settingPolicyLayout, 16);
    sViewsWithIds.put(R.id.imgSettingPolicy, 17);
  }

  /**
   * Starts fully set; invalidateAll replaces it with 1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order; for example bindings[6] comes
    // first because btnRemoveIap is the first parameter. The 0 means no observed fields.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[13]
        , (ImageView) bindings[15]
        , (ImageView) bindings[17]
        , (ImageView) bindings[9]
        , (ImageView) bindings[11]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[4]
        , (HeaderBindingBase) bindings[1]
        , (ConstraintLayout) bindings[3]
        );
    // The root at slot 0 has no matching base field, so this class keeps it privately and clears
    // its mapping tag.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // toolbar was already set by the base constructor, so it can be registered as a child binding
    // here.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // The toolbar keeps its own dirty state, so it is invalidated explicitly before one pass is
    // requested.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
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
    // Nothing of its own is bound; after the flag is cleared, the pass only runs the toolbar's
    // pending bindings.
    executeBindingsOn(toolbar);
  }
}
