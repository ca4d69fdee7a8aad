/*
 * A click callback that receives the clicked view and its position.
 */
package com.zenvatec.data.utils

import android.view.View

interface ClickListener {
    fun onClick(view: View, position: Int)
}
