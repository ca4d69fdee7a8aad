/*
 * Callback reporting, through one Boolean, whether an upload finished successfully.
 */
package com.zenvatec.data.interfaces

interface UploadComplete {
    fun uploadCompleteReloadData(uploaded: Boolean)

}
