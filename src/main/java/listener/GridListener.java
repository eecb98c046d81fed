package listener;

/**
 * Edge and key callbacks of the app's vertical/horizontal grids (MainVerticalGridView, SearchVerticalGridView,
 * the search keyboard grid).
 */
public interface GridListener {
    void onLeftEdge(int position);

    void onBottomEdge();

    void onRightEdge(int position);

    /** back to top: the grid returned to its first row (focus goes back to the nav) */
    void onTopEdge();

    /** DPAD_DOWN the grid did not handle itself (load more) */
    void onItemFocused(int position);

    // the same callbacks under the names SearchVerticalGridView calls them by
    default void onExit() {
        onTopEdge();
    }

    default void onReachLeft(int position) {
        onLeftEdge(position);
    }

    default void onReachRight(int position) {
        onRightEdge(position);
    }

    default void onMoveDown(int position) {
        onItemFocused(position);
    }

    // and under the names MainVerticalGridView calls them by
    default void onDownKeyPressed(int position) {
        onItemFocused(position);
    }

    default void onBackToTop() {
        onTopEdge();
    }
}
