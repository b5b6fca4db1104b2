/*
 * Exposes the package's custom permission name as a constant for code.
 */
package com.dalrevel.cn;

public final class Manifest {
  public Manifest() {
  }

  public static final class permission {
    public static final String cn = "getui.permission.GetuiService.com.dalrevel.cn";

    public permission() {
    }
  }
}
