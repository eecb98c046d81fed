// Stand-in for AliyunPlayer's com.aliyun.player.IPlayer (Aliyun's SDK is not served and needs native code):
// only the members the app calls. The behaviour is in AliPlayerFactory's plain player.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;

public interface IPlayer {
    /**
     * Constants here hold no numeric value, unlike the SDK's SeekMode, whose constants each carry
     * an int value with a getter.
     */
    enum SeekMode { Inaccurate, Accurate }

    interface OnPreparedListener { void onPrepared(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position, SeekMode mode);

    long getDuration();

    void setSpeed(float speed);

    void setLoop(boolean loop);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void addExtSubtitle(String url);

    void setSurface(Surface surface);

    void surfaceChanged();

    void setOnPreparedListener(OnPreparedListener l);

    void setOnErrorListener(OnErrorListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnLoadingStatusListener(OnLoadingStatusListener l);

    void setOnInfoListener(OnInfoListener l);
}
