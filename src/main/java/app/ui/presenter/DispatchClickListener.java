/*
 * Routes a view click to one of two presenter callbacks, picked by an integer kind fixed at
 * construction, passing along the stored presenter, the data item and the clicked view.
 */
package app.ui.presenter;

import android.view.View;

import androidx.leanback.widget.Presenter;


import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public DispatchClickListener(Presenter target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 casts the target to FooterPresenter, and any kind other than 0 or 1 casts it to
        // BackTopFooterPresenter, so a mismatched target throws ClassCastException.
        switch (this.type) {
            case 0:
                FooterPresenter.onFooterClick((FooterPresenter) this.target, this.data, v);
                return;

            case 1:
                // no listener of kind 1 is created
                return;

            default:
                BackTopFooterPresenter.onRecommendClick((BackTopFooterPresenter) this.target, this.data, v);
                return;
        }
    }
}
