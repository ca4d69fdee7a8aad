/*
 * Holds an id, a free value and four Kb fields, each nullable and null by default.
 */
package com.zenvatec.data.models

data class StorageControl(
    var id               :Int ?=null,
    var free             : Int ?=null,
    var s1Kb             :Int ?= null,
    var s2Kb             :Int ?= null,
    var s3Kb             :Int ?= null,
    var s4Kb            :Int ?= null
)
