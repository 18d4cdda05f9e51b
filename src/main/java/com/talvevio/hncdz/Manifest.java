/*
 * Exposes one permission name string, nested under Manifest.permission, as a constant.
 */
package com.talvevio.hncdz;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE = "com.talvevio.hncdz.permission.JPUSH_MESSAGE";
  }
}
