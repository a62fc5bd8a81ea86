/*
 * Reads device, build and runtime facts from Build, system properties, ActivityManager, StatFs and
 * the window manager, and formats them for display. The properties query the platform again on
 * each access. The functions that take a Context or Activity fetch services, storage statistics or
 * display metrics for that single call. getOsInfo reads these values, apart from isCpu64, once
 * each in a fixed order and joins them into a labeled multi-line report. Nothing is cached or
 * shared between calls.
 */
package fx.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics

import kotlin.text.Regex

/**
 * Holds no state, so its members can be called in any order, and each property re-reads its source
 * instead of caching it.
 */
object OsUtil {

    /**
     * 手机制造商
     *
     * @return 厂商
     */

    val product: String
        get() = Build.PRODUCT


    /**
     * 系统定制商
     *
     * @return 定制商
     */
    val brand: String
        get() = Build.BRAND


    /**
     * 硬件制造商
     *
     * @return 制造商
     */

    val manufacturer: String
        get() = Build.MANUFACTURER


    /**
     * 平台信息
     *
     * @return 平台
     */
    val hardWare: String
        get() {
            var platform: String
            platform = Build.HARDWARE
            // matches tests the whole string against the pattern. Only a value exactly equal to
            // qcom gets the Qualcomm prefix. mt followed only by digits, such as mt6765, becomes
            // "MTK平台(MediaTek) - mt6765". Any other value is returned unchanged.
            if (platform matches Regex("qcom")) {
                //高通平台
                platform = "高通平台(Qualcomm) - $platform"
            } else if (platform matches Regex("mt[0-9]*")) {
                //MTK平台
                platform = "MTK平台(MediaTek) - $platform"
            }
            return platform
        }


    /**
     *
     * @return 手机型号
     */
    val mode: String
        get() = Build.MODEL


    /**
     * Android系统版本
     *
     * @return android版本
     */
    val androidVersion: String
        get() = Build.VERSION.RELEASE


    /**
     * CPU指令集
     *
     * @return CPU指令集
     */
    val cpuAbi: String
        get() = Build.CPU_ABI


    /**
     * 是否64位CPU
     */
    val isCpu64: Boolean
        get() = Build.CPU_ABI.contains("arm64")


    /**
     * 显示模块
     *
     * @return 显示模块
     */
    val display: String
        get() = Build.DISPLAY


    /**
     * SDK当前版本号
     *
     * @return 版本号
     */
    val curSDK: Int
        get() = Build.VERSION.SDK_INT


    /**
     * Java VM
     *
     * @return vm版本
     */
    val javaVM: String?
        get() {
            // The elvis return gives null when the VM name property is absent, and the version is
            // then never read.
            var vm = System.getProperty("java.vm.name") ?: return null
            // The version is appended with no separator, so a name Dalvik and a version 2.1.0 give
            // Dalvik2.1.0.
            vm += System.getProperty("java.vm.version")
            return vm
        }


    /**
     * 内核架构
     *
     * @return 内核架构
     */
    val kernelArchitecture: String?
        get() = System.getProperty("os.arch")


    /**
     * 内核版本
     *
     * @return 内核版本
     */
    val kernelVersion: String
        get() = System.getProperty("os.version") + " (" + Build.VERSION.INCREMENTAL + ")"


    /**
     * opengl版本
     *
     * @param mContext 上下文
     * @return 返回版本号
     */
    fun getOpenGlVersion(mContext: Context): String {
        // 获得ActivityManager服务的对象
        val mActivityManager = mContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获得设备配置的对象
        val deviceConfigurationInfo = mActivityManager
            .deviceConfigurationInfo
        // 返回当前系统的opengl版本号
        return deviceConfigurationInfo.glEsVersion
    }


    /**
     * sd卡总大小
     *
     * @param mContext 上下文
     * @return sd卡总大小
     */
    fun getSDTotalSize(mContext: Context): String {
        val sdcardDir = Environment.getExternalStorageDirectory()
        val sf = StatFs(sdcardDir.path)
        // Both factors are widened to Long before multiplying, because the byte total easily
        // passes the Int range: 1,000,000 blocks of 4096 bytes is 4,096,000,000.
        val blockCount = sf.blockCount.toLong()
        val blockSize = sf.blockSize.toLong()
        // formatFileSize turns the byte count into a short readable string with a unit, using the
        // context for localisation.
        return android.text.format.Formatter.formatFileSize(
            mContext,
            blockCount * blockSize
        )
    }


