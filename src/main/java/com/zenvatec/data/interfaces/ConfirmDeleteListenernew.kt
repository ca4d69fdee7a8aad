/*
 * Same single-method delete-confirmation callback as ConfirmDeleteListener, but a separate type.
 */
package com.zenvatec.data.interfaces

interface ConfirmDeleteListenernew {
    fun onItemDeleteClicked()
}
