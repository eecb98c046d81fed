/*
 * Caches a list item's child views by id in a SparseArray, so findViewById runs once for each id
 * that is found; getView and getViewOrNull both read and fill that cache, and setText2 sets a
 * TextView's text through it and returns the holder for chaining.
 */
package ui.viewholder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val views: SparseArray<View> = SparseArray()



    fun setText2(viewId: Int, text: CharSequence): ItemViewHolder {
        val descText: TextView = getView(viewId)
        descText.text = text
        return this
    }


    fun <T : View> getView(viewId: Int): T {
        var view: View? = views[viewId]
        if (view == null) {
            view = rootView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    fun <T : View?> getViewOrNull(viewId: Int): T? {
        var view = views[viewId]
        if (view == null) {
            view = rootView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as? T
    }

}
