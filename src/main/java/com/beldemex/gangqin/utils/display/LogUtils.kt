package com.beldemex.gangqin.utils.display

import android.content.Context
import android.util.Log
import app.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LogUtils {
    fun log(tag: String, message: String) = logLong(tag, message)

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * 以context的类名作为tag打印Log
     *@param context 上下文
     *@param message 要打印的内容
     */
    fun logWithClassTag(context: Context, message: String){
        val className = context::class.java.name
        logLong(className, message)
    }
    /**
     * 将内容按每段最多200个字符分段，用Log.i依次输出
     *@param tag Log的tag
     *@param message 输出内容
     */
    fun logLong(tag: String, message: String) {
        // 定义每次输出的最大字符数
        val maxLength = 200

        // 遍历 message 并输出每个部分
        for (i in 0 until message.length step maxLength) {
            // A 450-character message is logged as 0–200, 200–400 and 400–450; an empty message
            // logs nothing.
            val end = if (i + maxLength > message.length) message.length else i + maxLength
            Log.i(tag, message.substring(i, end))
        }
    }
    /**
     * 在mainThread中显示一个loading弹窗一段时间，或条件满足后当前dialog自动关闭，并执行满足条件后的动作
     *@param myContext 上下文
     *@param showMaxTime dialog显示的最长时间，单位为毫秒
     *@param checkIntervalTime 检查条件是否满足的间隔时间, 单位为毫秒
     *@param conditionalPeriod 一次检查条件，lambda表达式。意义为：每隔checkIntervalTime检查一次这个条件是否满足，一旦满足，就提前停止计时，执行动作meetDoTask()
     *@param meetDoTask 满足条件后执行的动作
     *@param defaultDoTask 未满足条件时（超过最长时间后）默认执行的动作
     */
    fun showTimedDialog(
        myContext: Context,
        showMaxTime: Long,
        checkIntervalTime: Long,
        conditionalPeriod: ()->Boolean,
        meetDoTask: ()->Unit,
        defaultDoTask: ()->Unit
    ){
        //1.创建一个LoadingDialog
        val loadingDialog = LoadingDialog(myContext)
        //2.显示Loading Dialog
        loadingDialog.show()
        //3.协程开启周期监听
        CoroutineScope(Dispatchers.Main).launch { //开启子协程，启动时机为DEFAULT（立即调度协程立刻开始执行）
            var totalTime = 0L
            // totalTime counts only the delays, so the first check comes after one interval and
            // the last may pass showMaxTime: a 1000 ms limit with 300 ms steps checks at 300, 600,
            // 900 and 1200. A non-positive limit runs defaultDoTask at once.
            while(totalTime<showMaxTime){
                delay(checkIntervalTime)
                // With a zero interval totalTime never grows, so only the condition ends the loop.
                totalTime+=checkIntervalTime
                if(conditionalPeriod()){
                    meetDoTask()
                    loadingDialog.dismiss()
                    return@launch //提前退出
                }
            }
            //超过最大时间都还没满足条件
            defaultDoTask()
            loadingDialog.dismiss()
        }
    }


}
