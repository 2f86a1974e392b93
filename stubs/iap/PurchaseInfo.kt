// Stand-in for the billing wrapper's purchase record (iap.PurchaseInfo).
package iap

class PurchaseInfo(
    private val sku: String,
    private val order: String,
    private val token: String
) {
    fun productId(): String = sku

    fun orderId(): String = order

    fun purchaseToken(): String = token
}
