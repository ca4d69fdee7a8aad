/*
 * Callback invoked once the user confirms deleting an item.
 */
package com.zenvatec.data.interfaces

interface ConfirmDeleteListener {
    fun onItemDeleteClicked()
}
