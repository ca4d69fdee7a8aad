package com.zenvatec.data.models

/**
 * Groups entities by media kind; each list is replaced whole, never mutated.
 */
data class DataModel(
    var imagesList: List<DataEntity>,
    var videosList: List<DataEntity>,
    var audiosList: List<DataEntity>,
    var filesList: List<DataEntity>
)
