/*
 * Glide request manager that hands out GlideRequestBuilder instances and stores its options as
 * GlideOptions. as creates each builder directly, while asBitmap and asDrawable call the inherited
 * versions and cast the result.
 */
package app.media;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  // Options of another type are copied into a new GlideOptions first.
  @Override protected void setRequestOptions(com.bumptech.glide.request.RequestOptions _options) {
    super.setRequestOptions(_options instanceof GlideOptions
        ? (GlideOptions) _options
        : new GlideOptions().applyOptions(_options));
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
      Class<ResourceType> resourceClass) {
    // Passes the manager itself, so every builder made here is tied to this manager.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    // The cast needs the inherited asBitmap to return a builder made by as; any other builder type
    // fails with ClassCastException.
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }
}
