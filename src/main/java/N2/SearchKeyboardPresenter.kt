/*
 * Builds the search keyboard panel: a six-column grid of 36 letter and digit keys, clear and
 * delete buttons, and a text line that shows the current query. Binding registers the presenter
 * with the activity, fills the grid and wires the listeners. After that, appendAndSearch and
 * restartSearch change the shown query and pass it to the activity's view model. The presenter
 * keeps the bound ViewHolder in vh, so every method that uses it must run after onBindViewHolder.
 * The justCleared flag links restartSearch to the next delete press.
 */
package N2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import com.tellara.vip.R
import com.tellara.vip.model.keyboard.SearchKeyboardKeyItemModel
import com.tellara.vip.modules.search.SearchActivity
import com.tellara.vip.modules.search.main.vm.SearchViewModel
import com.tellara.vip.modules.search.wdiget.SearchVerticalGridView
import app.config.BusinessConfigHelper
import listener.GridListener
import me.jessyan.autosize.utils.AutoSizeUtils
import presenter.SearchKeyboardKeyPresenter
import textutil.StringChecks
import app.util2.AppUtils

class SearchKeyboardPresenter(val activity: SearchActivity) : Presenter() {
    /**
     * Holds only the most recently bound holder; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vh: ViewHolder

    /**
     * There are 26 letters, then the digits 1 to 9 and 0, making 36 keys; with six columns they
     * fill exactly six rows.
     */
    private val letters = listOf(
        "A", "B", "C", "D", "E", "F",
        "G", "H", "I", "J", "K", "L",
        "M", "N", "O", "P", "Q", "R",
        "S", "T", "U", "V", "W", "X",
        "Y", "Z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
    )

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        val emptyHint: View
        val textContainer: View
        val gridView: SearchVerticalGridView
        val searchText: TextView
        val clearButton: View
        val deleteButton: View
        private val firstNameText: TextView

        // The label text depends on search_config.type: "3" selects the first-letter wording, and
        // any other value selects the pinyin wording.
        init {
            emptyHint = view.findViewById(R.id.empty_hint)
            textContainer = view.findViewById(R.id.search_text_container)
            searchText = view.findViewById(R.id.search_text)
            firstNameText = view.findViewById(R.id.search_input_first_name)
            //首字母 模式
            if (BusinessConfigHelper.getConfig().search_config.type == "3") {
                firstNameText.text = "首字母"
            } else {
                firstNameText.text = "拼音"
            }

            gridView = view.findViewById(R.id.search_keyboard_container)
            clearButton = view.findViewById(R.id.clear_bt)
            deleteButton = view.findViewById(R.id.delete_bt)

            // The text container starts hidden, so emptyHint is what shows until the first
            // character is appended.
            textContainer.visibility = View.GONE

            AppUtils.applyTextStyle(searchText)
            AppUtils.applyTextStyle(firstNameText)

            gridView.setNumColumns(6)
            val horizontalMargin = AutoSizeUtils.dp2px(view.context, 4f)
            gridView.setHorizontalSpacing(horizontalMargin)
            val verticalMargin = AutoSizeUtils.dp2px(view.context, 4f)
            gridView.setVerticalSpacing(verticalMargin)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        // 键盘布局
        val keyboardView = LayoutInflater.from(parent!!.context)
                .inflate(2131493114, parent, false)

        return ViewHolder(keyboardView)
    }

    /**
     * Each bind builds a new key adapter from letters and replaces the grid's adapter and
     * listeners, so binding again does not duplicate keys.
     */
    override fun onBindViewHolder(holder: Presenter.ViewHolder?, item: Any?) {
        activity.setKeyboardAdapter(this)
        this.vh = holder as ViewHolder
        val keyPresenter = SearchKeyboardKeyPresenter(activity, this)
        val keyAdapter = ArrayObjectAdapter(keyPresenter)
        for (letter in letters) {
            keyAdapter.add(SearchKeyboardKeyItemModel(letter))
        }
        val keyPresenterSelector = ItemBridgeAdapter(keyAdapter)
        vh.gridView.setAdapter(keyPresenterSelector)

        vh.gridView.setGridListener(object : GridListener {
            override fun onLeftEdge(row: Int) {
            }

            override fun onTopEdge() {
            }

            // Moving right past the grid's edge posts two events, so the view model can react to
            // focus leaving the keyboard and going to the results.
            override fun onRightEdge(row: Int) {
                (activity.viewModel as SearchViewModel).keyboardEdgeEvent().postValue(true)
                (activity.viewModel as SearchViewModel).focusResultEvent().postValue(true)
            }

            override fun onBottomEdge() {
            }

            override fun onItemFocused(row: Int) {
            }
        })
        vh.clearButton.setOnClickListener { onClearClicked(it) }
        vh.deleteButton.setOnClickListener { onDeleteClicked(it) }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {}

    fun focusKeyboard() {
        vh.gridView.requestFocus()
    }

    /**
     * Set by restartSearch, this makes the next delete press clear the whole query instead of one
     * character; that press then resets the flag.
     */
    private var justCleared = false
    /**
     * Posts a restart event, empties the text, then appends with isRestartSearch true, so the
     * query becomes exactly value; for example, shown "AB" with value "C" searches "C".
     */
    fun restartSearch(value: String) {
        (activity.viewModel as SearchViewModel).restartSearchEvent().postValue(true)
        justCleared = true
        vh.searchText.text = ""
        appendAndSearch(value, true)
    }

    fun appendAndSearch(value: String, isRestartSearch: Boolean) {
        // Only the first append after an empty state swaps the hint for the text container.
        if (vh.emptyHint.visibility == View.VISIBLE) {
            vh.emptyHint.visibility = View.GONE
            vh.textContainer.visibility = View.VISIBLE
        }
        // For example, shown "AB" plus value "C" gives "ABC", which is searched at once.
        val query = vh.searchText.text.toString() + value
        vh.searchText.text = query
        activity.viewModel.search(query, isRestartSearch)
    }

    private fun onClearClicked(mView: View) {
        resetInput()
    }

    private fun onDeleteClicked(mView: View) {
        if (justCleared){
            resetInput()
            justCleared = false
        } else {
            val query = vh.searchText.text.toString()
            // An empty query does nothing; "ABC" becomes "AB" and is searched, while "A" becomes
            // empty and resets the input instead of searching an empty string.
            if (!StringChecks.isEmpty(query)) {
                val len = query.length
                val updatedQuery = query.substring(0, len - 1)
                vh.searchText.text = updatedQuery
                if (updatedQuery.isEmpty()) {
                    resetInput()
                } else {
                    activity.viewModel.search(updatedQuery, false)
                }
            }
        }
    }

    /**
     * Restores the starting state: empty text, the hint visible, and the view model's search
     * cleared.
     */
    private fun resetInput() {
        vh.searchText.text = ""
        vh.textContainer.visibility = View.GONE
        vh.emptyHint.visibility = View.VISIBLE
        activity.viewModel.clearSearch()
    }

    /**
     * These static wrappers let callers that hold a presenter reach the private click handlers;
     * neither handler uses the view argument.
     */
    companion object {
        /** 点击“删除”（ClickHandler 4） */
        @JvmStatic
        fun onDeleteClicked(presenter: SearchKeyboardPresenter, view: View) = presenter.onDeleteClicked(view)

        /** 点击“清空”（ClickRouter 6） */
        @JvmStatic
        fun onClearClicked(presenter: SearchKeyboardPresenter, view: View) = presenter.onClearClicked(view)
    }

}
