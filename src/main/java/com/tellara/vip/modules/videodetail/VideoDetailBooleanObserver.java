/*
 * LiveData observer that forwards each value to a VideoDetailActivity callback chosen by type.
 * Type 0 casts the value to Boolean for onDataLoaded, and any other type casts it to Integer for
 * onSectionGroupChanged; a value of the wrong class throws ClassCastException.
 */
package com.tellara.vip.modules.videodetail;

import androidx.lifecycle.Observer;

public final class VideoDetailBooleanObserver implements Observer<Object>
{
    public final VideoDetailActivity activity;
    public final int type;

    public VideoDetailBooleanObserver(VideoDetailActivity activity,int type)
    {
        this.type=type;
        this.activity=activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch(type)
        {
            case 0:
                VideoDetailActivity.onDataLoaded(this.activity,(Boolean)value);
                return;
            default:
                VideoDetailActivity.onSectionGroupChanged(this.activity,(Integer)value);
                return;
        }
    }
}
