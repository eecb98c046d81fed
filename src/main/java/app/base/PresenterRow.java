package app.base;

import androidx.leanback.widget.H_2;
import androidx.leanback.widget.c_2;
import androidx.leanback.widget.s_2;

public class PresenterRow extends s_2 {
    private c_2 presenter;

    @Override
    protected void l(H_2.b_2 holder) {
        super.l(holder);
        if (presenter != null) {
            holder.c(presenter);
        }
    }

    @Override
    protected void m(H_2.b_2 holder) {
        super.m(holder);
        if (presenter != null) {
            holder.c(null);
        }
    }

    public PresenterRow(int defaultLayoutResId) {
        super(defaultLayoutResId);
        q(false);
    }

    @Override
    protected void k(H_2.b_2 holder, Object item) {
        super.k(holder, item);
    }

    public void setPresenter(c_2 presenter) {
        this.presenter = presenter;
    }
}
