/*
 * Route argument carrying one video URL, sent by ReceiveAdapter and read back by
 * PlayVideoViewModel.
 */
package com.elvitec.note.ui.playvideo;

import com.elvitec.note.base.BaseQuery;

public class PlayVideoQuery extends BaseQuery {
    private String url;

    public PlayVideoQuery(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
