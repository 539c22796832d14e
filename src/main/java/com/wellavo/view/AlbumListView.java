/*
 * Contract for a view that shows one album folder and reports image taps.
 */
package com.wellavo.view;

import com.wellavo.model.AlbumFolder;

public interface AlbumListView {

    void showAlbum(AlbumFolder albumFolder);

    void setOnClickImageListener(AlbumView.OnImageClickListener listener);
}
