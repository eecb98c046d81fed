/*
 * Hides the soft keyboard of the given activity through KeyboardUtils.
 */
package keyboard

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 软键盘：输入完密码后收起
 */
object KeyboardHelper {
    @JvmStatic
    fun hide(activity: Activity) = KeyboardUtils.hideSoftInput(activity)
}
