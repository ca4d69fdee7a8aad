/*
 * Every field has a default (empty strings, flags false), so a no-argument constructor exists.
 */
package com.zenvatec.data.models

data class Coupon(var id: String = "",
                  var coupon: String = "",
                  var smallDiscount: Boolean = false,
                  var bigDiscount: Boolean = false)
