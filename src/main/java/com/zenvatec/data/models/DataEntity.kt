package com.zenvatec.data.models

/**
 * Data-class equality compares thumbnail by array reference, not by its bytes.
 */
data class DataEntity(val id: Int, var meta_data_id: Int, var uri: String, var type: Int, var thumbnail: ByteArray?, var extension: String?)
