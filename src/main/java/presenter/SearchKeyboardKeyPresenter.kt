/*
 * Search keyboard key: shows the key's value and, on click, passes it to the keyboard presenter's
 * appendAndSearch with false as the second argument.
 */
package presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import N2.SearchKeyboardPresenter
import com.tellara.vip.R
import com.tellara.vip.model.keyboard.SearchKeyboardKeyItemModel
import com.tellara.vip.modules.search.SearchActivity

/**
 * 搜索键盘的按键：点击后追加字母并搜索
 */
class SearchKeyboardKeyPresenter(
    val activity: SearchActivity,
    private val keyboardPresenter: SearchKeyboardPresenter
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_keyboard_key_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // The item must be a SearchKeyboardKeyItemModel; anything else throws ClassCastException.
        val key = item as SearchKeyboardKeyItemModel
        viewHolder.view.findViewById<TextView>(R.id.key_text).text = key.value
        viewHolder.view.setOnClickListener { keyboardPresenter.appendAndSearch(key.value, false) }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        // Removing the click listener stops a recycled key from appending the value from its
        // previous bind.
        viewHolder.view.setOnClickListener(null)
    }
}
