/*
 * Saves video entities keyed by user, video id and episode number through the video DAO of the
 * shared database. saveOrUpdate looks up an existing row for that key. It then either inserts the
 * entity, or copies the found id onto it and updates that row, so repeated saves overwrite rather
 * than add rows.
 */
package com.renbezo.core;

import com.ex.videosdk.dao.VideoInformDaoEntity;
import com.ex.videosdk.dao.VideoSdkDataBase;

public final class VideoInformRepo {

    public static final VideoInformRepo INSTANCE = new VideoInformRepo();

    public final void saveOrUpdate(VideoInformDaoEntity data) {
        VideoInformDaoEntity videoDao = findEpisode(data.getUserId(), data.getVideoId(), data.getEpisodesNo());
        if (videoDao == null) {
            VideoSdkDataBase.Companion.getInstance().getVideoDao().insert(data);
        } else {
            // The caller's entity is changed in place: it takes the found row's id so that update
            // targets that row.
            data.setId(videoDao.getId());
            update2(data);
        }
    }

    public final void update2(VideoInformDaoEntity data) {
        VideoSdkDataBase.Companion.getInstance().getVideoDao().update(data);
    }

    public final VideoInformDaoEntity findEpisode(String userId, long videoId, int episodeNo) {
        return VideoSdkDataBase.Companion.getInstance().getVideoDao().findByVideoIdAndEpisodeNo(userId, videoId, episodeNo);
    }

}
