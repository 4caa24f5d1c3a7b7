/*
 * Carries a mutable active flag together with an integer source as one event value.
 */
package com.beldemex.gangqin.event.dj

data class ActiveEvent(var isActive:Boolean,var source:Int)
