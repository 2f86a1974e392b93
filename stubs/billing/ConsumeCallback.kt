// Stand-in for the billing wrapper's consume callback (billing.ConsumeCallback).
package billing

import com.android.billingclient.api.BillingResult

interface ConsumeCallback {
    fun onConsumeResponse(result: BillingResult, purchaseToken: String)
}
