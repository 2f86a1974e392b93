// Stand-in for the billing wrapper's connector (iap.IapConnector, over Play Billing). It answers
// unpaid: plain prices for the known products, nothing owned or restored, and a purchase never
// completes (the status listener hears that billing is unavailable). Only a test's own call to
// completePurchaseForTest delivers a successful purchase; the app never calls it.
package iap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import billing.ConsumeCallback
import com.android.billingclient.api.BillingResult

class IapConnector(
    context: Context,
    private val subscriptionIdList: List<String>,
    private val nonConsumableIdsList: List<String>,
    private val enableLogging: Boolean
) {
    private val handler = Handler(Looper.getMainLooper())
    private val statusListeners = mutableListOf<(String, Int) -> Unit>()
    private var pricesListener: IapPricesListener? = null
    private var subscriptionListener: IapSubscriptionListener? = null

    init {
        latest = this
    }

    fun addStatusListener(listener: (String, Int) -> Unit) {
        statusListeners.add(listener)
    }

    fun setPricesListener(listener: IapPricesListener) {
        pricesListener = listener
        val prices = pricesOf(nonConsumableIdsList)
        handler.post { pricesListener?.onPricesUpdated(prices) }
    }

    fun setSubscriptionListener(listener: IapSubscriptionListener) {
        subscriptionListener = listener
        val prices = pricesOf(subscriptionIdList)
        handler.post { subscriptionListener?.onPricesUpdated(prices) }
    }

    fun purchaseSubscription(activity: android.app.Activity, productId: String) = notCompleted(productId)

    fun purchaseMonthlySubscription(activity: android.app.Activity, productId: String) = notCompleted(productId)

    fun purchaseLifetime(activity: android.app.Activity, productId: String) = notCompleted(productId)

    fun consumePurchase(purchaseToken: String, callback: ConsumeCallback) {
        handler.post {
            callback.onConsumeResponse(BillingResult(ITEM_NOT_OWNED), purchaseToken)
        }
    }

    fun release() {
        statusListeners.clear()
        pricesListener = null
        subscriptionListener = null
        if (latest === this) latest = null
    }

    private fun notCompleted(productId: String) {
        if (enableLogging) Log.d(TAG, "purchase of $productId not completed: billing unavailable")
        val listeners = statusListeners.toList()
        handler.post { listeners.forEach { it("BILLING_UNAVAILABLE", BILLING_UNAVAILABLE) } }
    }

    private fun pricesOf(ids: List<String>): MutableMap<String, IapKeyPrice> =
        ids.mapNotNull { id -> PRICES[id]?.let { id to IapKeyPrice(it.first, it.second, "USD") } }
            .toMap().toMutableMap()

    private fun deliver(productId: String, orderId: String, purchaseToken: String): Boolean {
        val info = PurchaseInfo(productId, orderId, purchaseToken)
        return when (productId) {
            in subscriptionIdList -> subscriptionListener?.onSubscriptionPurchased(info) != null
            in nonConsumableIdsList -> pricesListener?.onProductPurchased(info) != null
            else -> false
        }
    }

    companion object {
        private const val TAG = "IapConnector"
        private const val BILLING_UNAVAILABLE = 3
        private const val ITEM_NOT_OWNED = 8
        private val PRICES = mapOf(
            "item.pro.monthly" to ("$1.99" to 1.99),
            "item.pro.yearly" to ("$9.99" to 9.99),
            "item.pro.lifetime" to ("$19.99" to 19.99)
        )
        private var latest: IapConnector? = null

        /**
         * For tests only: delivers a successful purchase of productId to the listener registered
         * on the newest connector not yet released. Returns whether a listener got it.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.NONE)
        fun completePurchaseForTest(
            productId: String,
            orderId: String = "TEST.ORDER",
            purchaseToken: String = "test-token"
        ): Boolean = latest?.deliver(productId, orderId, purchaseToken) ?: false
    }
}
