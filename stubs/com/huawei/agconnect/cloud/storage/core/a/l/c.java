// Stand-in for the AppGallery Connect cloud storage trust-manager helper that the checked-in
// HttpURLConnectionFactoryImpl names: the platform's default trust manager.
package com.huawei.agconnect.cloud.storage.core.a.l;

import android.content.Context;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class c {
    public static X509TrustManager a(Context context)
            throws NoSuchAlgorithmException, KeyStoreException, CertificateException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return (X509TrustManager) factory.getTrustManagers()[0];
    }
}
