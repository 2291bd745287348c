// Stand-in for the ad service's SDK, which no registry here serves: only what GameActivity uses.
package com.google.ads;

/** What an AdView tells its listener. */
public interface AdListener {
	void onDismissScreen(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onLeaveApplication(Ad ad);

	void onPresentScreen(Ad ad);

	void onReceiveAd(Ad ad);
}
