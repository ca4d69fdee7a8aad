package com.zenvatec.data.interfaces

interface ItemClickListener {
    /**
     * Both items are untyped and the second is nullable; callers must cast and null-check it.
     */
    fun onItemClicked(item1:Any, item2:Any?)
}
