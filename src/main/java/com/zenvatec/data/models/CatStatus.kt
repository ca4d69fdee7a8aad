/*
 * Read-only record of an id, a sync flag and a gToken, all defaulting to null.
 */
package com.zenvatec.data.models

data class CatStatus(val id: Int? = null,
                     val sync: Boolean? = null,
                     val gToken: String? = null)
