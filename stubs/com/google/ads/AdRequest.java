// Plain stand-in for the legacy AdMob SDK: no ads are requested or shown.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL
	}
}
