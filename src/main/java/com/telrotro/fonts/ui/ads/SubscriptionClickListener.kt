/*
 * Routes taps on the subscription dialog to one action chosen by an integer fixed at construction:
 * close the dialog, buy the selected plan, select a plan from the dialog's subscriptionList, or
 * switch the option layout. The listener keeps no state of its own. It reads and writes the
 * dialog's fields (selectedModel, dismissListener, typeInOption, binding) directly, so a purchase
 * tap does nothing when no plan is selected.
 */
package com.telrotro.fonts.ui.ads

import android.view.View

import com.telrotro.fonts.util.UtilsKt
import com.renmerel.spark.billing.BillingManager

class SubscriptionClickListener(
    val activity: SubscriptionDialogFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.dismissAllowingStateLoss()
            }

            // Actions 1 and 2 both forward the selected model, and the tap is ignored when
            // selectedModel or dismissListener is null.
            1 -> activity.selectedModel?.let { model ->
                activity.dismissListener?.onPurchase(model)
            }

            2 -> activity.selectedModel?.let { model ->
                activity.dismissListener?.onPurchase(model)
            }

            // Action codes map to list positions out of order: 3 picks index 2, 4 picks index 0
            // and 5 picks index 1. The view is asserted non-null, so a call with a null view
            // throws.
            3 -> activity.selectOption(
                v!!,
                BillingManager.getBillingModel(
                    activity.subscriptionList[2],
                    "subs"
                )
            )

            4 -> activity.selectOption(
                v!!,
                BillingManager.getBillingModel(
                    activity.subscriptionList[0],
                    "subs"
                )
            )

            5 -> activity.selectOption(
                v!!,
                BillingManager.getBillingModel(
                    activity.subscriptionList[1],
                    "subs"
                )
            )

            else -> {
                // Đổi TypeInOption sang TYPE_2 nếu đang TYPE_1
                if (activity.typeInOption == UtilsKt.TypeInOption.TYPE_1) {
                    // Only the first such tap has an effect, because once the type is TYPE_2 later
                    // taps fall through without reselecting.
                    activity.typeInOption = UtilsKt.TypeInOption.TYPE_2
                    // The reselection is posted to the benefits view's queue, so it runs after
                    // this click handling and after the type change.
                    activity.binding.benefitsView.post {
                        activity.selectedModel?.let { model ->
                            activity.selectOption(activity.binding.actionView, model)
                        }
                    }
                }
            }
        }
    }
}
