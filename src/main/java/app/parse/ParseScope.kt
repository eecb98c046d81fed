package app.parse

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * 跟随界面生命周期的协程作用域（Activity / Fragment / DialogFragment）。
 */
fun LifecycleOwner.parseScope(): CoroutineScope = lifecycleScope