    /**
     * sd卡剩余空间
     *
     * @param mContext 上下文
     * @return sd卡剩余大小
     */
    fun getSDAvailableSize(mContext: Context): String {
        val sdcardDir = Environment.getExternalStorageDirectory()
        val sf = StatFs(sdcardDir.path)
        val blockSize = sf.blockSize.toLong()
        // Counts only the blocks that StatFs reports as available to apps, so the result can be
        // smaller than the total number of free blocks.
        val blockCount = sf.availableBlocks.toLong()
        return android.text.format.Formatter.formatFileSize(
            mContext,
            blockSize * blockCount
        )
    }


    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    fun getWindowWidth(context: Activity): Int {
        val metric = DisplayMetrics()
        val wm = context.windowManager
        // getMetrics fills the freshly created DisplayMetrics in place, and the width in pixels is
        // read from it afterwards.
        wm.defaultDisplay.getMetrics(metric)
        return metric.widthPixels
    }


    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    fun getWindowHeight(context: Activity): Int {
        val metric = DisplayMetrics()
        val wm = context.windowManager
        // Fills the metrics the same way as getWindowWidth, but reads only heightPixels.
        wm.defaultDisplay.getMetrics(metric)
        return metric.heightPixels
    }


    /** 获得内存信息 */
    fun getMemorySize(context: Context): ActivityManager.MemoryInfo {
        // The service is cast to a nullable type, and the !! below throws NullPointerException if
        // the lookup returned null.
        val mActivityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val outInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo writes into outInfo, whose totalMem and availMem are byte counts that
        // getOsInfo formats.
        mActivityManager!!.getMemoryInfo(outInfo)
        return outInfo
    }


    /**
     * 获取系统信息
     *
     * @param activity 上下文对象
     * @return 返回系统信息
     */
    fun getOsInfo(activity: Activity): String {

        // Each value is read once into a local before assembly, so the report comes from a single
        // pass over the sources, in this order.
        val productText: String = product
        val brandText: String = brand
        val manufacturerText: String = manufacturer
        val hardWareText: String = hardWare
        val modeText: String = mode
        val androidVersionText: String = androidVersion
        val cpuAbiText: String = cpuAbi
        val displayText: String = display

        val sdkVersion: Int = curSDK

        val javaVMText: String? = javaVM
        val kernelArchitectureText: String? = kernelArchitecture

        val kernelVersionText: String = kernelVersion
        // The activity acts as the Context for the OpenGL, storage and memory lookups, and as the
        // Activity for the window metrics.
        val openGlVersion: String = getOpenGlVersion(activity)
        val sdTotalSize: String = getSDTotalSize(activity)
        val sdAvailableSize: String = getSDAvailableSize(activity)
        val windowWidth: Int = getWindowWidth(activity)
        val windowHeight: Int = getWindowHeight(activity)
        val memoryInfo: ActivityManager.MemoryInfo = getMemorySize(activity)
        val totalMemory: String =
            "总内存大小:" + android.text.format.Formatter.formatFileSize(
                activity, memoryInfo.totalMem
            )
        // The memory entries are built here with their own labels, while every other label is
        // added in the final concatenation.
        val availableMemory: String =
            "可用内存大小:" + android.text.format.Formatter.formatFileSize(
                activity, memoryInfo.availMem
            )
        // Each of the 19 entries is a label, a colon and its value, followed by a newline, so the
        // report ends with a trailing newline.
        return (("手机制造商:" + productText + "\n" + "系统定制商:" + brandText + "\n" + "硬件制造商:" + manufacturerText
                + "\n" + "平台信息:" + hardWareText + "\n" + "型号:" + modeText + "\n"
                + "Android系统版本:" + androidVersionText + "\n" + "CPU指令集:" + cpuAbiText + "\n" + "显示模块:"
                + displayText + "\n" + "SDK当前版本号:" + sdkVersion + "\n" + "Java VM:" + javaVMText + "\n"
                + "内核架构:" + kernelArchitectureText + "\n" + "内核版本:" + kernelVersionText + "\n" + "OpenGL ES 版本:"
                + openGlVersion + "\n" + "SD卡总大小:" + sdTotalSize + "\n" + "SD卡剩余容量:" + sdAvailableSize + "\n" + "屏幕宽度:"
                + windowWidth + "\n" + "屏幕高度:" + windowHeight + "\n" + totalMemory + "\n" + availableMemory + "\n"))
    }
}
