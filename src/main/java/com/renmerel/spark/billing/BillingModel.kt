package com.renmerel.spark.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * Defaults describe an empty in-app product with no details and zero price.
 */
class BillingModel(
    var productId: String = "",
    var productType: String = BillingClient.ProductType.INAPP,
    var productDetails: ProductDetails? = null,
    var offerToken: String? = null,
    var formattedPrice: String = "",
    var pricingPhases: ArrayList<ProductDetails.PricingPhase> = arrayListOf(),
    var billingPeriod: String? = "",
    var title: String = "",
    var priceAmount: Float = 0f
) {

    /** How much cheaper the first pricing phase is than the last, in percent; 0 with one phase. */
    val disCountPercent: Float
        get() {
            val full = pricingPhases.lastOrNull()?.priceAmountMicros ?: 0L
            if (pricingPhases.size < 2 || full <= 0L) return 0f
            return (1f - pricingPhases.first().priceAmountMicros.toFloat() / full) * 100f
        }

    /** The one-time purchase price as the store formats it, or null for a subscription. */
    val pricesOneTime: String?
        get() = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice

    // Copies every field; the pricing phases get a list of their own
    fun duplicate(): BillingModel {
        val model = BillingModel()
        model.productId = productId
        model.productType = productType
        // The ProductDetails object and the phase objects stay shared with the original.
        model.productDetails = productDetails
        model.offerToken = offerToken
        model.formattedPrice = formattedPrice
        // A fresh list, so adding or removing phases on the copy leaves this one unchanged.
        model.pricingPhases = ArrayList(pricingPhases)
        model.billingPeriod = billingPeriod
        model.title = title
        model.priceAmount = priceAmount
        return model
    }
}
