package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import java.io.File;

import l0.h_2;
import l0.m_2;

import n0.k_2;

import u0.l_2;

/**
 * Request builder that casts the results of inherited calls back to its own type.
 */
public class GlideRequestBuilder<TranscodeType> extends i_2<TranscodeType> {
  @Override
  public D0.a_2 K() {
    super.K();
    return this;
  }

  @Override
  public D0.a_2 L() {
    return (GlideRequestBuilder) super.L();
  }

  @Override
  public D0.a_2 M() {
    return (GlideRequestBuilder) super.M();
  }

  @Override
  public D0.a_2 N() {
    return (GlideRequestBuilder) super.N();
  }

  @Override
  public D0.a_2 P(int i, int j) {
    return (GlideRequestBuilder) super.P(i, j);
  }

  @Override
  public D0.a_2 Q(Drawable drawable) {
    return (GlideRequestBuilder) super.Q(drawable);
  }

  @Override
  public D0.a_2 R(com.bumptech.glide.g_2 value) {
    return (GlideRequestBuilder) super.R(value);
  }

  @Override
  public D0.a_2 Z(h_2 option, Object value) {
    return (GlideRequestBuilder) super.Z(option, value);
  }

  @Override
  public D0.a_2 a(D0.a_2 options) {
    return (GlideRequestBuilder) super.i0_3(options);
  }

  @Override
  public D0.a_2 a0(l0.f_2 value) {
    return (GlideRequestBuilder) super.a0(value);
  }

  @Override
  public D0.a_2 b0(boolean flag) {
    return (GlideRequestBuilder) super.b0(flag);
  }

  @Override
  public D0.a_2 c() {
    return (GlideRequestBuilder) super.c();
  }

  @Override
  public D0.a_2 d0(m_2 value) {
    return (GlideRequestBuilder) super.d0(value);
  }

  @Override
  public D0.a_2 e(Class type) {
    return (GlideRequestBuilder) super.e(type);
  }

  @Override
  public D0.a_2 f(k_2 value) {
    return (GlideRequestBuilder) super.f(value);
  }

  @Override
  public D0.a_2 g(l_2 value) {
    return (GlideRequestBuilder) super.g(value);
  }

  @Override
  public D0.a_2 g0(boolean flag) {
    return (GlideRequestBuilder) super.g0(flag);
  }

  @Override
  public D0.a_2 h(Drawable drawable) {
    return (GlideRequestBuilder) super.h(drawable);
  }

  @Override
  public i_2 h0(D0.f_2 value) {
    return (GlideRequestBuilder) super.h0(value);
  }

  @Override
  public i_2 i0_3(D0.a_2 options) {
    return (GlideRequestBuilder) super.i0_3(options);
  }

  @Override
  public i_2 p0(File file) {
    return (GlideRequestBuilder) super.p0(file);
  }

  @Override
  public i_2 q0(Object value) {
    return (GlideRequestBuilder) super.q0(value);
  }

  @Override
  public i_2 r0(String value) {
    return (GlideRequestBuilder) super.r0(value);
  }

  GlideRequestBuilder(com.bumptech.glide.c_2 glide, j_2 requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public D0.a_2 d_5() {
    return clone();
  }

  @Override public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }
}
