/*
 * Leanback vertical grid for the search screen that adds two behaviours on top of the stock key
 * handling. One is an optional press-back-twice-to-exit gate. The other is a fallback for left,
 * right and down presses that the stock handling leaves unconsumed. The fallback looks for the
 * next focusable view from the focused descendant. When none exists, it reports the edge and the
 * selected position to the GridListener, and a down press at the bottom also plays a nudge
 * animation. Every down press that reaches moveFocus is reported through onMoveDown. The listener
 * must be set through setCallback or setGridListener before such keys arrive.
 */
package com.tellara.vip.modules.search.wdiget;

import listener.GridListener;
import app.util2.AppUtils;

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
import androidx.recyclerview.widget.RecyclerView;

import com.tellara.vip.R;

public class SearchVerticalGridView extends VerticalGridView {


    private GridListener callback;
    private Animation focusAnimation;

    /**
     * -1 puts the first back press outside the two-second window.
     */
    private long lastBackPressTime = -1;
    private boolean exitOnDoubleBack = false;


    public SearchVerticalGridView(Context context, AttributeSet attr) {
        super(context, attr, 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && exitOnDoubleBack) {
            long now = System.currentTimeMillis();
            // Counts whole seconds by integer division: a gap of 1999 ms gives 1 and exits, while
            // 2000 ms gives 2 and shows the prompt again.
            if (((now - lastBackPressTime) / 1000) < 2) {
                callback.onExit();
            } else {
                // On a first or late press, shows a toast and restarts the window from now.
                AppUtils.showToast("再按一次返回");
                lastBackPressTime = System.currentTimeMillis();
            }
            // Back is consumed either way, so super.dispatchKeyEvent never sees it while the gate
            // is on.
            return true;
        }
        // Stock handling runs first; the custom focus search runs only when it returned false.
        return super.dispatchKeyEvent(event) || moveFocusByKey(event);
    }

    private boolean moveFocusByKey(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        int direction;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                direction = View.FOCUS_LEFT;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                direction = View.FOCUS_RIGHT;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                direction = View.FOCUS_DOWN;
                break;
            // Up and every other key are left unhandled here.
            default:
                return false;
        }
        return moveFocus(direction);
    }

    public boolean moveFocus(int direction) {
        // When no focusable view lies in the direction, the edge is reported to the
        // callback and the key counts as handled.
        boolean moved = false;
        View currentFocus = findFocus();
        // The grid itself holding focus counts as having no reference view.
        if (currentFocus == this) {
            currentFocus = null;
        } else if (currentFocus != null) {
            boolean isChild = false;
            // Climbs the parent chain to tell whether the focused view is a descendant of this
            // grid.
            for (ViewParent parent = currentFocus.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                if (parent == this) {
                    isChild = true;
                    break;
                }
            }
            if (!isChild) {
                // focus lies outside this grid, so the search starts without a reference view
                currentFocus = null;
            }
        }

        View nextFocus = FocusFinder.getInstance().findNextFocus(this, currentFocus, direction);
        // Finding the same view again is treated like finding none, that is, an edge.
        if (nextFocus == null || nextFocus == currentFocus) {
            if (direction == View.FOCUS_LEFT) {
                int position = getSelectedPosition();
                callback.onReachLeft(position);
                moved = true;
            } else if (direction == View.FOCUS_RIGHT) {
                int position = getSelectedPosition();
                callback.onReachRight(position);
                moved = true;
            } else if (direction == View.FOCUS_DOWN) {
                // Needs a focused view to animate and an idle list, so the nudge does not play
                // mid-scroll.
                if (null != currentFocus && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loaded once and reused; clearing first makes a repeated press restart the
                    // animation.
                    if (null == focusAnimation)
                        focusAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.grid_focus);
                    currentFocus.clearAnimation();
                    currentFocus.startAnimation(focusAnimation);

                }
                moved = true;
            }
        }

        // Runs for every down press that reaches here, whether or not the edge was hit.
        if (direction == View.FOCUS_DOWN) {
            int position = getSelectedPosition();
            callback.onMoveDown(position);
        }
        // True only at an edge; when a next view was found, nothing is focused here and false is
        // returned.
        return moved;
    }

    public void setExitOnDoubleBack(boolean exitOnDoubleBack) {
        this.exitOnDoubleBack = exitOnDoubleBack;
    }

    public void setCallback(GridListener callback) {
        this.callback = callback;
    }

    /**
     * Alias of setCallback.
     */
    public void setGridListener(GridListener callback) {
        setCallback(callback);
    }
}
