/*
 * Reads image paths from the external MediaStore newest first and drops rows whose file no longer
 * exists. It shapes them three ways: folder albums with a count and cover, a recent list led by a
 * camera cell, or one folder's image files sorted by modification time. The recent and folder
 * lists both build cells through toItem and both skip any path in excludedPaths. A failing query
 * is printed and yields whatever paths were read before the failure, possibly none.
 */
package me.nereo.multi_image_selector.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.model.AlbumEntry;
import me.nereo.multi_image_selector.model.ImageItem;
import me.nereo.multi_image_selector.model.SelectedImage;

/**
 * 从媒体库读取本地图片: 相册列表、最近图片(第一格为拍照入口)、某个文件夹中的图片.
 */
public class ImageScanner {
    /**
     * Column 0 is DATA, the file path read by getString(0); DATE_ADDED only orders the rows.
     */
    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};

    private static List<String> queryImagePaths(Context context) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor ends the loop at once, giving an empty list.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Skips null paths and files deleted since the media store indexed them.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    /**
     * 按文件夹分组, 封面为最新的一张.
     */
    public static ArrayList<AlbumEntry> scanAlbums(Context context) {
        // LinkedHashMap keeps insertion order, so albums follow the order of their newest image,
        // and each list stays newest first. For example, paths /a/1, /b/2, /a/3 give album a (2
        // images, cover /a/1), then album b (1, cover /b/2).
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (String path : queryImagePaths(context)) {
            String folder = new File(path).getParent();
            List<String> list = groups.get(folder);
            if (list == null) {
                list = new ArrayList<>();
                groups.put(folder, list);
            }
            list.add(path);
        }
        ArrayList<AlbumEntry> albums = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
            // get(0) is the folder's newest path, used as the cover; a list is never empty here
            // because a folder is only added together with its first path.
            albums.add(new AlbumEntry(entry.getKey(), entry.getValue().size(), entry.getValue().get(0)));
        }
        return albums;
    }

    /**
     * 最近的max张图片, 第一格是拍照入口.
     */
    public static ArrayList<ImageItem> getRecentImages(Context context, int max, ArrayList<SelectedImage> selected,
                                                       ArrayList<String> excludedPaths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        ImageItem camera = new ImageItem();
        camera.type = 1;
        // The camera cell at index 0 has null path and folder, so callers must check type before
        // using them.
        items.add(camera);
        for (String path : queryImagePaths(context)) {
            // The size check runs before each add, so the list holds up to max+1 cells. With max 2
            // it adds at sizes 1 and 2 and stops at 3, giving the camera plus 2 images; max 0
            // gives the camera alone. Excluded paths don't use up a slot.
            if (items.size() > max) {
                break;
            }
            // contains compares exactly, unlike the case-insensitive match against selected images
            // in toItem.
            if (excludedPaths != null && excludedPaths.contains(path)) {
                continue;
            }
            items.add(toItem(path, selected));
        }
        return items;
    }

    /**
     * Builds the DCIM/Camera path without checking that the folder exists.
     */
    public static String getDefaultFolderPath(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").getAbsolutePath();
    }

    /**
     * 文件夹中的图片, 按修改时间从新到旧.
     */
    public static ArrayList<ImageItem> getFolderImages(String folderPath, ArrayList<SelectedImage> selected,
                                                       ArrayList<String> excludedPaths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        // A null folderPath, or listFiles returning null for a path that isn't a readable folder,
        // gives an empty list.
        File[] files = folderPath == null ? null : new File(folderPath).listFiles();
        if (files == null) {
            return items;
        }
        // Comparing b before a sorts newest first; Long.compare avoids the overflow a subtraction
        // of timestamps could cause.
        java.util.Arrays.sort(files, new java.util.Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            String name = file.getName().toLowerCase();
            // Directories and other extensions are skipped; lowercasing the name first lets
            // IMG.JPG pass as .jpg.
            if (!file.isFile() || !(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp"))) {
                continue;
            }
            String path = file.getAbsolutePath();
            if (excludedPaths != null && excludedPaths.contains(path)) {
                continue;
            }
            items.add(toItem(path, selected));
        }
        return items;
    }

    /**
     * Checks each image against the whole selected list, so the cost grows with cells times
     * selections.
     */
    private static ImageItem toItem(String path, ArrayList<SelectedImage> selected) {
        ImageItem item = new ImageItem();
        item.type = 0;
        item.path = path;
        item.folder = new File(path).getParent();
        if (selected != null) {
            for (SelectedImage image : selected) {
                // An entry whose path is null never matches, since equalsIgnoreCase returns false
                // for null.
                if (path.equalsIgnoreCase(image.path)) {
                    item.checked = true;
                    break;
                }
            }
        }
        return item;
    }
}
