/*
 * Abstract Glide module base whose registerComponents does nothing until a subclass overrides it
 * to change the Registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class BaseGlideModule {


    // 这里的默认实现是一个空
    public void registerComponents(
            Context context,
            com.bumptech.glide.Glide glide,
            Registry registry
    ) {    }

}
