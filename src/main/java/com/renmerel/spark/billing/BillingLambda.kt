/*
 * Packs four jobs into one function object, picked by mode. Modes 0 and any other value pass a
 * product list to BillingManager as "inapp" or "subs" and return Unit. Mode 1 returns a product's
 * id.
 */
package com.renmerel.spark.billing

import com.android.billingclient.api.ProductDetails
import kotlin.Unit

class BillingLambda(private val mode: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val manager = BillingManager
        return when (mode) {
            0 -> {
                val products = p1 as List<ProductDetails>
                manager.handleProductDetails("inapp", products)
                Unit
            }
            1 -> {
                val product = p1 as ProductDetails
                product.productId
            }
            2 -> {
                val match = p1 as MatchResult
                // Turns a week count in group 1 into days: a group of "2" gives 14, returned as
                // "14D"; non-digit text throws NumberFormatException.
                val weeks = match.groupValues[1].toInt() * 7
                "${weeks}D"
            }
            else -> {
                val products = p1 as List<ProductDetails>
                manager.handleProductDetails("subs", products)
                Unit
            }
        }
    }
}
