/*
 * Base for the full-screen menu's item presenters: subclasses supply the label, whether the item
 * is current, and what a click or focus does. The base inflates the given layout, fills item_text
 * with textOf, and colours it color_ff626a when isCurrent holds, white otherwise.
 */
package menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.tellara.vip.R

/**
 * 全屏底部菜单里的一项：文字，当前项用选中色；点击执行 onClick。
 */
abstract class MenuItemPresenter(private val layoutId: Int) : Presenter() {
    protected abstract fun textOf(item: Any): String
    protected abstract fun isCurrent(item: Any): Boolean
    protected abstract fun onClick(item: Any)
    protected open fun onFocused(item: Any) {}

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // A null item leaves the recycled view exactly as it was last bound.
        if (item == null) return
        val view = viewHolder.view
        val text = view.findViewById<TextView>(R.id.item_text)
        text.text = textOf(item)
        val color = if (isCurrent(item)) R.color.color_ff626a else R.color.white
        text.setTextColor(ContextCompat.getColor(view.context, color))
        // Listeners are reset on each bind to capture this item; onUnbindViewHolder removes them
        // so a recycled view cannot act on a stale item.
        view.setOnClickListener { onClick(item) }
        // Only gaining focus calls onFocused; the base version does nothing.
        view.setOnFocusChangeListener { _: View, hasFocus: Boolean -> if (hasFocus) onFocused(item) }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.setOnClickListener(null)
        viewHolder.view.onFocusChangeListener = null
    }
}
