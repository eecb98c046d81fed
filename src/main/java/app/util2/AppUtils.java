/*
 * Static UI helpers: toasts, a shared loading popup, TextView paint effects (outline, horizontal
 * gradient, clearing the shader), URL encoding, and formatting of millisecond durations and byte
 * counts. showLoading stores its popup in a static field that dismissLoading later reads, so only
 * the most recently shown popup can be dismissed. padZero supplies the two-digit fields for
 * formatDuration.
 */
package app.util2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.util.StringChecks;

import app.base.BaseApplication;

import com.lxj.xpopup.XPopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.tellara.vip.R;
import com.lxj.xpopup.core.BasePopupView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public final class AppUtils {
    /**
     * Set by each showLoading call, replacing any earlier popup reference.
     */
    private static BasePopupView loadingPopup;

    public static final void showToast(String msg) {
        // Messages that StringChecks reports as empty produce no toast.
        if (!StringChecks.isEmpty(msg)) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setTextColor(Color.WHITE);
            toastUtils.setDurationIsLong(false);
            toastUtils.setBgResource(R.drawable.toast_bg);
            toastUtils.show(msg);
        }
    }

    public static final String encodeUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        try {
            // Any input containing '%' is treated as already encoded and returned as is; otherwise
            // Uri.encode keeps the listed URL punctuation such as '/', '?', '&' and '=' literal.
            // Any exception falls back to the raw input.
            return StringsKt.contains(url, "%", false) ? url : Uri.encode(url, "!#$&\'()*+,-./:;=?@_~");
        } catch (Exception e) {
            return url;
        }
    }

    public static final void clearGradient(final TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        TextPaint textPaint = textView.getPaint();
        // Removing the shader restores plain text color after applyGradient.
        textPaint.setShader((Shader) null);
    }

    public static final void dismissLoading() {
        BasePopupView popup = loadingPopup;
        if (popup != null) {
            popup.smartDismiss();
        }
    }

    public static final void applyOutline(final TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        TextPaint textPaint = textView.getPaint();
        // FILL_AND_STROKE plus a thin stroke thickens each glyph's edges, giving a faux-bold
        // outline.
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        TextPaint textPaint2 = textView.getPaint();
        textPaint2.setStrokeWidth(0.7F);
    }

    // 搜索键盘按键文字的描边样式（同 applyOutline）
    public static final void applyTextStyle(final TextView textView) {
        applyOutline(textView);
    }

    /**
     * Input is milliseconds, truncated to whole seconds. Example 3,725,000 ms: seconds 3725,
     * minutes 62, hours 1, minutes 2, seconds 3725 - 3600 - 120 = 5, giving "01:02:05"; 9,000 ms
     * gives "00:00:09".
     */
    public static final String formatDuration(long duration) {
        if (duration < 0L) {
            return "-:-:-";
        }
        long seconds = duration / 1000;
        long minutes = seconds / 60;
        StringBuilder sb;
        if (seconds < 60L) {
            sb = new StringBuilder("00:00:");
        } else {
            if (minutes < 60L) {
                seconds %= 60;
                sb = new StringBuilder("00:");
            } else {
                long hours = minutes / 60;
                minutes %= 60;
                // Removes the whole hours and minutes, equivalent to seconds % 60.
                seconds = seconds - 3600 * hours - 60 * minutes;
                sb = new StringBuilder();
                sb.append(padZero(hours));
                sb.append(':');
            }
            sb.append(padZero(minutes));
            sb.append(':');
        }
        return sb.append(padZero(seconds)).toString();
    }

    public static final String padZero(long time) {
        StringBuilder sb = new StringBuilder();
        // Only 0 through 9 get a leading zero; larger or negative values print unchanged.
        if (0 <= time && time < 10) {
            sb.append('0');
        }
        return sb.append(time).toString();
    }

    public static final String formatFileSize(long size) {
        List<String> units = Arrays.asList(new String[]{"B", "K", "M", "G"});
        int unitIndex = 0;
        short base = 1024;

        double convertedSize;
        // Divides while the value is strictly above 1024, so exactly 1024 stays "1024B". Example
        // 1,572,864: 1536 after one division, 1.5 after two, giving "1.5M".
        for (convertedSize = size; convertedSize > (long) base; convertedSize /= (long) base) {
            ++unitIndex;
        }

        DecimalFormat formatter = new DecimalFormat("0.##");
        // FLOOR truncates rather than rounds, so 1.999 prints as "1.99".
        formatter.setRoundingMode(RoundingMode.FLOOR);
        StringBuilder sb = new StringBuilder();
        sb.append(formatter.format(convertedSize));
        sb.append((String) units.get(unitIndex));
        return sb.toString();
    }

    // 显示加载弹窗，并保存引用以便 dismissLoading() 关闭
    public static final BasePopupView showLoading(Context context) {
        // The loading popup shows an empty message over the alert_loading_bg layout.
        BasePopupView xPopup = new XPopup.Builder(context).asLoading("", R.layout.alert_loading_bg);
        xPopup.show();
        loadingPopup = xPopup;
        return loadingPopup;
    }

    public static final void applyGradient(final TextView textView, int leftColor, int rightColor) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        TextPaint textPaint = textView.getPaint();
        // leftColor and rightColor are color resource ids, resolved through the application
        // context; the gradient span is approximated as text size times character count, and CLAMP
        // holds the end colors beyond it.
        float width = textPaint.getTextSize() * (float) textView.getText().length();
        int leftColorValue = ContextCompat.getColor(BaseApplication.getBaseApp(), leftColor);
        int rightColorValue = ContextCompat.getColor(BaseApplication.getBaseApp(), rightColor);
        LinearGradient shader = new LinearGradient(0.0F, 0.0F, width, 0.0F, leftColorValue, rightColorValue, Shader.TileMode.CLAMP);
        TextPaint paint = textView.getPaint();
        paint.setShader((Shader) shader);
        // invalidate makes the view redraw with the new shader.
        textView.invalidate();
    }
}
