/*
 * Implements IStorageService on AppGallery Connect Cloud Storage, through one instance that is
 * created lazily. An upload resolves a reference at the given path under the storage root,
 * converts the local Uri to a File with FileUtils, and emits the server path once the put
 * succeeds.
 */
package com.elvitec.note.manager.impl;

import android.graphics.Bitmap;
import android.net.Uri;

import com.huawei.agconnect.cloud.storage.core.AGCStorageManagement;
import com.huawei.agconnect.cloud.storage.core.StorageReference;
import com.elvitec.note.manager.facade.IStorageService;
import com.elvitec.note.utils.DebugAssertUtil;
import com.elvitec.note.utils.ErrorUtils;
import com.elvitec.note.utils.FileUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.io.File;

public class AGConnectStorageServiceImpl implements IStorageService {
    public static final String TAG = AGConnectStorageServiceImpl.class.getSimpleName();

    private static AGConnectStorageServiceImpl instance;

    private AGConnectStorageServiceImpl() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AGConnectStorageServiceImpl getInstance() {
        if (instance == null) {
            instance = new AGConnectStorageServiceImpl();
        }

        return instance;
    }

    @Override
    public Observable<String> uploadFile(Uri localUri, String path) {
        //获取实例并构造File类型对象，内含图片
        StorageReference storageReference =
                AGCStorageManagement.getInstance().getStorageReference().child(path);

        // The File is resolved when uploadFile is called, before anyone subscribes. The
        // file.toString() call in the log below requires uriToFile to return a non-null File.
        File file = FileUtils.uriToFile(localUri);

        Logger.t(TAG).d("localUri: %s, file:%s, upload path: %s", localUri.toString(), file.toString(), path);

        //上传文件
        return Observable.create(emitter -> {
            storageReference
                    .putFile(file)
                    .addOnSuccessListener(uploadResult -> {
                        // Emits the relative path given as input rather than a download URL, so
                        // callers can store that path and use it for later downloads.
                        emitter.onNext(path);
                        emitter.onComplete();
                    })
                    .addOnFailureListener(e -> {
                        // A null exception from the SDK is replaced by ErrorUtils.createUnknown,
                        // so subscribers always receive a concrete error.
                        if (e == null) {
                            emitter.onError(ErrorUtils.createUnknown());
                        } else {
                            emitter.onError(e);
                        }
                    });
        });
    }

    @Override
    public Observable<Bitmap> downloadImage(String path) {
        DebugAssertUtil.debugAssert();
        //获取实例，获取图片引用
        StorageReference storageReference =
                AGCStorageManagement.getInstance().getStorageReference().child(path);
        File file = new File("local path");

        return Observable.create(emitter -> {
            storageReference.getFile(file)
                    .addOnSuccessListener(downloadResult -> {

                    })
                    .addOnFailureListener(e -> {

                    });
        });
    }
}
