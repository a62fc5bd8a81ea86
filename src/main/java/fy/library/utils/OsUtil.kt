/*
 * Reads device details from Build, JVM system properties and Android system services. getOsInfo
 * gathers all of them, plus storage, screen and memory sizes, into one labelled multi-line report.
 * The storage figures multiply block size by block count after toLong(), so large volumes do not
 * overflow Int: 4096-byte blocks × 30,000,000 blocks is 122,880,000,000 bytes, far past Int's
 * 2,147,483,647. Formatter.formatFileSize then turns the bytes into unit text.
 */
package fy.library.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 获取OS系统硬件信息
 */
object OsUtil {

    /**
     * 手机制造商
     *
     * @return String
     */
    val product: String
        get() = Build.PRODUCT

    /**
     * 手机品牌
     *
     * @return String
     */
    val brand: String
        get() = Build.BRAND

    /**
     * 硬件制造商
     *
     * @return String
     */
    val manufacturer: String
        get() = Build.MANUFACTURER

    /**
     * 硬件名称
     *
     * @return String
     */
    val hardWare: String
        get() {
            var result: String = Build.HARDWARE
            // matches must fit the whole string. Only a hardware name of exactly "qcom" gets the
            // Qualcomm prefix. "mt" followed only by digits, such as "mt6765", gets the MediaTek
            // prefix. Any other value is returned unchanged.
            if (result.matches(Regex("qcom"))) {
                result = "高通平台(Qualcomm) - $result"
            } else if (result.matches(Regex("mt[0-9]*"))) {
                result = "MTK平台(MediaTek) - $result"
            }
            return result
        }

    /**
     * 型号
     *
     * @return String
     */
    val mode: String
        get() = Build.MODEL

    /**
     * Android系统版本
     *
     * @return String
     */
    val androidVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * CPU指令集
     *
     * @return String
     */
    val cpuAbi: String
        get() = Build.CPU_ABI

    /**
     * 是否是64位CPU
     *
     * @return boolean
     */
    val isCpu64: Boolean
        get() = Build.CPU_ABI.contains("arm64")

    /**
     * 显示模块
     *
     * @return String
     */
    val display: String
        get() = Build.DISPLAY

    /**
     * 当前SDK版本号
     *
     * @return int
     */
    val curSDK: Int
        get() = Build.VERSION.SDK_INT

    /**
     * Java VM版本
     *
     * @return String
     */
    val javaVM: String?
        get() {
            val property = System.getProperty("java.vm.name")
            // Name and version are joined with no separator. When the name property is absent,
            // null is returned and the version is never read.
            return if (property != null) property + System.getProperty("java.vm.version") else property
        }

    /**
     * 内核架构
     *
     * @return String
     */
    val kernelArchitecture: String?
        get() {
            // System.getProperty returns null when os.arch is not defined.
            return System.getProperty("os.arch")
        }

    /**
     * 内核版本
     * 操作系统版本
     *
     * @return String
     */
    val kernelVersion: String
        get() = System.getProperty("os.version") + " (" + Build.VERSION.INCREMENTAL + ")"

