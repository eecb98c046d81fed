/*
 * Drives a full-screen control bar showing the play-state icon, the elapsed time, the total
 * duration, and play and buffer progress as percentages of the duration. updatePlayIcon also makes
 * the bar visible and hideControls hides it, so the caller decides when it appears. Times are
 * turned into text through AppUtils.formatDuration.
 */
package com.tellara.vip.modules.videodetail.full.widget;

import app.ui.binding.ProgressItemBinding;

import app.util2.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class PlayerFullProcessBar extends LinearLayout {
    private ProgressItemBinding binding;


    public PlayerFullProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressItemBinding inflate = ProgressItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;

    }

    public void hideControls() {
        // Returns early when the bar is already GONE, so repeated calls skip a redundant
        // visibility change.
        if (this.binding.rootLayout.getVisibility() == GONE) {
            return;
        }
        binding.rootLayout.setVisibility(GONE);
    }
    public void updateBufferProgress(long bufferedPosition,long duration) {
        if (duration!=0){
            // For example, 30000 buffered of 120000 gives 25; a zero duration leaves the secondary
            // progress unchanged.
            this.binding.progressBar.setSecondaryProgress((int) ((float)bufferedPosition / (float)duration  * 100));
        }
    }
    public void updatePlayIcon(boolean isPlaying) {
        int iconResId;
        if (isPlaying) {
            // Picks one of two resource ids for setImageResource, depending on whether playback is
            // running.
            iconResId=2131165333;
        } else {
            iconResId=2131165332;
        }
        binding.iconImage.setImageResource(iconResId);
        // Updating the icon also reveals the bar if it was hidden.
        if (this.binding.rootLayout.getVisibility() == VISIBLE) {
            return;
        }
        binding.rootLayout.setVisibility(VISIBLE);
    }
    public void updateTimeProgress(long PlayingPosition,long duration) {
        // 检查视频总时长是否有效
        if (duration == 0L) {
            // 如果没有视频的总时长，显示当前时间
            this.binding.iconText.setText(AppUtils.formatDuration(System.currentTimeMillis()));
        } else {
            // 计算并设置播放位置
            this.binding.iconText.setText(AppUtils.formatDuration(PlayingPosition));
            // For example, 45000 of 90000 gives 50; the result is clamped to 0 through 100 in case
            // the position runs past the duration or is negative.
            int progress = (int) ((float) PlayingPosition / duration * 100);
            if (progress > 100) {
                progress = 100;
            }
            if (progress < 0) {
                progress = 0;
            }
            this.binding.progressBar.setProgress(progress);

        }
    }

    /**
     * A null duration fills the bar to 100 and shows a placeholder instead of a time.
     */
    public void updateDuration(Long duration) {

        if (duration == null) {
            // 如果没有视频的总时长，显示默认提示
            this.binding.statusText.setText("-:-:-");
            this.binding.progressBar.setProgress(100);
        } else {
            // 格式化并显示视频总时长
            this.binding.statusText.setText(AppUtils.formatDuration(duration));
        }
    }



}
