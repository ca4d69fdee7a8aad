/*
 * Success listener that sets a shared Ref.IntRef counter back to zero when its task succeeds.
 */
package com.zenvatec.data.ui.activities

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.jvm.internal.Ref

private class FbUploadPartResetCounter(
    val counter: Ref.IntRef
) : OnSuccessListener<Void?> {
    override fun onSuccess(it: Void?) {
        counter.element = 0
    }

}
