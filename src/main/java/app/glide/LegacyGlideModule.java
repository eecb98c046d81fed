package app.glide;

import android.content.Context;

import com.bumptech.glide.h_2;

@Deprecated
public interface LegacyGlideModule {

    void registerComponents(
            Context context, com.bumptech.glide.c_2 glide, h_2 registry);

    void applyOptions(Context context, com.bumptech.glide.d_2 builder);
}
