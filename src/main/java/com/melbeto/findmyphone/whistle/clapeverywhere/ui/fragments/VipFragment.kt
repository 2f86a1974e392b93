/*
 * Shows the premium screen with three plans (monthly, yearly and lifetime), loads their store
 * prices through IapConnector, starts the chosen purchase, and records ownership in IapCache.
 * setupViews must run first, because it reads the navigation args, builds the price formatter,
 * preselects lifetime and creates the connector. The click handlers in setupData rely on the
 * connector and read selectedPlan. Both price listeners append to iapPrices, and sendAdjustRevenue
 * later reads that list. A restored lifetime purchase stores its token for the remove button.
 * Every successful purchase ends in navigateAfterPurchase, whose route depends on fromOnboarding.
 */
package com.melbeto.findmyphone.whistle.clapeverywhere.ui.fragments

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.BillingResult
import com.melbeto.findmyphone.whistle.clapeverywhere.R
import com.melbeto.findmyphone.whistle.clapeverywhere.base.BaseFragment
import com.melbeto.findmyphone.whistle.clapeverywhere.ui.activities.MainActivity
import ads.fullscreen.IapCache
import app.databinding.PremiumBindingBase
import app.dialog.BecomeVipDialog
import billing.ConsumeCallback
import utils.AppUtils as ImageLoader
import navargs.VipFragmentArgs
import iap.IapConnector
import iap.IapKeyPrice
import iap.IapPricesListener
import iap.IapSubscriptionListener
import iap.PurchaseInfo
import tracking.AdjustTracker
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

class VipFragment : BaseFragment<PremiumBindingBase>() {

    /**
     * This is assigned only in setupBilling. Any click handler or onDestroy that runs before
     * setupBilling would touch an uninitialized property.
     */
    private lateinit var iapConnector: IapConnector
    /**
     * Comes from the navigation args. It picks between returning a result to onboarding and the
     * normal back or dialog path.
     */
    private var fromOnboarding = false
    /**
     * Used only to format the yearly price divided by twelve. Its grouping separator follows the
     * default locale.
     */
    private lateinit var mDecimalFormat: DecimalFormat
    /**
     * Empty until onProductRestored reports a lifetime purchase. The remove button sends whatever
     * value it holds at that moment.
     */
    private var purchaseToken = ""

    private val pricePattern = "#,###"

    /**
     * 1 means monthly, 2 yearly and 3 lifetime. The default of 3 matches the lifetime card that
     * setupViews preselects.
     */
    private var selectedPlan = 3


