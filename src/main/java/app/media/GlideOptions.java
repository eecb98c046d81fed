/*
 * A RequestOptions subclass whose overrides call the Glide superclass and cast the result back to
 * GlideOptions, so chained calls keep the subtype. The casts hold because the superclass returns
 * either this instance or a clone of it, and a clone keeps the runtime class. No override adds
 * behaviour beyond that cast, so Glide's own rules still apply. Those rules cover locking,
 * auto-cloning, and how later calls replace earlier ones.
 */
package app.media;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideOptions extends com.bumptech.glide.request.RequestOptions {
  @Override
  public GlideOptions lock() {
    super.lock();
    return this;
  }

  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public GlideOptions override(int i, int j) {
    return (GlideOptions) super.override(i, j);
  }

  @Override
  public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public GlideOptions priority(Priority value) {
    return (GlideOptions) super.priority(value);
  }

  @Override
  public GlideOptions set(Option option, Object value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions apply(BaseRequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  public GlideOptions signature(Key value) {
    return (GlideOptions) super.signature(value);
  }

  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  public GlideOptions skipMemoryCache(boolean flag) {
    return (GlideOptions) super.skipMemoryCache(flag);
  }

  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions transform(Transformation value) {
    return (GlideOptions) super.transform(value);
  }

  @Override
  public GlideOptions decode(Class type) {
    return (GlideOptions) super.decode(type);
  }

  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy value) {
    return (GlideOptions) super.diskCacheStrategy(value);
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy value) {
    return (GlideOptions) super.downsample(value);
  }

  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  public GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  /**
   * Delegates to the same superclass apply as apply(), so both give the same result. This one
   * accepts a wildcard-typed argument instead of the raw type.
   */
  public GlideOptions applyOptions(BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }
}
