/*
 * A ViewPager whose built-in key handling is turned off, so arrow keys never turn pages and
 * unhandled key events go back to the caller. Focused children still see each key first through
 * the normal dispatch. The one-argument setCurrentItem jumps straight to the page, while the
 * two-argument form keeps the caller's choice of animation.
 */
package com.tellara.vip.modules.videodetail.full.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

public class PlayerFullBottomContentViewPager extends ViewPager {


    public PlayerFullBottomContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 禁用 ViewPager 自带的方向键翻页
    @Override
    public boolean arrowScroll(int direction) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Children get the event first; because executeKeyEvent always returns false, any key they
        // leave unhandled is reported as unhandled and passes up to the parent or the activity.
        return super.dispatchKeyEvent(event) ||  executeKeyEvent(event);
    }


    // 禁用 ViewPager 自带的按键处理
    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        return false;
    }



    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }


    @Override
    public void setCurrentItem(int item) {
        // Routes the plain call to the two-argument form with smoothScroll false, so page changes
        // made this way happen without animation.
        super.setCurrentItem(item,false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
