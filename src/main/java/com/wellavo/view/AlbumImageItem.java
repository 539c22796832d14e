package com.wellavo.view;

public interface AlbumImageItem {
}
