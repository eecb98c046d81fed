package com.tellara.vip;

public final class R$raw {
  public static final int lb_voice_failure = 0x7f100000;

  public static final int lb_voice_no_input = 0x7f100001;

  public static final int lb_voice_open = 0x7f100002;

  public static final int lb_voice_success = 0x7f100003;

  private R$raw() {}
}
