package com.zenvatec.data.models

/**
 * One bullet row's text.
 */
data class BulletsList(var label: String)
