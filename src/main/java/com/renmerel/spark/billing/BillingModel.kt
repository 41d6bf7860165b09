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
