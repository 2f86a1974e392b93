// Stand-in for the Adjust SDK's AdjustEvent (com.adjust.sdk): an event token with order id and
// revenue.
package com.adjust.sdk

class AdjustEvent(private val eventToken: String?) {

    private var orderId: String? = null
    private var revenue: Double? = null
    private var currency: String? = null

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    /**
     * Keeps any values in this stub, unlike Adjust, which ignores a negative revenue or a null
     * currency.
     */
    fun setRevenue(revenue: Double, currency: String?) {
        this.revenue = revenue
        this.currency = currency
    }

    override fun toString(): String =
        "AdjustEvent(token=$eventToken, orderId=$orderId, revenue=$revenue $currency)"
}
