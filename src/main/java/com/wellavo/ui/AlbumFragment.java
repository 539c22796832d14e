/*
 * Scans one folder for pictures or videos, groups the matching files by calendar day and shows the
 * groups newest first in a RecyclerView of AlbumAdapter rows. The folder path and file type come
 * from the arguments built by newInstance; onViewCreated checks the folder with checkFolderPath
 * and only then starts loadAlbums. The scan runs on an RxJava io thread and its result arrives on
 * the main thread, where it switches between the progress bar, the empty view and the list.
 * showAlbums then routes taps to the picture preview or the video player.
 */
package com.wellavo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellavo.adapter.AlbumAdapter;
import com.wellavo.model.AlbumFolder;
import com.wellavo.model.AlbumImage;
import com.wellavo.util.MediaUtils2;

import example.com.smarthome.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AlbumFragment extends Fragment {

    private View rootView;
    private ProgressBar progressBar;
    private TextView emptyView;

    private RecyclerView recyclerView;
    private AlbumAdapter adapter;
    private String folderPath;
    /**
     * Set from inside the background scan to the subscriber that receives its result, so
     * onDestroyView can unsubscribe it.
     */
    private Subscriber subscriber;
    //1：图片  2：视频
    private int fileType = 1;

    /**
     * The arguments are stored in a Bundle so they survive fragment recreation; instantiate
     * attaches that Bundle as the fragment's arguments.
     */
    public static AlbumFragment newInstance(Context context, String folderPath, int fileType) {
        Bundle extra = new Bundle();
        extra.putString("folder_path", folderPath);
        extra.putInt("type_file", fileType);
        return (AlbumFragment) AlbumFragment.instantiate(context, AlbumFragment.class.getName(), extra);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_device_album, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress_bar);
        emptyView = view.findViewById(R.id.tv_no_data);
        recyclerView = view.findViewById(R.id.rv_album);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // If the folder check fails, nothing is loaded and the views keep the state the layout
        // gives them.
        if (checkFolderPath()) {
            loadAlbums(folderPath);
        }

        if (fileType == 1) {
            emptyView.setText("");
        } else {
            emptyView.setText("");
        }
    }

    /**
     * Returns true only when arguments exist, the path is non-empty and the path names a directory
     * after the create step. It also stores folderPath as a side effect. Every failure is raised
     * as an exception, printed, and turned into false.
     */
    private boolean checkFolderPath() {
        try {
            if (getArguments() == null) {
                throw new IllegalStateException("Arguments bundle is null");
            }

            folderPath = getArguments().getString("folder_path");
            if (TextUtils.isEmpty(folderPath)) {
                throw new IllegalStateException("folderPath is invalid");
            }

            File folder = new File(folderPath);
            //文件夹不存在时,创建文件夹
            if (!folder.exists()) {
                // The result of mkdirs is not checked here; the isDirectory test below rejects a
                // folder that could not be created.
                folder.mkdirs();
            }
            if (!folder.isDirectory()) {
                throw new IllegalStateException("your value is not a directory path");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void loadAlbums(final String path) {
        // fileType is read on the main thread before the scan starts, so the background filter
        // uses the type the caller asked for.
        fileType = getArguments().getInt("type_file");
        Observable.create(
                new Observable.OnSubscribe<List<AlbumFolder>>() {
                    @Override
                    public void call(Subscriber<? super List<AlbumFolder>> subscriber) {
                        // Keeps a reference to the subscriber this emission goes to, so it can be
                        // unsubscribed in onDestroyView.
                        AlbumFragment.this.subscriber = subscriber;
                        Calendar calendar = Calendar.getInstance();
                        //获取相册文件夹下的所有文件
                        File[] files = new File(path).listFiles();
                        // listFiles returns null when the path cannot be listed as a directory;
                        // that case emits null, which onNext shows as the empty view.
                        if (files != null) {
                            List<AlbumFolder> folders = new ArrayList<>();
                            for (File file : files) {
                                boolean is = false;
                                // Type 1 keeps pictures and any other value keeps videos, judged
                                // by the file extension in MediaUtils2.
                                if (fileType == 1) {
                                    is = MediaUtils2.isImageFile(file.getPath());
                                } else {
                                    is = MediaUtils2.isVideoFile(file.getPath());
                                }
                                if (is) {//图片或者视频

                                    AlbumImage image = new AlbumImage();
                                    //文件日期(exif时间或最后修改时间)
                                    Date date = MediaUtils2.getFileDate(file);
                                    image.setTimestamp(date.getTime());
                                    // Example: a file dated 14:35:12.500 becomes 00:00:00.000 of
                                    // the same day in the device time zone, so every file from
                                    // that day shares one dayTimestamp.
                                    calendar.setTime(date);
                                    //将小时,分钟,秒,毫秒设置为0,按天分组
                                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                                    calendar.set(Calendar.MINUTE, 0);
                                    calendar.set(Calendar.SECOND, 0);
                                    calendar.set(Calendar.MILLISECOND, 0);
                                    image.setDayTimestamp(calendar.getTime().getTime());
                                    image.setPath(file.getAbsolutePath());

                                    // A temporary folder that carries only the date serves as the
                                    // search key, because AlbumFolder equality compares dates. If
                                    // a group for that day already exists the image joins it;
                                    // otherwise this folder becomes the new group.
                                    AlbumFolder folder = new AlbumFolder();
                                    folder.setDate(image.getDayTimestamp());
                                    int index = folders.indexOf(folder);
                                    if (index >= 0) {
                                        folders.get(index).getImages().add(image);
                                    } else {
                                        folder.getImages().add(image);
                                        folders.add(folder);
                                    }
                                }

                            }
                            // Groups are sorted newest day first; images inside a group keep the
                            // order listFiles returned, which File does not guarantee.
                            sortAlbumsByDate(folders);//排序
                            subscriber.onNext(folders);
                        } else {
                            subscriber.onNext((List<AlbumFolder>) null);
                        }
                    }
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<List<AlbumFolder>>() {
                            @Override
                            public void onCompleted() {
                                Log.e("AlbumFragment", "onCompleted: ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("AlbumFragment", "onError: ");
                            }

                            @Override
                            public void onNext(List<AlbumFolder> folders) {
                                progressBar.setVisibility(View.GONE);
                                // A null result (the folder could not be listed) and an empty list
                                // (no matching files) both show the empty view.
                                if (folders == null || folders.size() <= 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    showAlbums(folders);
                                }
                            }
                        }
                );
    }

    private void showAlbums(List<AlbumFolder> folders) {
        // A new adapter is created for each result rather than updating an existing one.
        adapter = new AlbumAdapter(folders);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(
                new AlbumAdapter.OnAlbumClickListener() {
                    @Override
                    public void onItemClick(List<AlbumImage> imageList, int childPosition) {
                        AlbumPreviewActivity.start(getActivity(), imageList, childPosition);
                    }

                    @Override
                    public void onVideoClick(String path) {
                        AlbumVideoActivity.launch(getActivity(), path);
                    }
                }
        );
    }

    private void sortAlbumsByDate(List<AlbumFolder> folders) {
        Collections.sort(
                folders,
                new Comparator<AlbumFolder>() {
                    @Override
                    public int compare(AlbumFolder o1, AlbumFolder o2) {
                        // Explicit comparisons avoid the overflow that casting a long difference
                        // to int could cause; the larger date sorts first.
                        if (o1.getDate() > o2.getDate()) {
                            return -1;
                        } else if (o1.getDate() == o2.getDate()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscriber kept by the scan is unsubscribed only while it is still subscribed, which
        // ties the scan to the view's lifetime.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        rootView = null;
    }
}
