/*
 * LiveData observer that routes each value to a VideoDetailActivity callback by type. Type 0 casts
 * it to Integer for onSectionIndexChanged, and any other type casts it to a raw List for
 * onListLoaded; a value of another class throws ClassCastException.
 */
package com.tellara.vip.modules.videodetail;

import androidx.lifecycle.Observer;

import java.util.List;

public final class VideoDetailListObserver implements Observer<Object>
{
    public final VideoDetailActivity activity;
    public final int type;

    public VideoDetailListObserver(VideoDetailActivity activity,int type)
    {
        this.type=type;
        this.activity=activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch(type)
        {
            case 0:
                VideoDetailActivity.onSectionIndexChanged(this.activity,(Integer)value);
                return;
            default:
                VideoDetailActivity.onListLoaded(this.activity,(List)value);
                return;
        }
    }
}
