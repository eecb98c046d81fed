/*
 * A horizontal leanback grid that keeps D-pad left/right focus inside itself and shakes the
 * focused item when focus cannot go further that way. Key-downs go to the base grid first. When
 * that leaves a left or right press unhandled, dispatchKeyEvent asks moveFocus whether the grid is
 * at its edge and consumes the press if so. Separately, focusSearch blocks horizontal searches
 * while the grid is idle unless the found view has the command_button id. Both paths load the same
 * animation resource lazily and cache it in their own field.
 */
package com.tellara.vip.modules.historycollection.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.leanback.widget.HorizontalGridView;

import com.tellara.vip.R;

public final class HistoryCollectionNavGridView extends HorizontalGridView {
    private Animation moveFocusAnimation;
    private Animation focusSearchAnimation;

    public HistoryCollectionNavGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Turns on custom child drawing order, which the leanback base grid then uses to choose
        // which child is drawn last.
        setChildrenDrawingOrderEnabled(true);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Returns true at once when the base grid consumed the key; otherwise the result of
        // moveFocus decides, so an edge press is swallowed instead of bubbling to the parent.
        boolean handled = super.dispatchKeyEvent(keyEvent);
        if (!handled) {
            boolean moved = false;
            // Action 0 is ACTION_DOWN and key codes 21 and 22 are D-pad left and right, so key-ups
            // and other keys leave moved false and the method returns false.
            if (keyEvent.getAction() == 0) {
                int direction;
                switch (keyEvent.getKeyCode()) {
                    case 21:
                        direction = FOCUS_LEFT;
                        moved = moveFocus(direction);
                        break;
                    case 22:
                        direction = FOCUS_RIGHT;
                        moved = moveFocus(direction);
                        break;
                }
            }
            if (!moved) {
                return false;
            }
        }
        return true;
    }

    /**
     * 焦点无法继续向左/右移动时，在当前焦点上播放提示动画
     *
     * @param direction
     * @return
     */
    public final boolean moveFocus(int direction) {
        // Does not move focus itself: it returns true only when no further focusable exists in a
        // horizontal direction, and plays the animation in that case. Focus held by the grid
        // itself, or by a view not under it, is treated as no current focus.
        View currentFocused = findFocus();
        if (currentFocused == this) {
            currentFocused = null;
        } else if (currentFocused != null) {
            boolean isChild = false;
            ViewParent parent = currentFocused.getParent();
            while (true) {
                if (!(parent instanceof ViewGroup)) {
                    break;
                }
                if (parent != this) {
                    parent = parent.getParent();
                } else {
                    isChild = true;
                    break;
                }
            }
            if (!isChild) {
                ViewParent parent2 = currentFocused.getParent();
                while (parent2 instanceof ViewGroup) {
                    parent2.getClass();
                    parent2 = parent2.getParent();
                }
                currentFocused = null;
            }
        }
        // Searches only inside this grid. Example: with the last item focused, FOCUS_RIGHT gives
        // null, so atEdge is true and the method returns true; when a neighbour is found it
        // returns false.
        View nextFocus = FocusFinder.getInstance().findNextFocus(this, currentFocused, direction);
        boolean atEdge = (nextFocus == null || nextFocus == currentFocused) && (direction == FOCUS_LEFT || direction == FOCUS_RIGHT);
        if (atEdge) {
            // The animation is skipped while the grid is still scrolling or when nothing was
            // focused, but the edge press still counts as handled.
            if (currentFocused != null && getScrollState() == SCROLL_STATE_IDLE) {
                if (moveFocusAnimation == null) {
                    this.moveFocusAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_item_view);
                }
                currentFocused.clearAnimation();
                currentFocused.startAnimation(moveFocusAnimation);
            }
        } else {
            return atEdge;
        }
        return true;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (focused != null) {
            // Horizontal search inside the grid. If the result is missing or lacks the
            // command_button id and the grid is idle, the focused view shakes and returning null
            // keeps focus where it is. During a scroll, and for up/down, the base search runs.
            View nextView = FocusFinder.getInstance().findNextFocus(this, focused, direction);
            if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
                if (nextView == null || nextView.getId() != R.id.command_button) {
                    if (getScrollState() == SCROLL_STATE_IDLE) {
                        if (focusSearchAnimation == null) {
                            this.focusSearchAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_item_view);
                        }
                        focused.clearAnimation();
                        focused.startAnimation(this.focusSearchAnimation);
                        return null;
                    }
                }
            }
        }
        return super.focusSearch(focused, direction);
    }
}
