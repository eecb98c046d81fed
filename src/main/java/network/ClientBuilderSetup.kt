/*
 * Used only below Android 5.0 (LOLLIPOP): the builder gets a TLSv1.2 SSLContext wrapped in
 * TlsSocketFactory, trusting the platform's default trust store. On newer systems the builder is
 * returned untouched.
 */
package network

import android.os.Build
import app.media.TlsSocketFactory
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * OkHttp 客户端的公共设置：Android 5.0 以下默认未启用 TLSv1.2，为其换上只开 TLSv1.2 的 SocketFactory。
 */
object ClientBuilderSetup {

    @JvmStatic
    fun setup(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes the factory use the system's default trusted
            // certificates.
            factory.init(null as KeyStore?)
            // Takes the first trust manager and casts it; a platform whose first one is not X509
            // would throw here.
            val trustManager = factory.trustManagers[0] as X509TrustManager
            val context = SSLContext.getInstance("TLSv1.2")
            context.init(null, arrayOf(trustManager), null)
            builder.sslSocketFactory(TlsSocketFactory(context.socketFactory), trustManager)
        }
        return builder
    }
}
