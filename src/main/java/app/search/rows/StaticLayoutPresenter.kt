/*
 * Inflates the given layout for each view holder without attaching it to the parent. Binding and
 * unbinding do nothing, so item content never reaches the view.
 */
package app.search.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter

/**
 * 只显示一个布局、不绑定数据的行（页脚、加载中、回到顶部、空提示）
 */
class StaticLayoutPresenter(private val layoutId: Int) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {}

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
