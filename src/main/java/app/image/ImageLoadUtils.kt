/*
 * Loads a URL or a local file into an ImageView with Glide, giving both the same options:
 * automatic disk caching, optional center crop with rounded corners, and an optional fixed size.
 */
package app.image

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import java.io.File

/**
 * 图片加载（Glide）：radius 为圆角，width / height 为显示尺寸，单位 dp，0 表示不设置。
 */
object ImageLoadUtils {

    @JvmStatic
    @JvmOverloads
    fun loadUrl(view: ImageView, url: String?, radius: Float = 0f, width: Float = 0f, height: Float = 0f) {
        load(view, Glide.with(view).load(url), radius, width, height)
    }

    /** 本地文件（如缓存的启动图）：以修改时间区分内容，文件被替换后不会显示旧图 */
    @JvmStatic
    @JvmOverloads
    fun loadFile(view: ImageView, file: File?, radius: Float = 0f, width: Float = 0f, height: Float = 0f) {
        // A null file gets key 0, and so does a missing file, since lastModified returns 0 for it;
        // the two therefore share a cache entry.
        val request = Glide.with(view).load(file).signature(ObjectKey(file?.lastModified() ?: 0L))
        load(view, request, radius, width, height)
    }

    private fun load(view: ImageView, request: RequestBuilder<Drawable>, radius: Float, width: Float, height: Float) {
        var builder = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        if (radius > 0f) {
            builder = builder.transform(CenterCrop(), RoundedCorners(dp2px(view, radius)))
        }
        // The size is overridden only when both dimensions are positive; width 120 with height 0
        // keeps Glide's own sizing.
        if (width > 0f && height > 0f) {
            builder = builder.override(dp2px(view, width), dp2px(view, height))
        }
        builder.into(view)
    }

    /**
     * toInt truncates: at density 1.5, 1.5 dp is 2.25 px and becomes 2.
     */
    private fun dp2px(view: ImageView, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics).toInt()
}
