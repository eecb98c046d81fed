/*
 * LiveData observer that casts each value to Integer and passes it to VideoDetailActivity. Type 0
 * goes to onSectionUpdated and any other type goes to onSectionDataChanged; a value that is not an
 * Integer throws ClassCastException.
 */
package com.tellara.vip.modules.videodetail;

import androidx.lifecycle.Observer;

public final class VideoDetailIntObserver implements Observer<Object>
{
    public final VideoDetailActivity activity;
    public final int type;

    public VideoDetailIntObserver(VideoDetailActivity activity,int type)
    {
        this.type=type;
        this.activity=activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch(type)
        {
            case 0:
                VideoDetailActivity.onSectionUpdated(this.activity,(Integer) value);
                return;
            default:
                VideoDetailActivity.onSectionDataChanged(this.activity,(Integer) value);
                return;
        }
    }
}
