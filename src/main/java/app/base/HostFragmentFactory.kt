/*
 * Creates fragments by passing the host to the first constructor whose only parameter accepts it;
 * any other fragment falls back to FragmentFactory's default no-argument creation.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * 以宿主（activity、弹窗）为唯一构造参数的页面，如 HistoryFragment(activity)：系统重建时恢复的页面同样由宿主传入。
 */
class HostFragmentFactory(private val host: Any) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        loadFragmentClass(classLoader, className).constructors
            .firstOrNull { it.parameterTypes.singleOrNull()?.isInstance(host) == true }
            ?.newInstance(host) as Fragment? ?: super.instantiate(classLoader, className)
}
