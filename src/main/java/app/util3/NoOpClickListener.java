/*
 * Shared singleton click listener whose onClick ignores the view; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.util3;

import android.view.View;

/** 不做任何事的点击监听（按钮可获得焦点、可点击，但没有动作） */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
