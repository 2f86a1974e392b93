// Stand-in for the billing wrapper's subscription listener (iap.IapSubscriptionListener).
package iap

interface IapSubscriptionListener {
    fun onPricesUpdated(iapKeyPrices: MutableMap<String, IapKeyPrice>)
    fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo)
    fun onSubscriptionRestored(purchaseInfo: PurchaseInfo)
}
