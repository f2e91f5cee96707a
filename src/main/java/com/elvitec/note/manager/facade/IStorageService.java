/*
 * Declares remote file storage: uploading a local Uri to a server-relative path, and downloading
 * an image at such a path as a Bitmap.
 */
package com.elvitec.note.manager.facade;

import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Observable;

public interface IStorageService {
    // 上传文件
    Observable<String> uploadFile(Uri localUri, String serverRelativePath);

    // 下载图片
    Observable<Bitmap> downloadImage(String serverRelativeImagePath);
}
