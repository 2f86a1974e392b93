// Stand-in for Play Billing's BillingResult (com.android.billingclient.api): a response code.
package com.android.billingclient.api

/**
 * Unlike Play Billing's, this BillingResult has no debug message and has a public constructor
 * rather than newBuilder().
 */
class BillingResult(val responseCode: Int)
