/*
 * Binds SectionSource entries to rows in a leanback list for the video detail screen. A row's text
 * color marks the current section from VideoDetailVm state: dark red while unfocused and white
 * while focused. Other sections stay white. Gaining focus on a row tells the view model through
 * updateSectionGroup, and losing focus restores dark red only on the current section. The focus
 * color is resolved in onCreateViewHolder and shared by every view holder.
 */
package modules.videodetail.section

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
import com.tellara.vip.model.videodetailnormal.SectionSource
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm

class SectionPresenter(
    private val viewModel: VideoDetailVm
) : Presenter() {
    /**
     * Taken from the first parent and reused to inflate every later row.
     */
    private var context: Context? = null
    /**
     * Zero until the first view holder is created; the bind and focus code compares text colors
     * against it.
     */
    private var focusedTextColor = 0

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        if (context == null) {
            context = parent.context
        }
        focusedTextColor =
            ContextCompat.getColor(BaseApplication.getBaseApp(), R.color.dark_red_color)
        val view =
            LayoutInflater.from(context).inflate(R.layout.presenter_sections, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val data = item as SectionSource
        val sectionViewHolder: SectionViewHolder = viewHolder as SectionViewHolder
        sectionViewHolder.getNameView().text = data.name
        // Example: if currentSectionIndex() is 3, an unfocused item with index 3 turns dark red. A
        // focused one keeps its current color, and any other index is set to white.
        if (data.index == viewModel.state().currentSectionIndex()) {
            if (!sectionViewHolder.view.hasFocus()) {
                sectionViewHolder.getNameView().setTextColor(focusedTextColor)
            }
        } else {
            sectionViewHolder.getNameView().setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getBaseApp(),
                    R.color.white
                )
            )
        }

        // Set again on each bind, so the listener always refers to the item now in this holder.
        sectionViewHolder.getContainer().setOnFocusChangeListener { view, _ ->
            if (view.hasFocus()) {
                // Switches to white only when the text shows the current-section color, so other
                // colors are left alone.
                if (sectionViewHolder.getNameView().currentTextColor == focusedTextColor) {
                    sectionViewHolder.getNameView()
                        .setTextColor(
                            ContextCompat.getColor(
                                BaseApplication.getBaseApp(),
                                R.color.white
                            )
                        )
                }
                viewModel.updateSectionGroup(data)
            }
        }

        // The root view's listener sends focus changes to onSectionFocusChanged.
        sectionViewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            onSectionFocusChanged(hasFocus, sectionViewHolder, data)
        }
    }

    /**
     * On gaining focus, the current-section color becomes white and the view model is given this
     * source. On losing focus, only the current section returns to dark red; other items keep
     * their color.
     */
    fun onSectionFocusChanged(hasFocus: Boolean, viewHolder: SectionViewHolder, source: SectionSource) {
        if (hasFocus) {
            if (viewHolder.getNameView().currentTextColor == focusedTextColor) {
                viewHolder.getNameView()
                    .setTextColor(
                        ContextCompat.getColor(
                            BaseApplication.getBaseApp(),
                            R.color.white
                        )
                    )
            }
            viewModel.updateSectionGroup(source)
        } else if (source.index == viewModel.state().currentSectionIndex()) {
            viewHolder.getNameView().setTextColor(focusedTextColor)
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }


    class SectionViewHolder(view: View) : Presenter.ViewHolder(view) {
        private val nameView: TextView = view.findViewById(R.id.video_detail_section_name)
        private val containerView: View = view.findViewById(R.id.video_detail_section_container)

        init {
            // The outline is applied once per view holder, not on every bind.
            AppUtils.applyOutline(nameView)
        }

        fun getContainer(): View {
            return this.containerView
        }

        fun getNameView(): TextView {
            return this.nameView
        }
    }
}
