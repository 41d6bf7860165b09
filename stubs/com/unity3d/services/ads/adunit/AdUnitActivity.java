// Stand-in for Unity Ads' full-screen ad activity (no registry here serves Unity Ads): the app only checks for it by type.
package com.unity3d.services.ads.adunit;

public class AdUnitActivity extends android.app.Activity {
}