    /**
     * Nullable entries, because map lookups for a missing product id add null. The order of
     * entries is the order in which the price callbacks fired.
     */
    private val iapPrices = arrayListOf<IapKeyPrice?>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_vip
    }

    private fun hideFrameViews() {
        binding.btnRemove.visibility = View.GONE
        binding.btnRemoveSubs.visibility = View.GONE
    }


    /**
     * Preselects the lifetime card before setupBilling runs, so the screen already has a plan
     * highlighted while prices load.
     */
    override fun setupViews() {
        val args by navArgs<VipFragmentArgs>()
        fromOnboarding = args.fromOnboarding
        ImageLoader.loadImage(mContext, binding.imgBanner, R.drawable.ic_banner_vip)

        // The pattern "#,###" has no fraction digits, so values are rounded to whole units. For
        // example, 1234.6 formats as "1,235".
        mDecimalFormat = NumberFormat.getInstance() as DecimalFormat
        val symbols = DecimalFormatSymbols()
        mDecimalFormat.decimalFormatSymbols = symbols
        mDecimalFormat.applyPattern(pricePattern)

        binding.tvNoAds.isSelected = true
        binding.tvFlash.isSelected = true
        binding.tvVibrate.isSelected = true
        binding.tvSound.isSelected = true

        hideFrameViews()


        setPlanSelected(true, binding.clLifetime)


        setupBilling()
    }

    /**
     * Only logs the response code and the token. Consuming a purchase changes nothing else in this
     * fragment.
     */
    internal  class ConsumeResponseListener(private val fragment: VipFragment) : ConsumeCallback {
        override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
            Log.i(fragment.tagName, "onConsumeResponse: ${result.responseCode}  | $purchaseToken" )
        }

    }

    override fun setupData() {

        binding.clMonth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If this plan is already recorded as owned, the handler shows the VIP dialog and
                // returns early. The current selection stays as it was.
                if(IapCache.getRemoveAdsMonth()){
                    BecomeVipDialog(mContext as MainActivity, { }, true).show()
                    return
                }
                selectedPlan = 1
                setPlanSelected(true, binding.clMonth)
                setPlanSelected(false, binding.clYear)
                setPlanSelected(false, binding.clLifetime)
            }

        })
        binding.clYear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(IapCache.getRemoveAdsYear()){
                    BecomeVipDialog(mContext as MainActivity, { }, true).show()
                    return
                }
                selectedPlan = 2
                setPlanSelected(false, binding.clMonth)
                setPlanSelected(true, binding.clYear)
                setPlanSelected(false, binding.clLifetime)
            }
        })
        binding.clLifetime.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                if(IapCache.getRemoveAdsLifeTime()){
                    BecomeVipDialog(mContext as MainActivity, {   }, true).show()
                    return
                }
                selectedPlan = 3
                setPlanSelected(false, binding.clMonth)
                setPlanSelected(false, binding.clYear)
                setPlanSelected(true, binding.clLifetime)
            }

        })

        binding.tvTryNow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Subscriptions and the lifetime item go through different connector calls. The
                // product ids must match the lists passed to IapConnector in setupBilling.
                when (selectedPlan) {

                    1 -> {
                        iapConnector.purchaseSubscription(requireActivity(), "item.pro.monthly")
                    }

                    2 -> {
                        iapConnector.purchaseSubscription(requireActivity(), "item.pro.yearly")
                    }

                    3 -> {
                        iapConnector.purchaseLifetime(requireActivity(), "item.pro.lifetime")
                    }

                }
            }
        })

        binding.llClose.setOnClickListener {
            navigateBack()
        }

        binding.btnRemove.setOnClickListener {
            // Relies on purchaseToken, which onProductRestored sets. Before a restore, an empty
            // token is sent.
            iapConnector.consumePurchase(purchaseToken, ConsumeResponseListener(this))
        }

        binding.btnRemoveSubs.setOnClickListener {
            iapConnector.purchaseMonthlySubscription(requireActivity(), "item.pro.monthly")
        }
    }


    private fun setPlanSelected(isSelected: Boolean, view: ConstraintLayout) {
        // Does nothing when the fragment is detached, so late clicks cannot change the selection.
        if (context == null) return
        view.isSelected = isSelected
    }

    override fun setupDeferred() {

    }


    /**
     * Sizes are passed as pairs or single values to resizeView. Any scaling behaviour belongs to
     * that helper.
     */
    override fun setupListeners() {
        with(binding) {
            imgBanner.resizeView(1080, 1099)
            imgFlash.resizeView(120)
            imgVibrate.resizeView(120)
            imgSound.resizeView(120)
            frameOne.resizeView(132, 36)
            frameTwo.resizeView(132, 36)
            imgRemoveAds.resizeView(120)
            imgClose.resizeView(64)
        }
    }


    override fun onViewReady(view: View) {

    }

    /**
     * From onboarding, the screen sets the IS_BACK_VIP result and pops itself. Otherwise it uses
     * the base class's onBackFragment.
     */
    fun navigateBack() {
        if (true == fromOnboarding) {
            setNavResult(R.id.vipFragment, true, "IS_BACK_VIP")
            findNavController().popBackStack()
        } else {
            onBackFragment()
        }
    }

    /**
     * From onboarding, the screen sets the IS_BECOME_VIP result and pops at once. Otherwise it
     * pops only after the user closes the dialog.
     */
    fun navigateAfterPurchase() {
        if (true == fromOnboarding) {
            setNavResult(R.id.vipFragment, true, "IS_BECOME_VIP")
            findNavController().popBackStack()
        } else {
            BecomeVipDialog(mContext as MainActivity, {
                findNavController().popBackStack()
            }).show()
        }
    }


    private fun setupBilling() {
        // Clears stale prices before the new connector fills the list again through its callbacks.
        iapPrices.clear()
        iapConnector = IapConnector(
            requireContext(),
            subscriptionIdList = listOf("item.pro.monthly", "item.pro.yearly"),
            nonConsumableIdsList = listOf("item.pro.lifetime"),
            enableLogging = true,
        )


        iapConnector.addStatusListener { status, responseCode ->
            Log.d(tagName, "This is the status: $status and response code is: $responseCode")
        }

        // LifeTime
        iapConnector.setPricesListener(object : IapPricesListener {
            override fun onPricesUpdated(iapKeyPrices: MutableMap<String, IapKeyPrice>) {
                if (iapKeyPrices.entries.isNotEmpty()) {
                    Log.d(tagName, "onPricesUpdated: ${iapKeyPrices["item.pro.lifetime"]?.formattedPrice()}")
                    // Appends only the lifetime entry. If that key is missing, null is added and
                    // the label shows "null" formatted through txt_price.
                    iapPrices.add(iapKeyPrices["item.pro.lifetime"])

                    binding.tvPriceLifeTime.text =
                        getString(
                            R.string.txt_price,
                            (iapKeyPrices["item.pro.lifetime"]?.formattedPrice()).toString()
                        )
                }
            }

            // Only the lifetime product is handled. It saves ownership first, so the cache is
            // updated before navigation leaves the screen.
            override fun onProductPurchased(purchaseInfo: PurchaseInfo) {
                Log.d(tagName, "onProductPurchased: ${purchaseInfo.productId()}")

                if (purchaseInfo.productId() == "item.pro.lifetime") {
                    purchaseInfo.orderId()

                    Log.d(tagName, "onProductPurchased ITEM_IAP_LIFE_TIME: ${purchaseInfo.orderId()}")
                    if (purchaseInfo.productId() == "item.pro.lifetime") {
                        IapCache.saveRemoveAdsLifeTime()

                    }
                    sendAdjustRevenue("", purchaseInfo.orderId())
                    navigateAfterPurchase()

                }

            }

            override fun onProductRestored(purchaseInfo: PurchaseInfo) {
                Log.i(tagName, "onProductRestored: ${purchaseInfo.productId()}")

                // This token is kept for the consume action on btnRemove. It is the only restored
                // data this fragment stores.
                purchaseToken = purchaseInfo.purchaseToken()

            }
        })

        // Monthly and Year
        iapConnector.setSubscriptionListener(object : IapSubscriptionListener {
            override fun onPricesUpdated(iapKeyPrices: MutableMap<String, IapKeyPrice>) {
                if (iapKeyPrices.entries.isNotEmpty()) {
                    // Both lookups are appended even when null. sendAdjustRevenue skips null
                    // entries.
                    iapPrices.add(iapKeyPrices["item.pro.monthly"])
                    iapPrices.add(iapKeyPrices["item.pro.yearly"])

                    iapKeyPrices["item.pro.monthly"]?.let {
                        binding.tvPriceMonth.text =
                            getString(R.string.txt_price, it.formattedPrice().toString())
                    }
                    iapKeyPrices["item.pro.yearly"]?.let { data ->
                        binding.tvPriceYearly.text =
                            getString(R.string.txt_price, data.formattedPrice().toString())

                        // Derives the per-month figure shown for the yearly plan. For example,
                        // with a yearly price of 59.99, 59.99 / 12 = 4.999…, which formats as "5".
                        // The currency symbol is appended directly after the number.
                        val priceYearly = data.priceAmount()?.toDouble()
                        priceYearly?.let { value ->
                            binding.tvYearly.text =
                                getString(
                                    R.string.txt_monthly_content,
                                    mDecimalFormat.format((value / 12)) + currencySymbol(
                                        data.currencyCode()
                                    )
                                )
                        }


                    }
                }
            }

            // Each recognised subscription saves its own cache flag, which the plan click handlers
            // later check. The screen then reports revenue with an empty event token and
            // navigates.
            override fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo) {
                // Handle the success of the subscriptions purchase here

                when (purchaseInfo.productId()) {
                    "item.pro.monthly" -> {
                        IapCache.saveRemoveAdsMonth()
                        Log.i(tagName, "onSubscriptionPurchased: ${purchaseInfo.productId()}")
                        sendAdjustRevenue("", purchaseInfo.orderId())
                        navigateAfterPurchase()
                    }

                    "item.pro.yearly" -> {
                        IapCache.saveRemoveAdsYear()

                        Log.i(tagName, "onSubscriptionPurchased: ${purchaseInfo.productId()}")

                        sendAdjustRevenue("", purchaseInfo.orderId())
                        navigateAfterPurchase()


                    }
                }
            }

            override fun onSubscriptionRestored(purchaseInfo: PurchaseInfo) {
                // Handle the Restored subscriptions items here

                Log.i(tagName, "onSubscriptionRestored: ${purchaseInfo.productId()}")

            }
        })
    }

    /**
     * Releases the billing connection before the base teardown. This needs setupBilling to have
     * created the connector.
     */
    override fun onDestroy() {
        iapConnector.release()
        super.onDestroy()
    }

    /**
     * Returns an empty string when the code is null or not a known ISO 4217 currency, because
     * Currency.getInstance throws in both cases.
     */
    private fun currencySymbol(currencyCode: String?): String {
        return try {
            Currency.getInstance(currencyCode).symbol
        } catch (ex: Exception) {
            return ""
        }
    }

    // Reports the revenue of the first known price only
    private fun sendAdjustRevenue(eventToken: String?, orderId: String) {
        try {
            // The first non-null price is whichever listener's callback appended first. It is not
            // looked up by the purchased product's id.
            iapPrices.firstOrNull { it != null }?.let { iapKeyPrice ->
                val adjustEvent = AdjustEvent(eventToken)
                adjustEvent.setOrderId(orderId)
                // The revenue is set only when the price amount is known. The event is tracked
                // with the order id either way.
                val price: Double? = iapKeyPrice.priceAmount()?.times(1.0f)
                val currencyCode: String? = iapKeyPrice.currencyCode()
                price?.let {
                    adjustEvent.setRevenue(
                        price.toDouble(),
                        currencyCode
                    )
                }

                AdjustTracker.trackEvent(adjustEvent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
