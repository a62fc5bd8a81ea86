/*
 * Wraps one private SharedPreferences file, named by the constructor argument, behind typed put
 * and get overloads. Each put opens its own editor and commits synchronously, returning whether
 * the write reached storage. Each get returns the stored value or the given default. Kotlin picks
 * the overload from the static type of the value or default, so a key written with put(key, 5L)
 * must be read with get(key, 0L).
 */
package fx.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * a class util store data in SharedPreferences
 */
class SharedPreferencesUtil(context: Context, filename: String) {

    /**
     * Opened once at construction in MODE_PRIVATE, so only the calling app can read the file, and
     * exposed publicly for operations the wrappers lack.
     */
    val sharedPreferences: SharedPreferences
        = context.getSharedPreferences(filename, Context.MODE_PRIVATE)

    /**
     * commit blocks the calling thread until the write finishes, so a series of puts costs one
     * disk write each.
     */
    fun put(key: String, value: Int): Boolean {
        return sharedPreferences.edit().putInt(key, value).commit()
    }

    fun put(key: String, value: Float): Boolean {
        return sharedPreferences.edit().putFloat(key, value).commit()
    }

    fun put(key: String, value: Boolean): Boolean {
        return sharedPreferences.edit().putBoolean(key, value).commit()
    }

    fun put(key: String, value: String): Boolean {
        return sharedPreferences.edit().putString(key, value).commit()
    }

    fun put(key: String, value: Long): Boolean {
        return sharedPreferences.edit().putLong(key, value).commit()
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException instead of
     * returning the default.
     */
    fun get(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun get(key: String, defValue: Float): Float {
        return sharedPreferences.getFloat(key, defValue)
    }

    fun get(key: String, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    fun get(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    /**
     * Returns the stored string, or defValue when the key is absent.
     */
    fun get(key: String, defValue: String): String? {
        return sharedPreferences.getString(key, defValue)
    }

}
