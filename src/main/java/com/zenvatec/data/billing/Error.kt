/*
 * Pairs a billing response code with its debug message.
 */
package com.zenvatec.data.billing

class Error(val responseCode: Int, val debugMessage: String)
