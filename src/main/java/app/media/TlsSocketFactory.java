/*
 * SSLSocketFactory wrapper that lets the wrapped factory create every socket, then limits any
 * SSLSocket among them to the TLSv1.2 protocol. Cipher suite queries go straight to the wrapped
 * factory, and sockets of other kinds come back unchanged.
 */
package app.media;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
  /**
   * Set once in the constructor; every method forwards to it.
   */
  final SSLSocketFactory delegate;
  // Only these protocols are enabled on the created sockets.
  private static final String[] TLS_PROTOCOLS = { "TLSv1.2" };

  public TlsSocketFactory(SSLSocketFactory factory) {
    this.delegate = factory;
  }

  private Socket enableTls(Socket socket) {
    // The limit is applied after creation but before the socket is returned, so it is in place
    // before the caller starts a handshake; setEnabledProtocols throws IllegalArgumentException if
    // the socket does not support the protocol.
    if (socket instanceof SSLSocket) {
      ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
    }
    return socket;
  }

  @Override public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override public Socket createSocket(Socket socket, String host,
      int port, boolean autoClose) throws IOException {
    // Layers TLS over a socket that is already connected; with autoClose true, closing the result
    // also closes that socket.
    return enableTls(delegate.createSocket(socket, host, port, autoClose));
  }

  @Override public Socket createSocket(String host, int port) throws IOException,
      UnknownHostException {
    return enableTls(delegate.createSocket(host, port));
  }

  @Override public Socket createSocket(String host, int port, InetAddress localHost,
      int localPort) throws IOException, UnknownHostException {
    return enableTls(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override public Socket createSocket(InetAddress host, int port) throws IOException {
    return enableTls(delegate.createSocket(host, port));
  }

  @Override public Socket createSocket(InetAddress address, int port,
      InetAddress localAddress, int localPort)
      throws IOException {
    return enableTls(delegate.createSocket(address, port, localAddress, localPort));
  }
}
