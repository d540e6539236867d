package cn.com.talvonia.wslz;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application as the program joins it, started once per test JVM on a free port over
 * an in-memory database that the tests fill with their own rows.
 */
public final class WslzServer {

    public static final String DB_URL = "jdbc:h2:mem:wslz;DB_CLOSE_DELAY=-1";

    private static String base;

    /** An HTTP answer: its status and body. */
    public static final class Answer {
        public final int status;
        public final String body;
        public final byte[] bytes;

        Answer(int status, byte[] bytes) {
            this.status = status;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private WslzServer() {
    }

    /** Starts the application (once), then runs the given SQL against its database. */
    public static synchronized void start(String... sql) throws Exception {
        if (base == null) {
            System.setProperty("wslz.db.url", DB_URL);
            CookieHandler.setDefault(new CookieManager());
            Server server = new Server(0);
            WebAppContext context = new WebAppContext("src/main/webapp", "/");
            context.setParentLoaderPriority(true);
            server.setHandler(context);
            server.start();
            base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        }
        sql(sql);
    }

    public static void sql(String... statements) throws SQLException {
        try (Connection connection = DriverManager.getConnection(DB_URL, "sa", "");
             Statement statement = connection.createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    /** Signs in through the sign-in stand-in. */
    public static Answer login(String userId) throws IOException {
        return get("/login", "userId", userId);
    }

    /** GET path with the given name/value pairs as its query. */
    public static Answer get(String path, String... params) throws IOException {
        StringBuilder url = new StringBuilder(base).append(path);
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            in.close();
        }
        return new Answer(status, out.toByteArray());
    }
}
