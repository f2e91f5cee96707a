/*
 * Opens a connection for a URL and returns it without connecting. For https it first installs a
 * socket factory built from the instance's context and the hostname verifier b.g. Checked errors
 * from building the factory are logged. NoSuchAlgorithmException is rethrown as is, and the others
 * are wrapped in IOException, so callers face only the two declared types.
 */
package com.huawei.agconnect.cloud.storage.core.net.connection;

import android.util.Log;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.cloud.storage.core.a.l.b;
import com.huawei.agconnect.cloud.storage.core.a.l.c;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

/**
 * http连接工厂的实现
 *
 */
public class HttpURLConnectionFactoryImpl implements HttpURLConnectionFactory {
    private static final String TAG = "HttpURLConnectionFactoryImpl";

    /**
     * @param url url
     * @param instance agconnectinstance
     * @return 创建连接实体
     * @throws IOException 读写异常
     * @throws NoSuchAlgorithmException 没有这个算法异常
     */
    @Override
    public HttpURLConnection createConnection(URL url, AGConnectInstance instance)
            throws IOException, NoSuchAlgorithmException {

        HttpURLConnection httpURLConnection;
        // The scheme match ignores case; any other scheme, such as http, skips the block and gets
        // the connection as opened.
        boolean useHttps = "https".equalsIgnoreCase(url.getProtocol());
        httpURLConnection = (HttpURLConnection) url.openConnection();
        if (useHttps) {
            try {
                // An https URL opened through the default handler yields an HttpsURLConnection, so
                // this cast holds inside the useHttps branch.
                HttpsURLConnection httpsConn = (HttpsURLConnection) httpURLConnection;
                // The instance is used only here, so its context matters only for https URLs.
                b sslSocketFactory =
                        new b(c.a(instance.getContext()));
                httpsConn.setSSLSocketFactory(sslSocketFactory);
                httpsConn.setHostnameVerifier(b.g);
                httpURLConnection = httpsConn;
            } catch (NoSuchAlgorithmException e) {
                Log.e(TAG, "NoSuchAlgorithmException exception when create sslSocketFactory ", e);
                // Rethrown unwrapped because the method declares it; the other three are wrapped
                // in IOException to fit the throws clause.
                throw e;
            } catch (KeyManagementException e) {
                Log.e(TAG, "KeyManagementException exception when create sslSocketFactory ", e);
                throw new IOException(e);
            } catch (CertificateException e) {
                Log.e(TAG, "CertificateException exception when create sslSocketFactory ", e);
                throw new IOException(e);
            } catch (KeyStoreException e) {
                Log.e(TAG, "KeyStoreException exception when create sslSocketFactory ", e);
                throw new IOException(e);
            }
        }
        return httpURLConnection;
    }
}
