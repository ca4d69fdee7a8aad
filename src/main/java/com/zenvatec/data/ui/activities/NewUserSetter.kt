/*
 * A callback that, when invoked, sets the shared Helper.newUser flag to true.
 */
package com.zenvatec.data.ui.activities

import com.zenvatec.data.utils.Helper

object NewUserSetter : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        Helper.newUser = true
    }

}
