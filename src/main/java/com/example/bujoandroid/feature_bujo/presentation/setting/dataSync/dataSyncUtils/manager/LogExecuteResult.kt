package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager

/**
 * 日志执行结果
 * @param success 是否成功：日志执行期间若发生错误则为false
 * @param lastSuccessTime 成功执行日志的最后时间戳：执行中断时，记录最后一条成功执行的日志的记录时间
 */
data class LogExecuteResult(val success: Boolean, val lastSuccessTime: Long)
