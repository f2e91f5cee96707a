// Stand-in for the AppGallery Connect task success listener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
