package app.media;

import A0.k_2;
import A0.p_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.j_2;

public class GlideRequestManager extends j_2 {
  public GlideRequestManager(com.bumptech.glide.c_2 glide, k_2 lifecycle,
      p_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  // Options of another type are copied into a new GlideOptions first.
  @Override protected void s(D0.g_2 _options) {
    super.s(_options instanceof GlideOptions
        ? (GlideOptions) _options
        : new GlideOptions().applyOptions(_options));
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> k(
      Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(a, this, resourceClass, b);
  }

  @Override
  public GlideRequestBuilder<Bitmap> l() {
    return (GlideRequestBuilder<Bitmap>) super.l();
  }

  @Override
  public GlideRequestBuilder<Drawable> m() {
    return (GlideRequestBuilder<Drawable>) super.m();
  }
}
