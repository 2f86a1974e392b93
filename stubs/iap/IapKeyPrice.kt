// Stand-in for the billing wrapper's product price (iap.IapKeyPrice).
package iap

class IapKeyPrice(
    private val formatted: String?,
    private val amount: Double?,
    private val currency: String?
) {
    fun formattedPrice(): String? = formatted

    fun priceAmount(): Double? = amount

    fun currencyCode(): String? = currency
}
