package com.tellara.vip;

public final class R$mipmap {
  public static final int ic_banner = 0x7f0e0000;

  public static final int logo = 0x7f0e0001;

  private R$mipmap() {}
}
