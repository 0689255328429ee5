/*
 * Hosts the two-tab main screen and a storage permission request. initStatusBar, initView and
 * initData set up the status bar strip, the radio group and a ViewPager with a local-archive page
 * and a backup page. The order those pages are added in gives the indices 0 and 1 that
 * onCheckedChanged switches to. initData also fills morePopItems for the more button and asks for
 * read and write storage through reqPermission. That method validates the request against the
 * manifest when check mode is on, adds older companion permissions, then hands off to the
 * interceptor shared in PermissionConfig. openAgreementPage picks a locale-specific page and opens
 * it through openWebPage.
 */
package com.miromex.archive.subwaysurf

import action.ClickAction
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.archive.ArchiveBackupFragment
import app.archive.LocalArchiveFragment
import app.fileutil.FragmentTabAdapter
import app.fileutil.PermissionCallback
import app.fileutil.ResultCallback
import app.fileutil.StatusBarUtils
import app.fileutil.setClickListener
import app.permission.ManifestChecker
import app.permission.ManifestPermissions
import app.permission.PermissionConfig
import app.permission.PermissionStatus
import app.permission.PermissionUtils
import app.permission.SdkChecks
import com.miromex.archive.subwaysurf.base.BaseActivity
import com.miromex.archive.subwaysurf.bean.MorePopBean
import interceptor.DefaultPermissionInterceptor
import terraria.gamesave.modapk.mod.R
import ui.binding.MainTabBinding
import viewmodel.DataViewModel
import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * 主界面
 */
