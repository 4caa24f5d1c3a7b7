/*
 * Start, pause, resume and stop controls that timer implementations must provide.
 */
package com.beldemex.gangqin.utils.helper

/**
 * 计时器接口
 */
interface TimerControl {
    fun start()
    fun pause()
    fun resume()
    fun stop()
}
