@file:JvmName("ViewGroupUtils")

package viewgroup

import android.view.View
import android.view.ViewGroup

/** The child view at [index] (ViewGroup.getChildAt; from Java: ViewGroupUtils.getChildAt(group, index)). */
@JvmName("getChildAt")
fun ViewGroup.childAt(index: Int): View = getChildAt(index)
