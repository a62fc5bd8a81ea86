/*
 * Sorts search history newest first and hot-search entries by huntCount, highest first, both in
 * place, and extracts at most five history strings; the sorts leave lists of zero or one element
 * untouched.
 */
package com.welrevel.znzi.business.Behavior.db

import com.welrevel.znzi.business.Behavior.bean.HotSearchBean

/**
 * 数据库
 */
object DbUtils {

    /**
     * 获取前5条历史搜索信息
     */
    fun getHistoryMsg(list: List<SearchHistory>): List<String> {
        // Every entry is mapped before indices 0 to 4 are kept, so a list of 8 yields its first 5
        // strings and a list of 3 yields all 3.
        return list.map {
            it.history
        }.filterIndexed { i, _ ->
            i < 5
        }
    }

    /**
     * 历史搜索栏根据时间排序
     * 时间较新的排在前面
     */
    fun sortHistory(list: MutableList<SearchHistory>) {
        if (list.size > 1) {
            list.sortByDescending {
                it.createDate
            }
        }
    }

    /**
     * 热门搜索信息根据搜索次数进行排序，要求count多的排在前面
     */
    fun sortHotSearchMsg(dara: MutableList<HotSearchBean.DataBean>) {
        if (dara.size > 1) {
            // 根据搜索热度降序排序
            dara.sortByDescending {
                it.huntCount
            }
        }
    }
}
