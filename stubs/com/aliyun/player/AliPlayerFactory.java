// Stand-in for AliyunPlayer's AliPlayerFactory (Aliyun's SDK is not served; it decodes and renders with native code).
// createAliPlayer returns a plain player: prepare() opens the URL over HTTP (config's user agent, headers, timeout),
// reads the duration from the MP4 'mvhd' box, reports prepared or an error; while started, the position advances
// with the main looper (a Handler tick, scaled by the speed) and is reported as InfoCode.CurrentPosition, then completion.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class AliPlayerFactory {
    /**
     * The context is ignored, and the returned player only moves a position counter on a timer;
     * the Aliyun SDK player decodes and renders audio and video.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new PlainPlayer();
    }

    private static final class PlainPlayer implements AliPlayer {
        private static final long TICK_MS = 500;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private String uri;
        private int generation;
        private boolean prepared, playing, loop;
        private long duration, position, lastTick;
        private float speed = 1f;
        private OnPreparedListener onPrepared;
        private OnErrorListener onError;
        private OnCompletionListener onCompletion;
        private OnLoadingStatusListener onLoading;
        private OnInfoListener onInfo;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!playing) return;
                long now = SystemClock.uptimeMillis();
                position = Math.min(duration, position + (long) ((now - lastTick) * speed));
                lastTick = now;
                info(InfoCode.CurrentPosition, position);
                if (position >= duration) {
                    if (loop) {
                        position = 0;
                    } else {
                        playing = false;
                        if (onCompletion != null) onCompletion.onCompletion();
                        return;
                    }
                }
                handler.postDelayed(this, TICK_MS);
            }
        };

        @Override
        public void setDataSource(UrlSource source) {
            uri = source == null ? null : source.getUri();
        }

        @Override
        public void prepare() {
            final int gen = ++generation;
            final String url = uri;
            final PlayerConfig cfg = config;
            prepared = false;
            if (onLoading != null) onLoading.onLoadingBegin();
            new Thread(() -> {
                final long[] result = new long[1];
                final ErrorCode error = open(url, cfg, result);
                handler.post(() -> {
                    if (gen != generation) return;
                    if (onLoading != null) onLoading.onLoadingEnd();
                    if (error != null) {
                        ErrorInfo info = new ErrorInfo();
                        info.setCode(error);
                        info.setMsg(error.name() + " " + url);
                        if (onError != null) onError.onError(info);
                        return;
                    }
                    duration = result[0];
                    position = 0;
                    prepared = true;
                    info(InfoCode.BufferedPosition, duration);
                    if (onPrepared != null) onPrepared.onPrepared();
                });
            }, "AliPlayer-prepare").start();
        }

        /** Opens the media URL and reads its duration (ms) into out[0]; returns the error, or null. */
        private static ErrorCode open(String url, PlayerConfig cfg, long[] out) {
            if (url == null || url.trim().isEmpty()) return ErrorCode.ERROR_DATASOURCE_EMPTYURL;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(cfg.mNetworkTimeout);
                conn.setReadTimeout(cfg.mNetworkTimeout);
                if (cfg.mUserAgent != null && !cfg.mUserAgent.isEmpty()) conn.setRequestProperty("User-Agent", cfg.mUserAgent);
                for (String header : cfg.getCustomHeaders()) {
                    int colon = header.indexOf(':');
                    if (colon > 0) conn.setRequestProperty(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
                conn.setRequestProperty("Range", "bytes=0-65535");
                int status = conn.getResponseCode();
                if (status >= 500) return ErrorCode.ERROR_NETWORK_HTTP_5XX;
                if (status >= 400) return ErrorCode.ERROR_NETWORK_HTTP_4XX;
                byte[] head = new byte[65536];
                int n = 0;
                try (InputStream in = conn.getInputStream()) {
                    for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; ) n += r;
                }
                // Only an MP4 whose mvhd box lies in the first 64 KiB gets a duration here. HLS
                // playlists, which the Aliyun player plays, fail here with
                // ERROR_DEMUXER_NO_VALID_STREAM.
                long ms = mvhdDuration(head, n);
                if (ms <= 0) return ErrorCode.ERROR_DEMUXER_NO_VALID_STREAM;
                out[0] = ms;
                return null;
            } catch (SocketTimeoutException e) {
                return ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT;
            } catch (java.net.ConnectException | java.net.UnknownHostException e) {
                return ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT;
            } catch (Exception e) {
                return ErrorCode.ERROR_NETWORK_UNKNOWN;
            } finally {
                if (conn != null) conn.disconnect();
            }
        }

        /** Duration in ms from the first 'mvhd' box (version 0 or 1) in b[0..n), or -1. */
        private static long mvhdDuration(byte[] b, int n) {
            for (int i = 4; i + 4 <= n; i++) {
                if (b[i] != 'm' || b[i + 1] != 'v' || b[i + 2] != 'h' || b[i + 3] != 'd') continue;
                int p = i + 4;
                boolean v1 = p < n && b[p] == 1;
                int ts = p + (v1 ? 20 : 12);
                if (ts + (v1 ? 12 : 8) > n) return -1;
                long timescale = readUInt(b, ts, 4);
                long units = readUInt(b, ts + 4, v1 ? 8 : 4);
                return timescale <= 0 ? -1 : units * 1000 / timescale;
            }
            return -1;
        }

        private static long readUInt(byte[] b, int at, int len) {
            long v = 0;
            for (int k = 0; k < len; k++) v = (v << 8) | (b[at + k] & 0xff);
            return v;
        }

        private void info(InfoCode code, long value) {
            if (onInfo == null) return;
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(value);
            onInfo.onInfo(bean);
        }

        @Override
        public void start() {
            if (!prepared || playing) return;
            if (position >= duration) position = 0;
            playing = true;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MS);
        }

        @Override
        public void pause() {
            if (playing) tick.run();
            playing = false;
            handler.removeCallbacks(tick);
        }

        @Override
        public void stop() {
            generation++;
            playing = false;
            prepared = false;
            position = 0;
            handler.removeCallbacks(tick);
        }

        @Override
        public void release() {
            stop();
            onPrepared = null;
            onError = null;
            onCompletion = null;
            onLoading = null;
            onInfo = null;
        }

        @Override
        public void seekTo(long pos, SeekMode mode) {
            if (!prepared) return;
            position = Math.max(0, Math.min(duration, pos));
            lastTick = SystemClock.uptimeMillis();
            info(InfoCode.CurrentPosition, position);
        }

        @Override
        public long getDuration() {
            return prepared ? duration : 0;
        }

        @Override
        public void setSpeed(float speed) {
            if (playing) tick.run();
            this.speed = speed;
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            if (config != null) this.config = config;
        }

        @Override
        public void addExtSubtitle(String url) {
            // No renderer: subtitles are accepted and not drawn.
        }

        @Override
        public void setSurface(Surface surface) {
            // No renderer: nothing is drawn on the surface.
        }

        @Override
        public void surfaceChanged() {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener l) {
            onPrepared = l;
        }

        @Override
        public void setOnErrorListener(OnErrorListener l) {
            onError = l;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener l) {
            onCompletion = l;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
            onLoading = l;
        }

        @Override
        public void setOnInfoListener(OnInfoListener l) {
            onInfo = l;
        }
    }
}
