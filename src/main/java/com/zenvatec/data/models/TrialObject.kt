/*
 * Holds id, gToken, plan and installDate as nullable strings defaulting to null.
 */
package com.zenvatec.data.models

data class TrialObject(
    var id          :String ?=null,
    var gToken      :String ?=null,
    var plan        :String ?=null,
    var installDate :String ?=null,
)
