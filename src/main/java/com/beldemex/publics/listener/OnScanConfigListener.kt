/*
 * Callback for requesting a music scan, flagged as automatic or not.
 */
package com.beldemex.publics.listener

interface OnScanConfigListener{
    fun scanMusic(isAutoScan:Boolean)
}
