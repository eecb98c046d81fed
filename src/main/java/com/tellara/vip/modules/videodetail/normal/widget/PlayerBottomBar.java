/*
 * A bottom progress bar that shows play and buffer positions as whole percentages of the duration.
 * A zero duration leaves the bar unchanged. A null duration sets it to 100 so that it appears
 * full.
 */
package com.tellara.vip.modules.videodetail.normal.widget;

import app.ui.binding.ProgressBarBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public final class PlayerBottomBar extends LinearLayout {
    private ProgressBarBinding binding;


    public PlayerBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBarBinding inflate = ProgressBarBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }

    public void updateBufferProgress(long bufferedPosition,long duration) {
        if (duration != 0L) {
           // For example, 15000 buffered of 60000 gives 25; the float division keeps the fraction
           // before the cast truncates it.
           int progress= (int) ((float) bufferedPosition / (float) duration * 100);
           this.binding.progressBar.setSecondaryProgress(progress);
        }
    }
    public void updatePlayProgress(long playingPosition,long duration) {
        if (duration != 0L) {
           int progress= (int) ((float) playingPosition / (float) duration * 100);
           this.binding.progressBar.setProgress(progress);
        }
    }
    /**
     * Only a null duration changes the bar; a non-null value is ignored here.
     */
    public void updateDurationProgress(Long duration) {
        if (duration == null) {
          this.binding.progressBar.setProgress(100);
        }
    }


}
