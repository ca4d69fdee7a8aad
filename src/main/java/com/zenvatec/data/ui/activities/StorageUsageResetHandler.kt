/*
 * Resets the activity's running totalSizeKb to zero when the associated task succeeds.
 */
package com.zenvatec.data.ui.activities

import com.google.android.gms.tasks.OnSuccessListener

internal class StorageUsageResetHandler(
    val activity: AlbumCreationActivity,
) : OnSuccessListener<Void?> {
    override fun onSuccess(it: Void?) {
        activity.totalSizeKb = 0
    }
}
