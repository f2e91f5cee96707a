// Stand-in for the AppGallery Connect cloud storage connection factory interface, which the
// checked-in HttpURLConnectionFactoryImpl implements.
package com.huawei.agconnect.cloud.storage.core.net.connection;

import com.huawei.agconnect.AGConnectInstance;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;

public interface HttpURLConnectionFactory {
    HttpURLConnection createConnection(URL url, AGConnectInstance instance) throws IOException, NoSuchAlgorithmException;
}
