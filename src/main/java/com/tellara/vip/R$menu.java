/*
 * Holds int IDs for two menu resources, used only statically.
 */
package com.tellara.vip;

public final class R$menu {
  public static final int example_menu = 0x7f0d0000;

  public static final int example_menu2 = 0x7f0d0001;

  /**
   * Private constructor stops instances; constants are read statically.
   */
  private R$menu() {}
}
