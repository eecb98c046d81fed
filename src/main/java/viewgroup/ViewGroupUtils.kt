@file:JvmName("ViewGroupUtils")

package viewgroup

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The view of item [index]: in a RecyclerView (the nav grids) the child showing adapter position [index], as the child
 * order differs from the positions once it scrolls; else the child view at [index] (ViewGroup.getChildAt).
 * From Java: ViewGroupUtils.getChildAt(group, index).
 */
@JvmName("getChildAt")
fun ViewGroup.childAt(index: Int): View =
    (this as? RecyclerView)?.layoutManager?.findViewByPosition(index) ?: getChildAt(index)