    /**
     * OpenGL ES 版本 --运行时版本
     *
     * @return String
     */
    fun getOpenGlVersion(mContext: Context): String {
        // glEsVersion is the device configuration's OpenGL ES version as a major.minor string.
        return (mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo.glEsVersion
    }

    /**
     * 获取SD卡总大小
     *
     */
    fun getSDTotalSize(mContext: Context): String {
        //得到SD卡根目录(内置SD卡的根目录).
        val path = Environment.getExternalStorageDirectory().path
        // 构造StatFs对象用于统计SD卡空间
        val stat = StatFs(path)
        // 获取SD卡Block大小
        val blockSize = stat.blockSize.toLong()
        //获得SD卡Block数量
        val totalBlocks = stat.blockCount.toLong()
        //把文件大小转成对应具体单位
        return Formatter.formatFileSize(mContext, blockSize * totalBlocks)
    }

    /**
     * 获取SD卡可用的容量
     *
     */
    fun getSDAvailableSize(mContext: Context): String {
        //得到SD卡根目录(内置SD卡的根目录).
        val path = Environment.getExternalStorageDirectory().path
        // 构造StatFs对象用于统计SD卡空间
        val stat = StatFs(path)
        // 获取SD卡Block大小
        val blockSize = stat.blockSize.toLong()
        //获得SD卡剩余Block数量
        val availableBlocks = stat.availableBlocks.toLong()
        //把文件大小转成对应具体单位
        return Formatter.formatFileSize(mContext, blockSize * availableBlocks)
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return int
     */
    fun getWindowWidth(context: Activity): Int {
        // Needs an Activity because windowManager belongs to it. getMetrics fills the fresh
        // DisplayMetrics, and the width is in pixels.
        val dm = DisplayMetrics()
        val wm: WindowManager = context.windowManager
        val d = wm.defaultDisplay
        d.getMetrics(dm)
        return dm.widthPixels
    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return int
     */
    fun getWindowHeight(context: Activity): Int {
        // Same steps as getWindowWidth, returning heightPixels instead.
        val dm = DisplayMetrics()
        val wm: WindowManager = context.windowManager
        val d = wm.defaultDisplay
        d.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * 得到总内存和可用内存
     *
     * @param context 上下文
     * @return MemoryInfo
     */
    fun getMemorySize(context: Context): ActivityManager.MemoryInfo {
        // The nullable cast is followed by !!, so a missing activity service throws
        // NullPointerException instead of returning empty info.
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val outInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills outInfo in place. Its totalMem and availMem are byte counts that
        // getOsInfo formats.
        mActivityManager!!.getMemoryInfo(outInfo)
        return outInfo
    }

    /**
     * 获取OS系统硬件信息
     *
     * @param activity 上下文
     * @return String
     */
    fun getOsInfo(activity: Activity): String {

        // The activity is both the Context for services and formatting and the window source for
        // the screen size. Every value is gathered before the string is built, so any call that
        // throws aborts the whole report.
        val product = product
        val brand = brand
        val manufacturer = manufacturer
        val hardWare = hardWare
        val mode = mode
        val androidVersion = androidVersion
        val cpuAbi = cpuAbi
        val display = display
        val curSDK = curSDK
        val javaVM = javaVM
        val kernelArchitecture = kernelArchitecture
        val kernelVersion = kernelVersion
        val openGlVersion = getOpenGlVersion(activity)
        val sdTotalSize = getSDTotalSize(activity)
        val sdAvailableSize = getSDAvailableSize(activity)
        val windowWidth = getWindowWidth(activity)
        val windowHeight = getWindowHeight(activity)
        val memorySize = getMemorySize(activity)
        // Memory figures are labelled here, while the others are labelled in the string below.
        val totalMemory = "总内存大小:" + Formatter.formatFileSize(activity, memorySize.totalMem)
        val availableMemory = "可用内存大小:" + Formatter.formatFileSize(activity, memorySize.availMem)
        // Each field becomes one labelled line ending in a newline, the last included. A null
        // javaVM or kernelArchitecture appears as "null" through string concatenation.
        return "手机制造商:" + product + "\n" +
                "系统定制商:" + brand + "\n" +
                "硬件制造商:" + manufacturer + "\n" +
                "平台信息:" + hardWare + "\n" +
                "型号:" + mode + "\n" +
                "Android系统版本:" + androidVersion + "\n" +
                "CPU指令集:" + cpuAbi + "\n" +
                "显示模块:" + display + "\n" +
                "SDK当前版本号:" + curSDK + "\n" +
                "Java VM:" + javaVM + "\n" +
                "内核架构:" + kernelArchitecture + "\n" +
                "内核版本:" + kernelVersion + "\n" +
                "OpenGL ES 版本:" + openGlVersion + "\n" +
                "SD卡总大小:" + sdTotalSize + "\n" +
                "SD卡剩余容量:" + sdAvailableSize + "\n" +
                "屏幕宽度:" + windowWidth + "\n" +
                "屏幕高度:" + windowHeight + "\n" +
                totalMemory + "\n" +
                availableMemory + "\n"
    }
}
