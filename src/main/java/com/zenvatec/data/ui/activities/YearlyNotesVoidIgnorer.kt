/*
 * No-op success listener for tasks that finish without a result.
 */
package com.zenvatec.data.ui.activities

import com.google.android.gms.tasks.OnSuccessListener

internal object YearlyNotesVoidIgnorer : OnSuccessListener<Void?> {
    override fun onSuccess(it: Void?) {}
}
