/*
 * Kotlin Function0 that reports to Adjust, with kind choosing how payload is read. Kind 0 treats
 * payload as an AppLovin MAX ad and tracks its revenue; any other kind treats it as an event name
 * and tracks that event. If payload has the wrong type for its kind, invoke throws
 * ClassCastException.
 */
package com.jaldeza.trueads.common;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdTrackingFunction implements Function0<Unit> {

    public final int kind;
    public final Object payload;


    public AdTrackingFunction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {

        switch (kind) {
            case 0:
                MaxAd ad = (MaxAd) payload;

                Common common = Common.INSTANCE;

                // This source tag marks the revenue as coming from AppLovin MAX. The revenue is
                // reported in USD together with the ad's network, ad unit and placement.
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
                adRevenue.setRevenue(ad.getRevenue(), "USD");
                adRevenue.setAdRevenueNetwork(ad.getNetworkName());
                adRevenue.setAdRevenueUnit(ad.getAdUnitId());
                adRevenue.setAdRevenuePlacement(ad.getPlacement());

                Adjust.trackAdRevenue(adRevenue);

                return Unit.INSTANCE;
             default:
                 String eventName = (String) payload;

                 Common common2 = Common.INSTANCE;

                 Adjust.trackEvent(new AdjustEvent(eventName));

                 return Unit.INSTANCE;
         }
    }
}
