/*
 * Singleton access to stored search history. Each call fetches the search history DAO from the
 * shared VideoSdkDataBase instance and runs one operation, so nothing is cached here. findByName
 * matches on the searchName field, and clearAll passes the entity's simple class name to
 * deleteAll.
 */
package com.renbezo.core;

import com.ex.videosdk.dao.BaseDao;
import com.ex.videosdk.dao.VideoSdkDataBase;
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity;

import java.util.List;

/**
 * @description：历史
 */
public final class SearchHistoryRepo {

    public static final SearchHistoryRepo INSTANCE = new SearchHistoryRepo();

    public final List<VideoSearchHistoryDaoEntity> findAll2() {
        BaseDao<VideoSearchHistoryDaoEntity> videoSearchHistoryDao = VideoSdkDataBase.Companion.getInstance().getVideoSearchHistoryDao();
        return videoSearchHistoryDao.findAll();
    }

    public final void save(VideoSearchHistoryDaoEntity data) {
        BaseDao<VideoSearchHistoryDaoEntity> videoSearchHistoryDao = VideoSdkDataBase.Companion.getInstance().getVideoSearchHistoryDao();
        // Inserts the entity as given; this method does not check for an existing entry with the
        // same name.
        videoSearchHistoryDao.insert(data);
    }

    public final VideoSearchHistoryDaoEntity findByName(String searchName) {
        return VideoSdkDataBase.Companion.getInstance().getVideoSearchHistoryDao().findBy("searchName", searchName);
    }

    public final void clearAll() {
        String name = VideoSearchHistoryDaoEntity.class.getSimpleName();
        VideoSdkDataBase.Companion.getInstance().getVideoSearchHistoryDao().deleteAll(name);
    }
}
