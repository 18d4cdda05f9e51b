/*
 * Holds a single int code, SUCCESS, for callers to compare results against.
 */
package com.amap.api.maps.overlay.constant;

public class BundleResult {
	public final static int SUCCESS=1001;

}
