/*
 * Describes a view item that shows one album file: it loads an image from a URL, takes a file type
 * and exposes its view.
 */
package com.wellavo.view;

import android.view.View;

public interface AlbumImageItem {
    void loadImage(String url);

    void setFileType(int type);

    View getView();
}
