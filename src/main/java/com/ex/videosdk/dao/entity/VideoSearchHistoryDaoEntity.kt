/*
 * Stores one search-history row, made of a numeric id and the searched text.
 */
package com.ex.videosdk.dao.entity

/**
 * @Description 搜索-历史搜索表
 */
class VideoSearchHistoryDaoEntity {

    constructor()

    /**
     * searchId stays 0 here; only the name is set.
     */
    constructor(searchName: String) {
        this.searchName = searchName
    }

    var searchId: Int = 0

    var searchName: String = ""
}
