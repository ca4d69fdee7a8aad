/*
 * A success callback that ignores its Void? result and does nothing.
 */
package com.zenvatec.data.ui.activities

object SaveNoteCallback : (Void?) -> Unit {

    override fun invoke(u: Void?) {

    }
}
