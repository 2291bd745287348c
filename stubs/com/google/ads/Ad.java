// Stand-in for the ad service's SDK, which no registry here serves: only what GameActivity uses.
package com.google.ads;

/** An ad, as the listener's callbacks name it. */
public interface Ad {
}