class MainActivity : BaseActivity<MainTabBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * 页面集合
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * 更多按钮 弹窗数据
     */
    val morePopItems: MutableList<MorePopBean> = ArrayList()

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        // A second press within 2000 ms finishes the activity. Example: the toast shows at 10000
        // ms and the next press comes at 11500 ms, giving 1500, not over 2000, so finish() runs; a
        // press at 12500 ms instead gives 2500, shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // 如果是第一次点击或距离上次点击时间超过2秒，则显示提示Toast并更新上次点击时间
            Toast.makeText(this, getString(R.string.press_again_exit), Toast.LENGTH_SHORT)
                .show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }


    override fun initParams() {
        DataViewModel()
    }

    /**
     * The first branch covers API 23 and above, where the bar is made transparent and
     * setTextMode(true) is applied; older versions only get the translucent status flag.
     */
    override fun initStatusBar() {
        // Android 6以上系统修改状态栏的提示文本颜色
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0) // 设置背景颜色为透明
            StatusBarUtils.setTextMode(this, true) // 设置状态栏文字颜色模式
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun initView() {
        //设置 顶部线条位置
        binding?.statusBarFix?.let {

            it.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

            //添加顶部状态栏的高度
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // The height comes from the platform dimen status_bar_height; if the lookup finds no
            // resource, the strip keeps a height of 0.
            var statusBarHeight = 0
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            // New params replace whatever the layout gave this view, so any XML constraints on it
            // are not kept; the width fills the parent.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight
            )

            it.layoutParams = layoutParams
        }

        // Tab changes arrive in onCheckedChanged, which maps each radio button to a pager index.
        binding?.rgTab?.setOnCheckedChangeListener(this)


        // Turns pagingEnabled off on the pager; the page shown is then set by onCheckedChanged
        // through currentItem.
        binding?.viewPager?.pagingEnabled = false

    }

    override fun initData() {
        // Four entries, each an icon resource and a localized label, kept in the order they are
        // added; the list is public so code outside this class can read it.
        morePopItems.add(
            MorePopBean(
                R.drawable.icon_contact_us,
                getString(R.string.contact_us)
            )
        )
        morePopItems.add(
            MorePopBean(
                R.drawable.icon_user_agreement,
                getString(R.string.user_agreement)
            )
        )
        morePopItems.add(
            MorePopBean(
                R.drawable.icon_privacy_policy,
                getString(R.string.privacy_policy)
            )
        )
        morePopItems.add(
            MorePopBean(
                R.drawable.icon_official_website, getString(R.string.official_website)
            )
        )

        //初始化 ViewPager 页面
        fragments.add(LocalArchiveFragment())
        // Order matters: index 0 is the local archive page and index 1 the backup page, matching
        // onCheckedChanged.
        fragments.add(ArchiveBackupFragment())
        binding?.viewPager?.adapter = FragmentTabAdapter(supportFragmentManager, fragments)
        // 预加载全部页面
        binding?.viewPager?.offscreenPageLimit = fragments.size

        //申请读写权限
        reqWriteStoragePermission(NoOpPermissionCallback())

        //更多按钮点击
        binding?.ibModMore?.let {
            // ClickAction gets this activity as its argument.
            it.setClickListener(block = ClickAction(this))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    /**
     * Ids other than the two radio buttons leave the current page unchanged.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        when (viewId) {
            R.id.rb_local_archive -> {
                binding?.viewPager?.currentItem = 0
            }

            R.id.rb_archive_backup -> {
                binding?.viewPager?.currentItem = 1
            }
        }
    }

    /**
     * 读、写权限申请 回调
     */
    class NoOpPermissionCallback : ResultCallback {
        /**
         * Ignores every result, so the outcome of the storage request is not acted on here.
         */
        override fun onResult(resultCode: Int, msg: String) {
        }
    }

    /**
     * 申请读写权限
     */
    private fun reqWriteStoragePermission(resultCallback: ResultCallback) {
        // Both storage permissions go through reqPermission in one request, so its storage
        // manifest checks and the MANAGE_EXTERNAL_STORAGE conflict check see them together.
        reqPermission(
            resultCallback,
            arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        )
    }

    /**
     * 申请权限，调试模式下会检查权限及清单文件的配置
     */
    private fun reqPermission(resultCallback: ResultCallback, permissions: Array<String>) {
        // Works in stages: resolve the shared config and the host activity, validate the request
        // when check mode is on (throwing on any misconfiguration), add older companion
        // permissions, then report everything as granted or ask the interceptor to request it. If
        // the activity cannot be used and check mode is off, it returns without calling back.
        val collected = ArrayList<String>()
        collected.addAll(PermissionUtils.asArrayList(permissions))
        val selected: ArrayList<String>? = if (collected.isEmpty()) null else ArrayList(collected)
        val callback = PermissionCallback(resultCallback)
        // The interceptor lives in the shared PermissionConfig and is created only once; later
        // calls reuse it.
        if (PermissionConfig.interceptor == null) {
            PermissionConfig.interceptor = DefaultPermissionInterceptor()
        }
        val interceptor = PermissionConfig.interceptor
        val requestList = ArrayList<String>(selected!!)
        // checkMode defaults to whether the app is debuggable, and it is set only while still
        // null, so a value set earlier is kept.
        if (PermissionConfig.checkMode == null) {
            PermissionConfig.checkMode = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
        val checkMode: Boolean = PermissionConfig.checkMode

        // 从 Context 中找到所在的 Activity
        var context: Context? = this
        var activity: Activity? = null
        // Unwraps ContextWrapper layers until an Activity is found; here this is already an
        // Activity, so the loop ends on its first pass.
        while (context != null) {
            if (context is Activity) {
                activity = context
                break
            }
            context = if (context is ContextWrapper) context.baseContext else null
        }

        // A missing, finishing or destroyed activity throws in check mode; otherwise the request
        // is dropped without notice. Finishing is tested before destroyed.
        val activityUsable = if (activity == null) {
            if (checkMode) {
                throw IllegalArgumentException("The instance of the context must be an activity object")
            }
            false
        } else if (activity.isFinishing) {
            if (checkMode) {
                throw IllegalStateException("The activity has been finishing, please manually determine the status of the activity")
            }
            false
        } else if (!activity.isDestroyed) {
            true
        } else {
            if (checkMode) {
                throw IllegalStateException("The activity has been destroyed, please manually determine the status of the activity")
            }
            false
        }
        if (!activityUsable) {
            return
        }

        var permissionsValid = false
        if (requestList.isEmpty()) {
            if (checkMode) {
                throw IllegalArgumentException("The requested permission cannot be empty")
            }
        } else {
            // Runs only up to API 32 (S_V2). Every String field of ManifestPermissions is read as
            // a known name, and any requested name not among them throws. If the class declares no
            // fields the check is skipped, and a field that cannot be read is left out.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && checkMode) {
                // 申请的权限必须是权限常量类中声明的危险权限或特殊权限
                val knownPermissions = ArrayList<String?>()
                val declaredFields = ManifestPermissions::class.java.declaredFields
                if (declaredFields.isNotEmpty()) {
                    for (field in declaredFields) {
                        if (String::class.java == field.type) {
                            try {
                                knownPermissions.add(field.get(null) as String?)
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    for (permission in requestList) {
                        if (!knownPermissions.contains(permission)) {
                            throw IllegalArgumentException("The $permission is not a dangerous permission or special permission, please do not apply dynamically")
                        }
                    }
                }
            }
            permissionsValid = true
        }
        if (!permissionsValid) {
            return
        }

        if (checkMode) {
            // 检查存储权限相关的清单配置
            if (requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                || requestList.contains("android.permission.READ_EXTERNAL_STORAGE")
                || requestList.contains("android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                // The ScopedStorage meta-data is parsed as a boolean from its string form; a
                // missing key or a failed package lookup counts as false.
                var scopedStorage: Boolean
                try {
                    val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
                    scopedStorage = if (metaData != null && metaData.containsKey("ScopedStorage")) {
                        java.lang.Boolean.parseBoolean(metaData.get("ScopedStorage").toString())
                    } else {
                        false
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    scopedStorage = false
                }
                val parser: XmlResourceParser? = PermissionUtils.getManifestParser(this)
                if (parser != null) {
                    try {
                        // Scans the manifest up to the first application tag, checks it, then
                        // stops. Parse errors are printed and end the scan, and the parser is
                        // closed either way.
                        do {
                            if (parser.eventType == XmlPullParser.START_TAG && "application" == parser.name) {
                                val targetSdkVersion = applicationInfo.targetSdkVersion
                                val requestLegacy = parser.getAttributeBooleanValue(
                                    "http://schemas.android.com/apk/res/android",
                                    "requestLegacyExternalStorage", false
                                )
                                // Example: targetSdkVersion 30, READ and WRITE requested,
                                // requestLegacyExternalStorage true, no ScopedStorage meta-data.
                                // This test passes because the attribute is set, but the next one
                                // throws, since the target is at least 30, MANAGE_EXTERNAL_STORAGE
                                // is absent and scoped storage is false.
                                if (targetSdkVersion >= 29 && !requestLegacy
                                    && (requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                            || !scopedStorage)
                                ) {
                                    throw IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version")
                                }
                                if (targetSdkVersion >= 30
                                    && !requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    && !scopedStorage
                                ) {
                                    throw IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use MANAGE_EXTERNAL_STORAGE to apply for permission")
                                }
                                break
                            }
                        } while (parser.next() != XmlPullParser.END_DOCUMENT)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: XmlPullParserException) {
                        e.printStackTrace()
                    } finally {
                        parser.close()
                    }
                }
            }
            // From target 31, a fine location request must also include coarse location.
            if (applicationInfo.targetSdkVersion >= 31
                && requestList.contains("android.permission.ACCESS_FINE_LOCATION")
                && !requestList.contains("android.permission.ACCESS_COARSE_LOCATION")
            ) {
                throw IllegalArgumentException("If your app targets Android 12 or higher and requests the ACCESS_FINE_LOCATION runtime permission, you must also request the ACCESS_COARSE_LOCATION permission. You must include both permissions in a single runtime request.")
            }
            // With background location, coarse location without fine throws, and every requested
            // permission must be one of the three location permissions.
            if (requestList.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                if (requestList.contains("android.permission.ACCESS_COARSE_LOCATION")
                    && !requestList.contains("android.permission.ACCESS_FINE_LOCATION")
                ) {
                    throw IllegalArgumentException("The application for background location permissions must include precise location permissions")
                }
                for (permission in requestList) {
                    if ("android.permission.ACCESS_FINE_LOCATION" != permission
                        && "android.permission.ACCESS_COARSE_LOCATION" != permission
                        && "android.permission.ACCESS_BACKGROUND_LOCATION" != permission
                    ) {
                        throw IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location")
                    }
                }
            }
            // 所申请权限要求的最低 targetSdkVersion
            val requiredTargetSdk = if (requestList.contains("android.permission.BLUETOOTH_SCAN")
                || requestList.contains("android.permission.BLUETOOTH_CONNECT")
                || requestList.contains("android.permission.BLUETOOTH_ADVERTISE")
                || requestList.contains("android.permission.SCHEDULE_EXACT_ALARM")
            ) {
                31
            } else if (requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                30
            } else if (requestList.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                || requestList.contains("android.permission.ACTIVITY_RECOGNITION")
                || requestList.contains("android.permission.ACCESS_MEDIA_LOCATION")
            ) {
                29
            } else if (requestList.contains("android.permission.ACCEPT_HANDOVER")) {
                28
            } else if (requestList.contains("android.permission.REQUEST_INSTALL_PACKAGES")
                || requestList.contains("android.permission.ANSWER_PHONE_CALLS")
                || requestList.contains("android.permission.READ_PHONE_NUMBERS")
            ) {
                26
            } else {
                23
            }
            // Tiers are tested from highest to lowest, so the highest requirement wins. Example:
            // BLUETOOTH_SCAN with ACCESS_MEDIA_LOCATION matches the first tier and gives 31, so a
            // target of 30 throws. This activity's storage-only request falls through to 23.
            if (applicationInfo.targetSdkVersion < requiredTargetSdk) {
                throw RuntimeException("The targetSdkVersion SDK must be $requiredTargetSdk or more, if you do not want to upgrade targetSdkVersion, please apply with the old permissions")
            }
        }

        if (checkMode) {
            // 检查申请的权限是否都已在清单文件中注册
            val registered = HashMap<String?, Int>()
            // Collects each uses-permission name with its maxSdkVersion, using Int.MAX_VALUE when
            // the attribute is absent; a later duplicate name overwrites an earlier one.
            val parser: XmlResourceParser? = PermissionUtils.getManifestParser(this)
            if (parser != null) {
                try {
                    do {
                        // A read error stops the scan but keeps the entries found so far.
                        val next = try {
                            if (parser.eventType == XmlPullParser.START_TAG && "uses-permission" == parser.name) {
                                registered[parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")] =
                                    parser.getAttributeIntValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "maxSdkVersion", Int.MAX_VALUE
                                    )
                            }
                            parser.next()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            break
                        } catch (e: XmlPullParserException) {
                            e.printStackTrace()
                            break
                        }
                    } while (next != XmlPullParser.END_DOCUMENT)
                } finally {
                    parser.close()
                }
            }
            // If the manifest yielded nothing, the installed package's requested permissions are
            // used instead, each with no upper version bound.
            if (registered.isEmpty()) {
                try {
                    val requestedPermissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
                    if (requestedPermissions != null) {
                        for (permission in requestedPermissions) {
                            registered[permission] = Int.MAX_VALUE
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            if (registered.isEmpty()) {
                throw IllegalStateException("No permissions are registered in the AndroidManifest.xml file")
            }
            // ApplicationInfo.minSdkVersion exists only from API 24; below that, 23 is assumed.
            val minSdkVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                applicationInfo.minSdkVersion
            } else {
                23
            }
            // The two notification entries are skipped. For a min SDK below 31, 30, 29 or 26, the
            // companion permissions listed for each case are also passed to
            // ManifestChecker.checkRegistered with bound 30, 29, 26 or 25. For example,
            // minSdkVersion 28 with MANAGE_EXTERNAL_STORAGE also checks READ and WRITE storage
            // with 29. Each requested name is finally checked with Int.MAX_VALUE.
            for (permission in requestList) {
                if ("android.permission.NOTIFICATION_SERVICE" == permission
                    || "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE" == permission
                ) {
                    continue
                }
                if (minSdkVersion < 31) {
                    if ("android.permission.BLUETOOTH_SCAN" == permission) {
                        ManifestChecker.checkRegistered(registered, "android.permission.BLUETOOTH_ADMIN", 30)
                        ManifestChecker.checkRegistered(registered, "android.permission.ACCESS_COARSE_LOCATION", 30)
                    }
                    if ("android.permission.BLUETOOTH_CONNECT" == permission) {
                        ManifestChecker.checkRegistered(registered, "android.permission.BLUETOOTH", 30)
                    }
                    if ("android.permission.BLUETOOTH_ADVERTISE" == permission) {
                        ManifestChecker.checkRegistered(registered, "android.permission.BLUETOOTH_ADMIN", 30)
                    }
                }
                if (minSdkVersion < 30 && "android.permission.MANAGE_EXTERNAL_STORAGE" == permission) {
                    ManifestChecker.checkRegistered(registered, "android.permission.READ_EXTERNAL_STORAGE", 29)
                    ManifestChecker.checkRegistered(registered, "android.permission.WRITE_EXTERNAL_STORAGE", 29)
                }
                if (minSdkVersion < 29 && "android.permission.ACTIVITY_RECOGNITION" == permission) {
                    ManifestChecker.checkRegistered(registered, "android.permission.BODY_SENSORS", 26)
                }
                if (minSdkVersion < 26 && "android.permission.READ_PHONE_NUMBERS" == permission) {
                    ManifestChecker.checkRegistered(registered, "android.permission.READ_PHONE_STATE", 25)
                }
                ManifestChecker.checkRegistered(registered, permission, Int.MAX_VALUE)
            }
        }

        // 低版本系统上补充新权限对应的旧权限
        if (!SdkChecks.isAndroid12() && requestList.contains("android.permission.BLUETOOTH_SCAN")
            && !requestList.contains("android.permission.ACCESS_COARSE_LOCATION")
        ) {
            // These additions run whatever the check mode; the list may grow here, and both the
            // grant test and the request below use the grown list.
            requestList.add("android.permission.ACCESS_COARSE_LOCATION")
        }
        // Mixing MANAGE_EXTERNAL_STORAGE with READ or WRITE storage throws even outside check
        // mode. The pair is added only after this test, and only when SdkChecks.isAndroid11() is
        // false.
        if (requestList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (requestList.contains("android.permission.READ_EXTERNAL_STORAGE")
                || requestList.contains("android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                throw IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions")
            }
            if (!SdkChecks.isAndroid11()) {
                requestList.add("android.permission.READ_EXTERNAL_STORAGE")
                requestList.add("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
        if (!SdkChecks.isAndroid8() && requestList.contains("android.permission.READ_PHONE_NUMBERS")
            && !requestList.contains("android.permission.READ_PHONE_STATE")
        ) {
            requestList.add("android.permission.READ_PHONE_STATE")
        }
        if (!SdkChecks.isAndroid10() && requestList.contains("android.permission.ACTIVITY_RECOGNITION")
            && !requestList.contains("android.permission.BODY_SENSORS")
        ) {
            requestList.add("android.permission.BODY_SENSORS")
        }

        // If all are already granted, the interceptor is told at once, with the list passed as
        // both the requested and the granted set and true as the flag. Otherwise it performs the
        // request; either way the result reaches the caller through the wrapping
        // PermissionCallback.
        if (PermissionStatus.isGranted(this, requestList)) {
            interceptor.grantedPermissions(activity, requestList, requestList, true, callback)
        } else {
            interceptor.requestPermissions(activity, callback, requestList)
        }
    }

    /**
     * 打开网页
     */
    companion object {
        /**
         * Only the language, and for Chinese the country, chooses the page. en opens English
         * pages, zh with country CN opens one Chinese variant, and any other zh country opens a
         * second variant; any other language opens nothing. isUserAgreement chooses the user
         * agreement over the privacy policy, and the title comes from the matching string
         * resource.
         */
        fun openAgreementPage(activity: MainActivity, isUserAgreement: Boolean) {

            val langCode = Locale.getDefault().language
            var countryCode = ""
            if ("en" == langCode) {
                if (isUserAgreement) {
                    activity.openWebPage(
                        "https://agreement.example/subwaySurfers/yonghu-en.html",
                        activity.getString(R.string.user_agreement)
                    )
                } else {
                    activity.openWebPage(
                        "https://agreement.example/subwaySurfers/policy-en.html",
                        activity.getString(R.string.privacy_policy)
                    )
                }
            } else {
                if ("zh" == langCode) {
                    countryCode = Locale.getDefault().country
                    if (TextUtils.equals("CN", countryCode)) {
                        if (isUserAgreement) {
                            activity.openWebPage(
                                "https://agreement.example/subwaySurfers/yonghu-zh_CN.html",
                                activity.getString(R.string.user_agreement)
                            )
                        } else {
                            activity.openWebPage(
                                "https://agreement.example/subwaySurfers/policy-zh_CN.html",
                                activity.getString(R.string.privacy_policy)
                            )
                        }
                    } else {
                        if (isUserAgreement) {
                            activity.openWebPage(
                                "https://agreement.example/subwaySurfers/yonghu-zh_HK.html",
                                activity.getString(R.string.user_agreement)
                            )
                        } else {
                            activity.openWebPage(
                                "https://agreement.example/subwaySurfers/policy-zh_HK.html",
                                activity.getString(R.string.privacy_policy)
                            )
                        }
                    }
                }
            }

        }
    }

    //跳转网页
    fun openWebPage(url: String, title: String) {
        // The extra keys url and title must match the keys NativeWebViewActivity reads in
        // initView.
        val intent = Intent(this, NativeWebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", title)
        startActivity(intent)
    }


}
