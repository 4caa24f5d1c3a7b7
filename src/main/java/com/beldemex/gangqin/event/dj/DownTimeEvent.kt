/*
 * Wraps one mutable Boolean; data-class equality compares only downTime.
 */
package com.beldemex.gangqin.event.dj

data class DownTimeEvent (var downTime: Boolean)
