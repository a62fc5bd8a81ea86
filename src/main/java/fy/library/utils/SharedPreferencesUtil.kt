/*
 * Wraps one private SharedPreferences file, named by filename, with typed put and get overloads
 * picked by the value's static type. Each put writes a single key through its own editor. Each get
 * returns the given default when the key is absent.
 */
package fy.library.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUtil(context: Context, filename: String) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE)

    /**
     * commit() writes synchronously and returns true when the change was saved.
     */
    fun put(key: String, value: Int): Boolean = sharedPreferences.edit().putInt(key, value).commit()

    fun put(key: String, value: Float): Boolean = sharedPreferences.edit().putFloat(key, value).commit()

    fun put(key: String, value: Boolean): Boolean = sharedPreferences.edit().putBoolean(key, value).commit()

    fun put(key: String, value: String): Boolean = sharedPreferences.edit().putString(key, value).commit()

    fun put(key: String, value: Long): Boolean = sharedPreferences.edit().putLong(key, value).commit()

    operator fun get(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    operator fun get(key: String, defValue: Float): Float = sharedPreferences.getFloat(key, defValue)

    operator fun get(key: String, defValue: Long): Long = sharedPreferences.getLong(key, defValue)

    operator fun get(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)

    /**
     * Reading a key stored as a different type makes SharedPreferences throw ClassCastException.
     */
    operator fun get(key: String, defValue: String): String? = sharedPreferences.getString(key, defValue)
}
