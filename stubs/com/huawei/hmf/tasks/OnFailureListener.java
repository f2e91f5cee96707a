// Stand-in for the AppGallery Connect task failure listener.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
