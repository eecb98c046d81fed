/*
 * A vertical leanback grid that adds Back, Up and Down handling around the base grid. Back, when
 * enabled, returns to the top at once at position 0 and elsewhere needs a second press within two
 * seconds. Up at position 0 moves focus to the view supplied by setDefaultFocusView. A Down press
 * the base grid leaves unhandled bounces the focused item when nothing lies below, and every such
 * press reports the selected position to the GridListener. The listener and the default focus view
 * must be set before these keys arrive.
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

import androidx.leanback.widget.VerticalGridView;

import app.util2.AppUtils;
import listener.GridListener;

import com.tellara.vip.R;

public class MainVerticalGridView extends VerticalGridView {
    private View defaultFocusView;
    private Animation focusAnimation;
    private GridListener navigationListener;
    /**
     * -1 makes the first Back far from any previous one, so it always shows the toast first.
     */
    private long lastBackPressTime = -1;
    /**
     * When false, Back falls through to the base grid dispatch.
     */
    private boolean backPressEnabled = true;

    public MainVerticalGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (backPressEnabled) {
                        if (getSelectedPosition() == 0) {
                            returnToTop();
                            return true;
                        }
                        long currentTime = System.currentTimeMillis();
                        long dt = currentTime - lastBackPressTime;
                        // Integer division: dt 1999 gives 1 and returns to top, while dt 2000
                        // gives 2 and shows the toast, which also restarts the window.
                        if (dt / 1000L < 2) {
                            returnToTop();
                        } else {
                            AppUtils.showToast("再按一次返回顶部");
                            lastBackPressTime = System.currentTimeMillis();
                        }

                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (getSelectedPosition() == 0) {
                        // Focus leaves the grid upwards only from position 0; defaultFocusView
                        // must be non-null here.
                        defaultFocusView.requestFocus();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        boolean handled = super.dispatchKeyEvent(event);
        if (!handled) {
            boolean focusMoved = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Focus held by the grid itself, or by a view outside it, counts as none.
                View currentFocused = findFocus();
                if (currentFocused == this) {
                    currentFocused = null;
                } else if (currentFocused != null) {
                    boolean isChild = false;
                    ViewParent parent = currentFocused.getParent();
                    while (true) {
                        if (parent instanceof ViewGroup) {
                            if (parent == this) {
                                isChild = true;
                                break;
                            }
                            parent = parent.getParent();
                        } else {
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
                // 130 is View.FOCUS_DOWN. A null result or the same view means the bottom edge,
                // and the item then bounces only when a view is focused and scrolling has stopped.
                View nextFocus = FocusFinder.getInstance().findNextFocus(this, currentFocused, 130);
                focusMoved = nextFocus == null || nextFocus == currentFocused;
                if (focusMoved) {
                    if (currentFocused != null && getScrollState() == SCROLL_STATE_IDLE) {
                        if (focusAnimation == null) {
                            focusAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_item_view_next);
                        }
                        currentFocused.clearAnimation();
                        currentFocused.startAnimation(focusAnimation);
                    }
                }
                int position = getSelectedPosition();
                // Called for every unhandled Down key-down, edge or not, so navigationListener
                // must be set.
                navigationListener.onDownKeyPressed(position);
            }

            // Returns true only at the bottom edge; a Down press with a view below, or any other
            // unhandled key, stays unhandled.
            if (!focusMoved) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Notifies the listener first, if one is set, then scrolls to position 0.
     */
    public void returnToTop() {
        if (navigationListener != null) {
            navigationListener.onBackToTop();
        }
        scrollToPosition(0);
    }


    public void setNavigationListener(GridListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setDefaultFocusView(View view) {
        this.defaultFocusView = view;
    }
}
