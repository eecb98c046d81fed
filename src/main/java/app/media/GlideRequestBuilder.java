/*
 * Glide request builder whose chainable methods return this subclass, so a caller can keep
 * chaining after any option without casting. Each override forwards to the same RequestBuilder
 * method and casts what it returns. That cast holds only while the result is an instance of this
 * class; otherwise it fails with ClassCastException. The constructor is package-private and
 * GlideRequestManager.as calls it, so code in other packages gets a builder only from that
 * manager.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder that casts the results of inherited calls back to its own type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  @Override
  public GlideRequestBuilder<TranscodeType> lock() {
    // lock is the one override that returns this instead of casting the inherited result, but
    // super.lock() must still run first so the lock applies before the builder is handed back.
    super.lock();
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder) super.optionalFitCenter();
  }

  /**
   * i and j are passed through unchanged and in the same order; no check on their values happens
   * here.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> override(int i, int j) {
    return (GlideRequestBuilder) super.override(i, j);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequestBuilder) super.placeholder(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority value) {
    return (GlideRequestBuilder) super.priority(value);
  }

  /**
   * option and value are raw and untyped here, so nothing at compile time ties the value to the
   * option's type.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> set(Option option, Object value) {
    return (GlideRequestBuilder) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(Key value) {
    return (GlideRequestBuilder) super.signature(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
    return (GlideRequestBuilder) super.skipMemoryCache(flag);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation value) {
    return (GlideRequestBuilder) super.transform(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class type) {
    return (GlideRequestBuilder) super.decode(type);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
    return (GlideRequestBuilder) super.diskCacheStrategy(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy value) {
    return (GlideRequestBuilder) super.downsample(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequestBuilder) super.useAnimationPool(flag);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
    return (GlideRequestBuilder) super.error(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener value) {
    return (GlideRequestBuilder) super.addListener(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
    return (GlideRequestBuilder) super.apply(options);
  }

  /**
   * Java picks among the three load overloads by the argument's static type: a File goes here, a
   * String goes to load(String), and anything else, including a File held in an Object variable,
   * goes to load(Object).
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(File file) {
    return (GlideRequestBuilder) super.load(file);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object value) {
    return (GlideRequestBuilder) super.load(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String value) {
    return (GlideRequestBuilder) super.load(value);
  }

  /**
   * Package-private, so code outside app.media gets new builders from GlideRequestManager rather
   * than constructing them; the arguments go to RequestBuilder unchanged.
   */
  GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Unlike the other overrides, clone casts to the generic GlideRequestBuilder<TranscodeType>, so
   * the copy keeps its TranscodeType without a raw type.
   */
  @Override public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }
}
