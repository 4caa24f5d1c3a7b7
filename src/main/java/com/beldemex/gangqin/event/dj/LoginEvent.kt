/*
 * Holds an integer type and a state string that callers may omit.
 */
package com.beldemex.gangqin.event.dj

data class LoginEvent (var type:Int,var state: String="")
