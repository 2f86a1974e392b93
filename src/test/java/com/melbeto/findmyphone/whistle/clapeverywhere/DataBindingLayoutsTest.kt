/*
 * Inflates every app layout through DataBindingUtil under Robolectric and checks each result
 * against a fixed table. For each layout it checks three things: the binding is non-null, its
 * runtime class is exactly the class paired with that layout, and every non-static reference field
 * holds a value after inflation. The table drives a single loop in the test method.
 * assertFieldsFound walks each binding's class chain by reflection and recurses into any field
 * value that is not a View, so a null anywhere in the tree is reported with the layout name and
 * the field path that led to it.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere

import app.databinding.FragmentLanguageBindingImpl
import app.databinding.AdsCardBinding
import app.databinding.AdsCardBindingImpl
import app.databinding.ViewFindByPhoneCustomBindingImpl
import app.databinding.CardShimmerAdsBinding
import app.databinding.DialogEditNameBinding
import app.databinding.DialogExitAppBinding
import app.databinding.DialogActiveBindingImpl
import app.databinding.DialogPermissionBindingImpl
import app.databinding.FragmentFlashBindingImpl
import app.databinding.FragmentPermissionBinding
import app.databinding.FragmentSettingsBindingImpl
import app.databinding.HeaderBindingImpl
import app.databinding.ItemCheckBindingImpl
import app.databinding.ItemShimmerAds300dpBindingImpl
import app.databinding.ItemSoundBindingImpl
import app.databinding.LoadingAdBinding
import app.databinding.LoadingDownloadBindingImpl
import app.databinding.NativeAdsCardBinding
import app.databinding.ViewFindByPhoneBindingImpl
import app.databinding.DialogFixClapBindingImpl
import app.databinding.PictureBindingImpl
import app.databinding.PremiumBindingImpl
import app.databinding.PremiumDialogBindingImpl
import app.databinding.DialogBecomeVipBindingImpl
import app.databinding.RateDialogBindingImpl
import app.databinding.FragmentHomeBindingImpl
import app.databinding.FragmentUsingBindingImpl
import app.databinding.ShimmerAdsButtonBinding
import app.databinding.ItemShimmerAds200dpBottomBindingImpl
import app.databinding.ShimmerAdsCardBindingImpl
import app.databinding.FragmentSoundBindingImpl
import app.databinding.ThemeItemBinding
import app.databinding.ThemeListBinding
import app.databinding.TutorialActivityBinding
import app.databinding.UpdateDialogBindingImpl
import app.databinding.VibrateBindingImpl
import databinding.ActivitySplashBinding
import databinding.DialogWatchVideoBinding
import databinding.FragmentEditThemeBinding
import databinding.ItemShimmerAds130dpBinding
import databinding.LayoutToolbarNewBinding
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every layout of the app's mapper inflates through DataBindingUtil to the binding class the mapper
 * gives for it, and every view and included binding that class holds was found in the layout.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * The Class<out ViewDataBinding> bound keeps the table from accepting a class that is not a
     * binding, at compile time.
     */
    private fun row(layout: Int, binding: Class<out ViewDataBinding>) = layout to binding

    /**
     * Each row is compared by class equality, so it must name the exact runtime class
     * DataBindingUtil returns. A supertype, such as a generated binding whose Impl subclass is
     * what actually gets inflated, makes the row fail.
     */
    private val layouts = listOf(
            row(R.layout.activity_splash, ActivitySplashBinding::class.java),
            row(R.layout.activity_tutorial, TutorialActivityBinding::class.java),
            row(R.layout.dialog_active, DialogActiveBindingImpl::class.java),
            row(R.layout.dialog_become_vip, DialogBecomeVipBindingImpl::class.java),
            row(R.layout.dialog_download, LoadingDownloadBindingImpl::class.java),
            row(R.layout.dialog_edit, DialogEditNameBinding::class.java),
            row(R.layout.dialog_exit_app, DialogExitAppBinding::class.java),
            row(R.layout.dialog_fix_clap, DialogFixClapBindingImpl::class.java),
            row(R.layout.dialog_loading_ad, LoadingAdBinding::class.java),
            row(R.layout.dialog_permission, DialogPermissionBindingImpl::class.java),
            row(R.layout.dialog_premium, PremiumDialogBindingImpl::class.java),
            row(R.layout.dialog_rate_app, RateDialogBindingImpl::class.java),
            row(R.layout.dialog_update_app, UpdateDialogBindingImpl::class.java),
            row(R.layout.dialog_watch_video, DialogWatchVideoBinding::class.java),
            row(R.layout.fragment_edit_theme, FragmentEditThemeBinding::class.java),
            row(R.layout.fragment_flash, FragmentFlashBindingImpl::class.java),
            row(R.layout.fragment_home, FragmentHomeBindingImpl::class.java),
            row(R.layout.fragment_language, FragmentLanguageBindingImpl::class.java),
            row(R.layout.fragment_permission, FragmentPermissionBinding::class.java),
            row(R.layout.fragment_setting, FragmentSettingsBindingImpl::class.java),
            row(R.layout.fragment_sound, FragmentSoundBindingImpl::class.java),
            row(R.layout.fragment_theme, ThemeListBinding::class.java),
            row(R.layout.fragment_using, FragmentUsingBindingImpl::class.java),
            row(R.layout.fragment_vibrate, VibrateBindingImpl::class.java),
            row(R.layout.fragment_vip, PremiumBindingImpl::class.java),
            row(R.layout.item_shimmer_ads_100dp, AdsCardBindingImpl::class.java),
            row(R.layout.item_shimmer_ads_130dp, ItemShimmerAds130dpBinding::class.java),
            row(R.layout.item_shimmer_ads_150dp, ShimmerAdsButtonBinding::class.java),
            row(R.layout.item_shimmer_ads_200dp, CardShimmerAdsBinding::class.java),
            row(R.layout.item_shimmer_ads_200dp_bottom, ItemShimmerAds200dpBottomBindingImpl::class.java),
            row(R.layout.item_shimmer_ads_250dp, ShimmerAdsCardBindingImpl::class.java),
            row(R.layout.item_shimmer_ads_250dp_bottom, NativeAdsCardBinding::class.java),
            row(R.layout.item_shimmer_ads_300dp, ItemShimmerAds300dpBindingImpl::class.java),
            row(R.layout.item_shimmer_ads_300dp_top, AdsCardBinding::class.java),
            row(R.layout.item_view_theme, ThemeItemBinding::class.java),
            row(R.layout.item_view_type_checkbox, ItemCheckBindingImpl::class.java),
            row(R.layout.item_view_type_select, ItemSoundBindingImpl::class.java),
            row(R.layout.item_viewpager, PictureBindingImpl::class.java),
            row(R.layout.layout_toolbar, HeaderBindingImpl::class.java),
            row(R.layout.layout_toolbar_new, LayoutToolbarNewBinding::class.java),
            row(R.layout.view_find_by_phone, ViewFindByPhoneBindingImpl::class.java),
            row(R.layout.view_find_by_phone_custom, ViewFindByPhoneCustomBindingImpl::class.java)
    )

    @Test
    fun eachLayoutInflatesToItsBindingWithAllViewsFound() {
        // Material widgets require a MaterialComponents theme on their context. The wrapper
        // supplies one for every layout, whatever theme the application itself carries.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        for ((layout, expected) in layouts) {
            // The entry name, for example "fragment_home", labels every assertion for this layout,
            // so a failure names the layout rather than a raw id.
            val name = context.resources.getResourceEntryName(layout)
            // The null parent with attachToParent false keeps the root detached. DataBindingUtil
            // returns null for a layout that is not a binding layout, which the next assertion
            // turns into a failure.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(name, binding)
            // The check is for an exact class: a subclass or a supertype of the expected class
            // fails here.
            assertEquals(name, expected, binding.javaClass)
            assertFieldsFound(name, binding)
        }
    }

    /** The binding's own fields (views, included bindings), up to the runtime's ViewDataBinding. */
    private fun assertFieldsFound(name: String, binding: Any) {
        // The walk starts at the concrete class and climbs through its superclasses. It stops at
        // ViewDataBinding so the runtime's own fields are never inspected, and at Any for nested
        // values that are not bindings at all.
        var type: Class<*>? = binding.javaClass
        while (type != null && type != ViewDataBinding::class.java && type != Any::class.java) {
            for (field in type.declaredFields) {
                // Primitives cannot be null and statics are not per-inflation state, so both are
                // skipped. Every other field, view or not, must be non-null.
                if (Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                field.isAccessible = true
                val value = field.get(binding)
                // The message reads "layout: Class.field". Inside nested objects the layout part
                // grows to "layout/field", so the full path from the root binding is visible.
                assertNotNull("$name: ${type.simpleName}.${field.name}", value)
                // an included binding, or the plain ViewCustomBinding: its views must be found too
                if (value !is View) assertFieldsFound("$name/${field.name}", value)
            }
            // Climbing matters because an Impl class extends the generated binding that declares
            // the view fields. Its own declaredFields alone would miss them.
            type = type.superclass
        }
    }
}
