/*
 * A ViewPager that drives page changes from D-pad left/right focus movement instead of its stock
 * key handling. dispatchKeyEvent falls back to executeKeyEvent, which sends only left/right
 * key-downs to arrowScroll. arrowScroll finds the next focusable in that direction. When one
 * exists, it either focuses it or, if it does not lie further that way on screen, switches page.
 * When none exists, it shakes the focused view and switches page only on a second press on the
 * same view within one second, with lastArrowScrollTime and lastFocusedView carrying state between
 * presses.
 */
package com.tellara.vip.modules.main.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.tellara.vip.R;

public class MainTabViewPager extends ViewPager {

    private Animation focusAnimation;
    /**
     * View that received the last edge animation; a repeat press turns the page only while focus
     * is still on this same view.
     */
    private View lastFocusedView;
    /**
     * Time of that animation in ms, reset to 0 after a page turn so the next edge press starts a
     * fresh two-press cycle.
     */
    private long lastArrowScrollTime;
    /**
     * Scratch rect reused by every call to getChildRectInPagerCoordinates, so each result's left
     * must be read before the next call overwrites it.
     */
    private final Rect tempRect = new Rect();

    public MainTabViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        lastArrowScrollTime = 0;
    }

    private void startFocusAnimation(View currentFocus) {
        if (currentFocus != null) {
            if (focusAnimation == null) {
                this.focusAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_item_view);
            }
            currentFocus.clearAnimation();
            currentFocus.startAnimation(focusAnimation);
        }
    }

    /**
     * Walks from the view up to this pager, adding each parent's offsets; arrowScroll reads only
     * left, which becomes the view's left edge in pager coordinates. A null view yields an
     * all-zero rect, and a null rect argument gets a new Rect.
     */
    private Rect getChildRectInPagerCoordinates(Rect rect, View view) {
        if (rect == null) {
            rect = new Rect();
        }

        if (view == null) {
            rect.set(0, 0, 0, 0);
            return rect;
        }

        rect.left = view.getLeft();
        rect.right = view.getRight();
        rect.top = view.getTop();
        rect.bottom = view.getBottom();

        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup && parent != this) {
            ViewGroup group = (ViewGroup) parent;
            rect.left += group.getLeft();
            rect.right += group.getRight();
            rect.top += group.getTop();
            rect.bottom += group.getBottom();
            parent = group.getParent();
        }

        return rect;
    }

    /**
     * Jumps to the previous page without smooth scrolling; returns false on the first page so the
     * caller can report the key as unhandled.
     */
    boolean pageLeft() {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1, false);
            return true;
        }

        return false;
    }

    /**
     * Jumps to the next page without smooth scrolling; returns false with no adapter or on the
     * last page.
     */
    boolean pageRight() {
        if (null != getAdapter() && getCurrentItem() < getAdapter().getCount() - 1) {
            setCurrentItem(getCurrentItem() + 1, false);
            return true;
        }

        return false;
    }

    @Override
    public boolean arrowScroll(int direction) {
        boolean handled = false;
        // Focus held by the pager itself, or by a view not under it, is treated as no focus, so
        // the search below starts from the pager.
        View currentFocused = this.findFocus();
        if (currentFocused == this) {
            currentFocused = null;
        } else if (currentFocused != null) {
            boolean isChild = false;
            ViewParent parent = currentFocused.getParent();

            walkParents:
            while (true) {
                if (!(parent instanceof ViewGroup)) {
                    break;
                }

                if (parent == this) {
                    isChild = true;
                    break walkParents;
                }

                parent = parent.getParent();
            }

            if (!isChild) {
                ViewParent ancestor = currentFocused.getParent();

                while (ancestor instanceof ViewGroup) {
                    ancestor.getClass();
                    ancestor = ancestor.getParent();
                }

                currentFocused = null;
            }
        }

        View nextFocused = FocusFinder.getInstance().findNextFocus(this, currentFocused, direction);

        if (nextFocused != null && nextFocused != currentFocused) {
            if (direction == FOCUS_LEFT) {
                // Both lefts are read straight away because tempRect is shared. Moving left, a
                // target whose left is not smaller than the current one is not really to the left,
                // so the page turns instead; for example, current left 100 and found left 300 give
                // pageLeft.
                int nextFocusedLeft = this.getChildRectInPagerCoordinates(this.tempRect, nextFocused).left;
                int currFocusedLeft = this.getChildRectInPagerCoordinates(this.tempRect, currentFocused).left;
                if (currentFocused != null && nextFocusedLeft >= currFocusedLeft) {
                    handled = this.pageLeft();
                } else {
                    handled = nextFocused.requestFocus();
                }
            } else if (direction == FOCUS_RIGHT) {
                int nextFocusedLeft = this.getChildRectInPagerCoordinates(tempRect, nextFocused).left;
                int currFocusedLeft = this.getChildRectInPagerCoordinates(tempRect, currentFocused).left;
                // Mirror case: moving right, a target at or left of the current left edge turns
                // the page forward instead of taking focus.
                if (currentFocused != null && nextFocusedLeft <= currFocusedLeft) {
                    handled = this.pageRight();
                } else {
                    handled = nextFocused.requestFocus();
                }
            }
        } else {
            if (direction == FOCUS_LEFT) {
                // Nothing focusable further left. On pages after the first, a first press only
                // shakes the focused view. The page turns on a second press within 1000 ms on the
                // same view, or at once when focus sits on a view whose exact class is
                // MainVerticalGridView. Example: a press at 5000 animates; a press at 5600 on the
                // same view gives dt 600 and turns the page.
                if (getCurrentItem() != 0) {
                    long dt = System.currentTimeMillis() - lastArrowScrollTime;
                    if ((dt <= 0 || dt >= 1000L || lastFocusedView == null || lastFocusedView != currentFocused) && (currentFocused == null || currentFocused.getClass() != MainVerticalGridView.class)) {
                        startFocusAnimation(currentFocused);
                        lastArrowScrollTime = System.currentTimeMillis();
                        lastFocusedView = currentFocused;
                        handled = true;
                    } else {
                        lastArrowScrollTime = 0;
                        handled = pageLeft();
                    }
                } else {
                    // On the first page the press is still consumed after the shake, so focus
                    // cannot leave the pager to the left.
                    startFocusAnimation(currentFocused);
                    handled = true;
                }
            } else if (direction == FOCUS_RIGHT) {
                // With no adapter the two-press logic still runs, but its page-turn step then
                // returns false.
                if (null == getAdapter() || getCurrentItem() != getAdapter().getCount() - 1) {
                    long dt = System.currentTimeMillis() - lastArrowScrollTime;
                    if ((dt <= 0 || dt >= 1000L || lastFocusedView == null || lastFocusedView != currentFocused) && (currentFocused == null || currentFocused.getClass() != MainVerticalGridView.class)) {
                        startFocusAnimation(currentFocused);
                        lastArrowScrollTime = System.currentTimeMillis();
                        lastFocusedView = currentFocused;
                        handled = true;
                    } else {
                        lastArrowScrollTime = 0;
                        handled = pageRight();
                    }
                } else {
                    startFocusAnimation(currentFocused);
                    handled = true;
                }
            }
        }

        if (handled) {
            // The directional focus sound plays only when something was handled, including a bare
            // shake.
            this.playSoundEffect(SoundEffectConstants.getContantForFocusDirection(direction));
        }

        return handled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The base ViewPager dispatch gets the first chance; executeKeyEvent runs only if it
        // returns false.
        return super.dispatchKeyEvent(event) || this.executeKeyEvent(event);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // Only left/right key-downs are acted on; every other key and every key-up returns false,
        // so ViewPager's own paging keys are not handled here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction;

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    direction = View.FOCUS_LEFT;

                    return this.arrowScroll(direction);
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    direction = View.FOCUS_RIGHT;

                    return this.arrowScroll(direction);
                default:
                    return false;
            }
        }

        return false;
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }
}
