/*
 * Declares the hook Hilt uses to inject dependencies into an AlbumActivity.
 */
package com.elvitec.note.ui.note.album;

public interface AlbumActivity_GeneratedInjector {
  void injectAlbumActivity(AlbumActivity albumActivity);
}
