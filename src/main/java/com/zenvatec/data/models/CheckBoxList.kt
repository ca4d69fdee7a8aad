/*
 * One checkbox entry with a mutable label and checked state, both required.
 */
package com.zenvatec.data.models

data class CheckBoxList (var label:String, var checked:Boolean)
