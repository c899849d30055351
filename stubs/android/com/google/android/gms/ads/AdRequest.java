// Stand-in for the ad service's request (stubs/): no ad network is called.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * Builds a request with no settings.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
