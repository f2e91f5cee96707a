// Stand-in for the AppGallery Connect verify-code request result (no field is read).
package com.huawei.agconnect.auth;

public class VerifyCodeResult {
}
