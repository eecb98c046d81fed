/*
 * Binds watch-history entries into leanback rows. onCreateViewHolder inflates an item layout and
 * wraps it in a holder that caches its title and remark text views, and onBindViewHolder fills
 * those views from a HistoryEntity. The context comes from the first parent seen and is reused for
 * later inflations.
 */
package app.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.recommend.RecommendFragment;
import app.util.StringChecks;
import app.util2.AppUtils;

import com.tellara.vip.model.history.HistoryEntity;

public final class HistoryPresenter extends Presenter {
    private Context mContext;

    public static final class HistoryViewHolder extends ViewHolder {

        private final TextView titleView;
        private final TextView remarkView;

        public HistoryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(com.tellara.vip.R.id.recommend_history_item_video_name);
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(com.tellara.vip.R.id.recommend_history_item_video_remark);
            this.remarkView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(com.tellara.vip.R.id.continue_textview);
            // The continue label is styled once per holder here, and no reference to it is kept.
            AppUtils.applyOutline((TextView) findViewById3);
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getRemarkView() {
            return this.remarkView;
        }
    }

    public HistoryPresenter(RecommendFragment recommendFragment) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object obj) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        if (obj instanceof HistoryEntity) {
            historyViewHolder.getTitleView().setText(((HistoryEntity) obj).getVod_name());
            // The remark shows the section name when it is present. Otherwise it is set to the
            // empty string so that a recycled holder does not keep the previous item's text.
            if (!StringChecks.isEmpty(((HistoryEntity) obj).getVideo_section_name())) {
                historyViewHolder.getRemarkView().setText(((HistoryEntity) obj).getVideo_section_name());
            } else {
                historyViewHolder.getRemarkView().setText("");
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        if (this.mContext == null) {
            this.mContext = viewGroup.getContext();
        }
        // attachToRoot is false because the parent row attaches the returned view itself.
        View inflate = LayoutInflater.from(this.mContext).inflate(2131493089, viewGroup, false);
        return new HistoryViewHolder(inflate);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
