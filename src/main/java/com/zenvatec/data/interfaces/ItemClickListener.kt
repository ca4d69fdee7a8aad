package com.zenvatec.data.interfaces

interface ItemClickListener {
    /**
     * Both items are untyped and nullable; callers must cast and null-check them.
     */
    fun onItemClicked(item1:Any?, item2:Any?)
}
