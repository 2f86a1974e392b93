// Stand-in for the billing wrapper's one-time product listener (iap.IapPricesListener).
package iap

interface IapPricesListener {
    fun onPricesUpdated(iapKeyPrices: MutableMap<String, IapKeyPrice>)
    fun onProductPurchased(purchaseInfo: PurchaseInfo)
    fun onProductRestored(purchaseInfo: PurchaseInfo)
}
