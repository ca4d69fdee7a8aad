/*
 * Receives Play Core update info for MainActivity: a DOWNLOADED install status shows the update
 * snackbar, and any other status makes the activity check for an update.
 */
package com.zenvatec.data.ui.activities

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateInfoHandler(private val activity: MainActivity) : (AppUpdateInfo) -> Unit {

    override fun invoke(appupdateinfo: AppUpdateInfo) {
        val installStatus = appupdateinfo.installStatus()
        if (installStatus == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar()
        } else {
            activity.checkForUpdate()
        }
    }

}
