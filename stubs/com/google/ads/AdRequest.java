// Stand-in for the ad service's SDK, which no registry here serves: only what GameActivity uses.
package com.google.ads;

/** A request for an ad. */
public class AdRequest {

	/** Why no ad came. */
	public enum ErrorCode {
		NO_FILL
	}
}
