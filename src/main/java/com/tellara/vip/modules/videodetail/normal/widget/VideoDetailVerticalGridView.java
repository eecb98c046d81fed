/*
 * A leanback VerticalGridView subclass that only adds the XML-inflation constructor, passing a
 * default style attribute of 0.
 */
package com.tellara.vip.modules.videodetail.normal.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

public class VideoDetailVerticalGridView extends VerticalGridView {

    public VideoDetailVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

}
