/*
 * Sends messages to Android's Log at the matching priority, but only when the instance's level
 * threshold allows that priority. Each print method falls back to the instance's default tag when
 * no tag is given.
 */
package fx.common.utils

import android.util.Log

class LogUtil private constructor(var level: Level,var defaultTag: String){

    companion object {
        @JvmOverloads
        fun getInstance(level: Level = Level.Debug,defaultTag: String = "defaultTag"): LogUtil {
          // A new instance is created on every call. Nothing is cached or shared.
          return LogUtil(level,defaultTag)
        }
    }

    /**
     * Declaration order matters, because filtering compares ordinals.
     */
    enum class Level{
        Verbose, Debug, Info, Warn, Error, Assert
    }

    @JvmOverloads
    fun printError(msg: String,tag: String = defaultTag){
        // For example, with level Info (ordinal 2), Info, Warn and Error are printed, but Debug
        // and Verbose are not. With level Assert, every print method stays silent.
        if (level.ordinal <= Level.Error.ordinal){
            Log.e(tag,msg)
        }
    }

    @JvmOverloads
    fun printVerBose(msg: String,tag: String = defaultTag){
        if (level.ordinal <= Level.Verbose.ordinal){
            Log.v(tag,msg)
        }
    }

    @JvmOverloads
    fun printDebug(msg: String,tag: String = defaultTag){
        if (level.ordinal <= Level.Debug.ordinal){
            Log.d(tag,msg)
        }
    }

    @JvmOverloads
    fun printInfo(msg: String,tag: String = defaultTag){
        if (level.ordinal <= Level.Info.ordinal){
            Log.i(tag,msg)
        }
    }

    @JvmOverloads
    fun printWarn(msg: String,tag: String = defaultTag){
        if (level.ordinal <= Level.Warn.ordinal){
            Log.w(tag,msg)
        }
    }
}
