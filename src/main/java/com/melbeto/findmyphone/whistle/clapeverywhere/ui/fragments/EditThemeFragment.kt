/*
 * Shows a theme received through navigation arguments for editing. Default themes get a bell
 * preview, and other themes get a contact-style preview with a name, a number and call buttons.
 * The base fragment's hooks run here in turn: interstitial ad keys first, then view state, then
 * sizing, then click handlers. Pressing the call button shows a full-screen ad, and its callback
 * saves the theme id, navigates home with a service reset and passes the id to the activity's view
 * model. Edits made in the dialog update the labels and the view model together.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import databinding.FragmentEditThemeBinding
import app.dialog.EditDialog
import app.vibrate.SoundPlayerHelper
import listener.ShowCallback as AdCallback
import config.AdRemoteConfig
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.models.ThemeModel
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import views.ViewVisibilityHelper.hide
import views.ViewVisibilityHelper.show
import views.ViewVisibilityHelper.resize
import navargs.EditThemeFragmentArgs
import utils.AppUtils as ImageLoader
import utils.Prefs as PreferenceStore

/**
 * The call and edit paths cast mContext to MainActivity to reach mainViewModel, so any other host
 * activity makes those casts throw ClassCastException.
 */
class EditThemeFragment : BaseFragment<FragmentEditThemeBinding>() {

    private lateinit var theme: ThemeModel

    override fun onViewCreatedStart() {
        if (AdRemoteConfig.instance.isAltAdIds) {
            // Both branches pass the same two keys, and only their order changes with the
            // remote flag.
            initInterstitialAdWithKeys(arrayOf("ca-app-pub-0000000000000000/1111111111", "ca-app-pub-0000000000000000/2222222222"))
        } else {
            initInterstitialAdWithKeys(arrayOf("ca-app-pub-0000000000000000/2222222222", "ca-app-pub-0000000000000000/1111111111"))
        }
    }


    override fun setupViews() {
        val args: EditThemeFragmentArgs by navArgs()
        // theme is lateinit and set only here. showEditDialog and saveThemeAndNavigate read
        // theme.id, so this must run first.
        theme = args.theme
        // Default themes hide the name, number and reset views, which are the three edit-dialog
        // triggers, so only custom themes can be edited.
        if (theme.isDefault) {
            hide(binding.tvName)
            hide(binding.tvNumberPhone)
            show(binding.imgBell)
            hide(binding.toolbar.resetText)
            binding.viewBgBell.setBackgroundResource(mContext.resolveDrawableId(theme.resTheme))
            ImageLoader.loadImage(mContext, binding.imgBgBell, R.drawable.ic_bg_bell)
            // Cloning the parent's constraints and then changing only the horizontal bias of
            // imgBgBell to 0.8 moves that view toward the end side while its other constraints
            // stay as they are.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.viewBgBell)
            constraintSet.setHorizontalBias(R.id.imgBgBell, 0.8f)
            constraintSet.applyTo(binding.viewBgBell)
            binding.imgBgBell.resizeView(379, 379)
        } else {
            ImageLoader.loadImage(mContext, binding.imgTheme, theme.pathTheme)
            ImageLoader.loadImage(mContext, binding.imgBgBell, R.drawable.ic_person)
            show(binding.tvName)
            binding.tvName.text = theme.name
            show(binding.tvNumberPhone)
            binding.tvNumberPhone.text = theme.numberPhone
            show(binding.toolbar.resetText)
            hide(binding.imgBell)
            binding.imgBgBell.resizeView(363, 363)
            show(binding.imgCallOn)
            show(binding.imgCallOff)
        }
        binding.toolbar.nameText.text = this.getString(R.string.txt_edit_theme)
    }


    override fun setupListeners() {
        resize(binding.toolbar.imgBack, 64)
        binding.imgBell.resizeView(288, 218)
    }


    override fun setupData() {
        binding.toolbar.llBack.setOnClickListener { onBackClick() }
        binding.toolbar.resetText.setOnClickListener { showEditDialog() }
        binding.tvName.setOnClickListener { showEditDialog() }
        binding.tvNumberPhone.setOnClickListener { showEditDialog() }
        binding.btnCall.setOnClickListener { onCallClick() }
    }

    override fun setupDeferred() {
    }

    fun onBackClick() {
        this.onBackFragment()
    }

    private fun onCallClick() {
        // A refused click is dropped before any ad state changes.
        if (!SoundPlayerHelper.isClickAllowed()) return
        setInterstitialAdEnabled(true)
        setInterstitialAdDelay(7000L)
        showFullAd(
            object : AdCallback{
                override fun onResult(isAdShown: Boolean) {
                    // After a shown ad, resetAdManager runs before the click guard is checked
                    // again.
                    if (isAdShown){
                        resetAdManager()
                    }
                    // Navigation is skipped only when an ad was shown and the guard now refuses
                    // the click. When no ad was shown, saving goes ahead whatever the guard
                    // returns.
                    if (!SoundPlayerHelper.isClickAllowed() && isAdShown) return
                    // Posting with a 100 ms delay on the main looper runs the save and navigation
                    // after this callback has returned.
                    Handler(Looper.getMainLooper()).postDelayed({
                        saveThemeAndNavigate()
                    }, 100)
                }
            })
    }

    private fun saveThemeAndNavigate() {
        // The same theme id is saved under ID_THEME and later passed to the view model after the
        // navigation call.
        PreferenceStore.save("ID_THEME", theme.id)
        navigateToDirectionsIfAt(
            R.id.editThemeFragment,
            EditThemeFragmentDirections.actionToHomeFragment(
                startService = false,
                resetService = true
            )
        )
        (mContext as MainActivity).mainViewModel.updateSelectedTheme(theme.id)
    }

    private fun showEditDialog() {
        // The dialog callback gets the new name and number. It sets both labels and then sends
        // them to the view model with this theme's id.
        EditDialog(mContext as MainActivity) { name, number ->
            binding.tvName.text = name
            binding.tvNumberPhone.text = number
            (mContext as MainActivity).mainViewModel.updateDataTheme(name, number, this@EditThemeFragment.theme.id)
        }.show()
    }

    // Looks up a drawable resource id by its name.
    private fun Context.resolveDrawableId(name: String): Int {
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource with 0
        // clears the background.
        return resources.getIdentifier(name, "drawable", packageName)
    }


    override fun getLayoutId(): Int = R.layout.fragment_edit_theme

    override fun onViewReady(view: View) {}
}
