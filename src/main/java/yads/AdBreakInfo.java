/*
 * Holds one ad break's parameters, ads, placements, id, tracking, schedule and index in final
 * fields set once by the constructor. The lists are stored as passed, with no copy. toString
 * labels the break from its index.
 */
package yads;

import java.util.ArrayList;
import java.util.List;

public final class AdBreakInfo {
    public final AdBreakParams parameters;
    public final List ads;
    public final List placements;
    public final String adBreakId;
    public final AdTracking adBreakInfoTracking;
    public final AdSchedule adSchedule;
    /**
     * Numeric position of the break, and the only field that toString uses.
     */
    public final long index;

    public AdBreakInfo(AdBreakParams params, ArrayList ads, ArrayList placements, String id, AdTracking adBreakInfoTracking, AdSchedule schedule, long index) {
        this.parameters = params;
        this.ads = ads;
        this.placements = placements;
        this.adBreakId = id;
        this.adBreakInfoTracking = adBreakInfoTracking;
        this.adSchedule = schedule;
        this.index = index;
    }


    public final AdTracking getTracking() {
        return this.adBreakInfoTracking;
    }

    public final AdBreakParams getParameters() {
        return this.parameters;
    }

    @Override
    public final String toString() {
        // Passes the index and the "ad_break_#" prefix to a static helper that builds the label.
        return androidx.media3.common.k_2.e(this.index, "ad_break_#");
    }


}
