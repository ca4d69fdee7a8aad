/*
 * A callback taking a nullable Void that does nothing when invoked.
 */
package com.zenvatec.data.ui.activities

object MainTableHandler : (Void?) -> Unit {
    override fun invoke(void: Void?) {

    }

}
