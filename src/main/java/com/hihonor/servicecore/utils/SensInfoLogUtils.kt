/*
 * Writes sensitive-operation audit entries through HiLog.authPrintf. One overload takes the label
 * fields directly; the other takes them from a SensInfo holder and first parses its hex domain
 * string. Both overloads return at once on low magic versions. Both also catch missing-method and
 * missing-class errors, so the call only logs an error where that API is absent. The string
 * constants are ready-made operation descriptions for the format argument.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import com.hihonor.android.app.HiLog
import com.hihonor.android.app.HiLogLabel
import java.text.SimpleDateFormat
import java.util.Date

object SensInfoLogUtils {
    private const val TAG = "SensInfoLogUtils"
    //16进制
    private const val HEXADECIMAL = 16

    //16进制字符串取出的子字符串
    private const val HEXADECIMAL_SUBSTRING_SIZE = 2

    /**
     * 发送手机号码
     */
    const val SEND_PHONE_NUMBER = "发送手机号码"

    /**
     * 缺少关键字
     */
    const val MISSING_KEYWORDS = "缺少关键字"

    /**
     * 获取本机手机号码
     */
    const val GET_PHONE_NUMBER = "获取本机手机号码"

    /**
     * 开启移动数据和WLAN开关
     */
    const val NETWROK_STATE_CHANGE = "开启移动数据和WLAN开关"

    /**
     * 读取应用软件列表
     */
    const val READ_APP_LIST = "读取应用软件列表"
    /**
     * 打开相机
     */
    const val OPEN_CAMERA = "打开相机"

    /**
     * 打开相册
     */
    const val OPEN_GALLERY = "打开相册"

    /**
     * 封装打印日志
     * @param domain 敏感信息域
     * @param tag 日志标签
     * @param moduleName 模块名
     * @param keyWord 关键词
     * @param procName 进程名
     * @param funName 方法名
     * @param format 日志内容
     * @param arg       打印参数
     */
    @SuppressLint("SimpleDateFormat")
    fun printSensLog(domain: Int, tag: String, moduleName: String, keyWord: String, procName: String, funName: String,
                     format: String, arg: String = "") {
        if (DeviceUtils.isLowMagicVersion) {
            return
        }
        val dateFormat = SimpleDateFormat("MM月dd日 HH:mm:ss")
        val curDateTime = dateFormat.format(Date())
        try {
            val label : HiLogLabel = HiLogLabel(0, domain, tag)
            // " %{public}s" is appended to format so that arg fills that placeholder and is
            // printed as public text; with the default empty arg, the slot stays empty.
            HiLog.authPrintf(label, moduleName, keyWord, procName, funName, "$format %{public}s", arg)
        } catch (e: NoSuchMethodError) {
            Logger.e(TAG, e.message)
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e.message)
        }
    }

    /**
     * Reads the label fields from SensInfo. The domain must be a hex string after a two-character
     * prefix: for example, "0x1A" is cut to "1A" and parsed as 26.
     */
    @SuppressLint("SimpleDateFormat")
    fun printSensLog(sensInfo: SensInfo, funName: String, format: String, arg: String = "") {
        if (DeviceUtils.isLowMagicVersion) {
            return
        }
        val dateFormat = SimpleDateFormat("MM月dd日 HH:mm:ss")
        val curDateTime = dateFormat.format(Date())
        val modulename = sensInfo.modulename
        val keyword = sensInfo.keyword
        val procname = sensInfo.procname
        try {
            // A domain shorter than two characters throws StringIndexOutOfBoundsException here,
            // and only the final Exception branch catches it; non-hex characters after the prefix
            // go to the NumberFormatException branch.
            val domainStr = sensInfo.domain.substring(HEXADECIMAL_SUBSTRING_SIZE)
            val domainInt = Integer.parseInt(domainStr, HEXADECIMAL)
            val label : HiLogLabel = HiLogLabel(0, domainInt, sensInfo.tag)
            HiLog.authPrintf(label, modulename, keyword, procname, funName, "$format %{public}s", arg)
        } catch (e: NoSuchMethodError) {
            Logger.e(TAG, e.message)
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e.message)
        } catch (e: NumberFormatException) {
            Logger.e(TAG, "sensInfo number transform failed " + e.message)
        } catch (e: Exception) {
            Logger.e(TAG, "sensInfo HiLog print failed " + e.message)
        }
    }
}
