/*
 * The main horizontal navigation grid, adding Back-key handling and edge feedback on top of the
 * leanback base grid. Back key-downs are handled before the base grid sees them. Away from
 * position 1, Back makes the grid visible and scrolls it to position 1. At position 1 it either
 * shows an exit confirmation through the stored activity or, with no activity set, needs a second
 * Back within 2000 ms to end the process. Unhandled D-pad left/right presses go to moveFocus, and
 * focusSearch blocks idle horizontal searches that do not land on a view with the icon id.
 */
package com.tellara.vip.modules.main.widget;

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

import callback.ExitAppCallback;
import app.dialog.ConfirmDialog;
import app.util2.AppUtils;

import com.tellara.vip.R;

public final class MainNavGridView extends HorizontalGridView {
    public static final int DEFAULT_VALUE;
    private Animation moveFocusAnimation;
    private Animation focusSearchAnimation;
    /**
     * Time of the last Back press that showed the toast; -1 makes the first comparison far exceed
     * 2000 ms, so the first press never exits.
     */
    private long lastBackPressTime = -1;
    /**
     * Activity used as the host for the exit dialog; while it is null, the double-press exit path
     * is used instead. Set through setFragmentManager.
     */
    private androidx.fragment.app.FragmentActivity fragmentManager;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainNavGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setChildrenDrawingOrderEnabled(true);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            boolean isFocused;
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Position 1 acts as the home position here: Back anywhere else only returns
                    // to it, and the grid is re-shown first in case it was hidden.
                    isFocused = getSelectedPosition() != 1;
                    if (isFocused) {
                        if (getVisibility() != VISIBLE)
                            setVisibility(VISIBLE);
                        setSelectedPositionSmooth(1);
                    } else {
                        if (fragmentManager != null) {
                            // Exit is confirmed through the dialog, with ExitAppCallback as its
                            // handler; the key is consumed whether or not the user confirms.
                            ConfirmDialog.Companion.show$default(ConfirmDialog.Companion, fragmentManager, "确定要退出蓝鲸影院?", false,
                                    "再逛逛", "确定", null, ExitAppCallback.INSTANCE, 36);
                        } else {
                            long currentTime = System.currentTimeMillis();
                            // Example: a first press at 10000 ms records that time; a press at
                            // 11500 gives 1500 < 2000 and exits, while one at 12500 shows the
                            // toast again and restarts the window.
                            if (currentTime - lastBackPressTime < 2000) {
                                System.exit(0);
                                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                            } else {
                                AppUtils.showToast("再按一次退出");
                                lastBackPressTime = System.currentTimeMillis();
                            }
                        }
                    }
                    // Back is always consumed here, so neither the base grid nor the activity
                    // receives it.
                    return true;
            }
        }
        // Returns true when the base grid handles the key; otherwise only a D-pad left/right
        // key-down at the edge, as reported by moveFocus, is consumed.
        boolean handled = super.dispatchKeyEvent(keyEvent);
        if (!handled) {
            boolean isFocused = false;
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                int direction;
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        direction = FOCUS_LEFT;
                        isFocused = moveFocus(direction);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        direction = FOCUS_RIGHT;
                        isFocused = moveFocus(direction);
                        break;
                }
            }
            if (!isFocused) {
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
        // Returns true only at a horizontal edge, where no other focusable lies that way; it never
        // moves focus. Focus outside this grid counts as none, and the search then starts from the
        // grid itself.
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
        // Example: with the rightmost item focused, FOCUS_RIGHT gives null, so the method shakes
        // that item if the grid is idle and returns true.
        View nextFocus = FocusFinder.getInstance().findNextFocus(this, currentFocused, direction);
        boolean atEdge = (nextFocus == null || nextFocus == currentFocused) && (direction == FOCUS_LEFT || direction == FOCUS_RIGHT);
        if (atEdge) {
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
            // Idle horizontal searches succeed only when the target has the icon id; any other
            // result, including null, plays the animation and keeps focus by returning null.
            View nextView = FocusFinder.getInstance().findNextFocus(this, focused, direction);
            if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
                if (nextView == null || nextView.getId() != R.id.icon) {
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

    /**
     * Stores the activity used for the exit dialog; passing null restores the double-press exit
     * path.
     */
    public final void setFragmentManager(androidx.fragment.app.FragmentActivity fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
