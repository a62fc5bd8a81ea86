/*
 * Wraps android.util.Log with a level filter: each print method logs only when this instance's
 * level is at or below that method's own level. Level and defaultTag are mutable, and the tag
 * default is read on every call, so later changes take effect at once.
 */
package fy.library.utils

import android.util.Log

class LogUtil private constructor(
    /**
     * 打印日志的等级
     */
    var level: Level,
    /**
     * 默认TAG
     */
    var defaultTag: String
) {


    fun printError(msg: String, tag: String = defaultTag) {
        // Enum ordinals decide: with level Info (2), Warn (3) and Error (4) print, while Verbose
        // (0) and Debug (1) are dropped.
        if (level.ordinal <= Level.Error.ordinal) {
            Log.e(tag, msg)
        }
    }


    fun printVerBose(msg: String, tag: String = defaultTag) {

        if (level.ordinal <= Level.Verbose.ordinal) {
            Log.v(tag, msg)
        }
    }

    fun printDebug(msg: String, tag: String = defaultTag) {

        if (level.ordinal <= Level.Debug.ordinal) {
            Log.d(tag, msg)
        }
    }

    fun printInfo(msg: String, tag: String = defaultTag) {

        if (level.ordinal <= Level.Info.ordinal) {
            Log.i(tag, msg)
        }
    }

    fun printWarn(msg: String, tag: String = defaultTag) {

        if (level.ordinal <= Level.Warn.ordinal) {
            Log.w(tag, msg)
        }
    }

    enum class Level {
        Verbose, Debug, Info, Warn, Error, Assert
    }

    companion object {

        /**
         * Calls the private constructor, so every call builds a new, separate LogUtil.
         */
        fun getInstance(level: Level=Level.Debug,defaultTag: String="defaultTag"): LogUtil {
            return LogUtil(level,defaultTag)
        }
    }
}
