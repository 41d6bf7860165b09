// Stand-in for Meta Audience Network's full-screen ad activity (the served 5.8.0 needs the old support library): the app only checks for it by type.
package com.facebook.ads;

public class AudienceNetworkActivity extends android.app.Activity {
}
