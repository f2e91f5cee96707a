/*
 * An immutable BaseQuery that carries one video URI string, fixed at construction and returned by
 * getUri.
 */
package com.elvitec.note.ui.note.video;

import com.elvitec.note.base.BaseQuery;

public class VideoQuery extends BaseQuery {
    private String uri;

    public VideoQuery(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
