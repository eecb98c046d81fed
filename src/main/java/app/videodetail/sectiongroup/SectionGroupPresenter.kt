/*
 * Renders each section group as a Leanback row item made of a name and an underline, and keeps the
 * underline and accent colour on the group whose index the view model reports as selected. Binding
 * styles each item against that index. Focus changes move the selection through the view model.
 * selectedHolder remembers which holder last got the selected style, so the old highlight can be
 * cleared when focus moves.
 */
package app.videodetail.sectiongroup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import app.base.BaseApplication
import app.util2.AppUtils
import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.SectionGroup
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm

class SectionGroupPresenter(
    private val viewModel: VideoDetailVm
) : Presenter() {

    /**
     * Taken from the first parent only and then reused to inflate every later item view.
     */
    private lateinit var context: Context
    /**
     * Resolved again on each onCreateViewHolder call, and stays 0 until the first holder is
     * created.
     */
    private var selectedTextColor = 0
    /**
     * Holder that last received the selected style, whether from binding or from focus, and the
     * one that is reset when another item gains focus.
     */
    private var selectedHolder: SectionViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        if (!::context.isInitialized) {
            context = parent.context
        }
        selectedTextColor =
            ContextCompat.getColor(BaseApplication.getBaseApp(), R.color.color_ff626a)
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_section_group, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        item as SectionGroup
        val holder = viewHolder as SectionViewHolder
        holder.nameView.text = item.name
        if (item.index == viewModel.state.selectedGroupIndex()) {
            holder.nameView.setTextColor(selectedTextColor)
            holder.line.visibility = View.VISIBLE
            selectedHolder = holder
        } else {
            setUnselectedStyle(holder.nameView, holder.line)
        }
        // The same handler goes on both the root and the container, so focus landing on either one
        // selects the group.
        viewHolder.view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onSectionFocusChanged(hasFocus, holder, item)
        }
        holder.container.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onSectionFocusChanged(hasFocus, holder, item)
        }
    }

    fun onSectionFocusChanged(hasFocus: Boolean, holder: SectionViewHolder, group: SectionGroup) {
        if (hasFocus) {
            // While focused, the item itself shows the grey style; its highlight returns on blur
            // only if its index is then the selected one.
            setUnselectedStyle(holder.nameView, holder.line)
            if (selectedHolder != null) {
                setUnselectedStyle(selectedHolder!!.nameView, selectedHolder!!.line)
            }
            selectedHolder = holder
            // Focusing a group is enough to select it, with no click needed.
            viewModel.changeSectionGroup(group)
        } else {
            // Losing focus: keep the highlight on the currently selected group
            if (group.index == viewModel.state.selectedGroupIndex()) {
                holder.nameView.setTextColor(selectedTextColor)
                holder.line.visibility = View.VISIBLE
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }

    /**
     * Shared by binding and by focus handling, so grey text with a hidden underline is the single
     * unselected look.
     */
    private fun setUnselectedStyle(name: TextView, line: View) {
        name.setTextColor(ContextCompat.getColor(BaseApplication.getBaseApp(), R.color.color_aaaaaa))
        line.visibility = View.GONE
    }

    /**
     * Looks up its three views once per created item view.
     */
    class SectionViewHolder(itemView: View) : ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.item_section_group_name)
        val container = itemView.findViewById<View>(R.id.item_section_group_container)
        val line = itemView.findViewById<View>(R.id.item_section_group_line)

        init {
            AppUtils.applyOutline(nameView)
        }
    }
}
