// Stand-in for the news site (no site can be reached here): a static file server on this machine,
// HTTPS on 127.0.0.1:443 with the self-signed certificate that aapt.sh makes for the site names,
// and HTTP on 127.0.0.1:80. It serves <root>/<host name>/<path> (index.html for a folder path)
// and answers 404 for anything it doesn't have; the root is stubs/site, or the folder that the
// system property "standin.site" names when it is set (an empty folder is a site that is down).
// The JVM that runs the app reaches it through -Djdk.net.hosts.file=stubs/hosts and trusts it
// through -Djavax.net.ssl.trustStore (see pom.xml).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SiteServer {
    private SiteServer() {
    }

    /** Starts the server once for this JVM (Robolectric loads this class once per sandbox). */
    public static synchronized void start() throws Exception {
        if (System.getProperty("standin.site.started") != null) {
            return;
        }
        String store = System.getProperty("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", SiteServer::serve);
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", SiteServer::serve);
        http.start();
        System.setProperty("standin.site.started", "true");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        File root = new File(System.getProperty("standin.site", "stubs/site"));
        File file = new File(new File(root, host), exchange.getRequestURI().getPath());
        if (file.isDirectory()) {
            file = new File(file, "index.html");
        }
        try (OutputStream body = exchange.getResponseBody()) {
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type",
                    file.getName().endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            body.write(bytes);
        }
    }
}
