/*
 * Looks up one view of the subscription screen. Each instance pairs a SubscriptionViews with an
 * index, and each invoke() searches views.rootView with findViewById for the view that the index
 * selects. Nothing is cached here, so every call repeats the search.
 */
package com.telrotro.fonts.ui.ads;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telrotro.fonts.R;

import kotlin.jvm.functions.Function0;

public final class SubscriptionViewFinder implements Function0 {

    /**
     * Valid choices run from 0 to 21; any other value, negative ones included, falls to the
     * default and yields tvNoPay.
     */
    public final /* synthetic */ int index;

    /**
     * Its rootView must be set before invoke is called, or the lookup dereferences null.
     */
    public final /* synthetic */ SubscriptionViews views;

    public /* synthetic */ SubscriptionViewFinder(SubscriptionViews subscriptionViews, int i) {
        this.index = i;
        this.views = subscriptionViews;
    }

    // Looks up the subscription screen view selected by the index.
    @Override
    public final Object invoke() {
        // Example: index 7 returns the icClose ImageView and index 22 returns tvNoPay. A cast lets
        // null through when the id is not in the layout, but a view of another type under that id
        // throws ClassCastException.
        switch (this.index) {
            case 0:
                return (ConstraintLayout) this.views.rootView.findViewById(R.id.layoutSub);
            case 1:
                return (TextView) this.views.rootView.findViewById(R.id.tvSaleOffMonth);
            case 2:
                return (ConstraintLayout) this.views.rootView.findViewById(R.id.layoutRoot);
            case 3:
                return (TextView) this.views.rootView.findViewById(R.id.tvSaleOffYear);
            case 4:
                return (TextView) this.views.rootView.findViewById(R.id.tvPriceWeek);
            case 5:
                return (TextView) this.views.rootView.findViewById(R.id.tvPriceWeek2);
            case 6:
                return (ImageView) this.views.rootView.findViewById(R.id.imgBackGround);
            case 7:
                return (ImageView) this.views.rootView.findViewById(R.id.icClose);
            case 8:
                return (TextView) this.views.rootView.findViewById(R.id.tvPrivacy);
            case 9:
                return (TextView) this.views.rootView.findViewById(R.id.tvPriceYear);
            case 10:
                return (TextView) this.views.rootView.findViewById(R.id.tvAppName);
            case 11:
                // Cases 11, 15 and 16 return the background views as plain View, with no cast.
                return this.views.rootView.findViewById(R.id.viewBgWeek);
            case 12:
                return (Group) this.views.rootView.findViewById(R.id.groupWeek);
            case 13:
                return (Group) this.views.rootView.findViewById(R.id.groupMonth);
            case 14:
                return (Group) this.views.rootView.findViewById(R.id.groupYear);
            case 15:
                return this.views.rootView.findViewById(R.id.viewBgMonth);
            case 16:
                return this.views.rootView.findViewById(R.id.viewBgYear);
            case 17:
                return (ImageView) this.views.rootView.findViewById(R.id.icSelect);
            case 18:
                return (ImageView) this.views.rootView.findViewById(R.id.icSelectMonth);
            case 19:
                return (ImageView) this.views.rootView.findViewById(R.id.icSelectYear);
            case 20:
                return (TextView) this.views.rootView.findViewById(R.id.tvContinue);
            case 21:
                return (TextView) this.views.rootView.findViewById(R.id.tvContinue2);
            default:
                return (TextView) this.views.rootView.findViewById(R.id.tvNoPay);
        }
    }
}
