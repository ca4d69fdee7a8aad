/*
 * Links a uid and gToken to a storageInKb size; every field defaults to null.
 */
package com.zenvatec.data.models

data class StorageUsageTable(
    var id                  : Int ?=null,
    var uid                 :String ?=null,
    var gToken              :String ?=null,
    var storageInKb         :Int ?=null,
)
