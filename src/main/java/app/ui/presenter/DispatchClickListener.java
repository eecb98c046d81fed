package app.ui.presenter;

import android.view.View;

import androidx.leanback.widget.Presenter;

import app.tv.presenter.TvFooterPresenter;
import app.tv.presenter.VideoPlayPresenter;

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
        switch (this.type) {
            case 0:
                FooterPresenter.onFooterClick((FooterPresenter) this.target, this.data, v);
                return;

            case 1:
                TvFooterPresenter.onFooterClick((TvFooterPresenter) this.target, this.data, v);
                return;

            default:
                VideoPlayPresenter.onPlayClick((VideoPlayPresenter) this.target, (VodUrlWithPlayer) this.data, v);
                return;
        }
    }
}
