/*
 * Query holding the picture URI string that PictureViewModel reads at construction; a null URI
 * makes the activity take a new photo.
 */
package com.elvitec.note.ui.note.picture;

import com.elvitec.note.base.BaseQuery;

public class PictureQuery extends BaseQuery {

    private String uri;

    public PictureQuery(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
