/*
 * Orders DataEntity items by descending id; a null argument throws NullPointerException.
 */
package com.zenvatec.data.ui.activities

import com.zenvatec.data.models.DataEntity

internal object SortListComparator : Comparator<DataEntity> {
    override fun compare(o1: DataEntity?, o2: DataEntity?): Int {
        return o2!!.id.compareTo(o1!!.id)
    }
}
