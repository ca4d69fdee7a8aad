package com.zenvatec.data.models

/**
 * Groups entities by media kind.
 */
data class DataModel(
    var imagesList: MutableList<DataEntity>,
    var videosList: MutableList<DataEntity>,
    var audiosList: MutableList<DataEntity>,
    var filesList: MutableList<DataEntity>
)
