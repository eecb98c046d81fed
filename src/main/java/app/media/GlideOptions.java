package app.media;

import android.graphics.drawable.Drawable;

import l0.h_2;
import l0.m_2;

import n0.k_2;

import u0.l_2;

public final class GlideOptions extends D0.g_2 {
  @Override
  public D0.a_2 K() {
    super.K();
    return this;
  }

  @Override
  public D0.a_2 L() {
    return (GlideOptions) super.L();
  }

  @Override
  public D0.a_2 M() {
    return (GlideOptions) super.M();
  }

  @Override
  public D0.a_2 N() {
    return (GlideOptions) super.N();
  }

  @Override
  public D0.a_2 P(int i, int j) {
    return (GlideOptions) super.P(i, j);
  }

  @Override
  public D0.a_2 Q(Drawable drawable) {
    return (GlideOptions) super.Q(drawable);
  }

  @Override
  public D0.a_2 R(com.bumptech.glide.g_2 value) {
    return (GlideOptions) super.R(value);
  }

  @Override
  public D0.a_2 Z(h_2 option, Object value) {
    return (GlideOptions) super.Z(option, value);
  }

  @Override
  public D0.a_2 a(D0.a_2 options) {
    return (GlideOptions) super.a(options);
  }

  @Override
  public D0.a_2 a0(l0.f_2 value) {
    return (GlideOptions) super.a0(value);
  }

  @Override
  public D0.a_2 b() {
    return (GlideOptions) super.b();
  }

  @Override
  public D0.a_2 b0(boolean flag) {
    return (GlideOptions) super.b0(flag);
  }

  @Override
  public D0.a_2 c() {
    return (GlideOptions) super.c();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return (GlideOptions) super.d_5();
  }

  @Override
  public D0.a_2 d_5() {
    return (GlideOptions) super.d_5();
  }

  @Override
  public D0.a_2 d0(m_2 value) {
    return (GlideOptions) super.d0(value);
  }

  @Override
  public D0.a_2 e(Class type) {
    return (GlideOptions) super.e(type);
  }

  @Override
  public D0.a_2 f(k_2 value) {
    return (GlideOptions) super.f(value);
  }

  @Override
  public D0.a_2 g(l_2 value) {
    return (GlideOptions) super.g(value);
  }

  @Override
  public D0.a_2 g0(boolean flag) {
    return (GlideOptions) super.g0(flag);
  }

  @Override
  public D0.a_2 h(Drawable drawable) {
    return (GlideOptions) super.h(drawable);
  }

  public GlideOptions applyOptions(D0.a_2<?> callback) {
    return (GlideOptions) super.a(callback);
  }
}
