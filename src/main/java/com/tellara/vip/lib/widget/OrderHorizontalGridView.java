/*
 * Makes a leanback horizontal grid paint its focused child last, so the focused child draws over
 * its neighbours. The constructor turns on custom drawing order, and the framework then asks
 * getChildDrawingOrder which child index to draw at each drawing position.
 */
package com.tellara.vip.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

public class OrderHorizontalGridView extends HorizontalGridView {

    public OrderHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (getLayoutManager() instanceof GridLayoutManager) {
            View focused = getFocusedChild();
            if (focused != null) {
                int focusedIndex = indexOfChild(focused);
                // For example, with 5 children and focus on index 1, positions 0 to 4 map to
                // indexes 0, 4, 3, 2, 1.
                if (drawingPosition < focusedIndex) {
                    return drawingPosition;
                } else if (drawingPosition < childCount - 1) {
                    // children after the focused one are drawn in reverse order
                    return focusedIndex + childCount - 1 - drawingPosition;
                } else {
                    // the focused child is drawn last
                    return focusedIndex;
                }
            } else {
                return drawingPosition;
            }
        } else {
            // Without a recyclerview GridLayoutManager, or with no focused child, the normal index
            // order applies.
            return super.getChildDrawingOrder(childCount, drawingPosition);
        }
    }
}
