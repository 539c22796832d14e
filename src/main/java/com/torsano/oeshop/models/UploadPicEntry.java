/*
 * Describes one picture for upload: its type, URI, description, local image path and whether it is
 * the main picture.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

public class UploadPicEntry extends BaseModel {

    public String type;
    public String uri;
    public String description;
    public String imagePath;
    public boolean isMainFigure;

    public UploadPicEntry(String type, String uri) {
        // Passes an empty description, so description is never null from this constructor.
        this(type, uri, "");
    }

    public UploadPicEntry(String type, String uri, String description) {
        this.type = type;
        this.uri = uri;
        this.description = description;
    }
}
