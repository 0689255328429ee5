/*
 * Serializable holder for a version update response: only isRequestSuccess is set at construction,
 * and status, msg, content and packageName start as 0 or null until filled in.
 */
package com.miromex.archive.subwaysurf.bean

import java.io.Serializable

/**
 * 更新版本信息
 */
class UpdateVersion(var isRequestSuccess: Boolean) : Serializable {

    var status = 0
    var msg: String? = null
    /**
     * Stays null until assigned, so readers must check it before using version details.
     */
    var content: VersionInfo? = null
    var packageName:String? = null

    /**
     * Must also be Serializable, or writing an UpdateVersion with non-null content throws
     * NotSerializableException.
     */
    class VersionInfo : Serializable {
        var versionNo: String? = null
        var packageName: String? = null
        var downloadUrl: String? = null
        var disable = 0
        var releaseState = 0
        // 升级类型
        var forceUpdateState = 0
        // 文件大小
        var size: String? = null
        // 检验MD5
        var md5: String? = null
        // 升级日志
        var updateLog: String? = null
        // 升级窗口频率
        var dialogFrequency = 0
        var statisticsNo = 0
        var versionName: String? = null
    }
}
