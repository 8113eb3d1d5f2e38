package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

/**
 * Stand-in for the game's own server, which can't be had. Answers the three requests the game makes
 * (GET /banlist/&lt;installationId&gt;, /version and /promo/&lt;code&gt;) from a small properties file:
 * {@code version}, {@code banned.<id>=<reason>} and {@code promo.<code>=<answer>}.
 * Run: {@code java -cp target/classes server.GameServerStub stubs/server/gameserver.properties 8080}.
 */
public final class GameServerStub {
	public final Properties data = new Properties();
	private final HttpServer http;

	public GameServerStub(final String dataFile, final int port) throws IOException {
		try (InputStream in = new FileInputStream(dataFile)) {
			this.data.load(in);
		}
		this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.http.createContext("/", this::answer);
		this.http.start();
	}

	public int getPort() {
		return this.http.getAddress().getPort();
	}

	public void stop() {
		this.http.stop(0);
	}

	/** Unknown promo codes and paths get 404; an id that is not banned gets an empty body. */
	private void answer(final HttpExchange exchange) throws IOException {
		final String[] path = exchange.getRequestURI().getPath().split("/");
		String body = null;
		if (path.length == 2 && path[1].equals("version")) {
			body = this.data.getProperty("version", "0");
		} else if (path.length == 3 && path[1].equals("banlist")) {
			body = this.data.getProperty("banned." + path[2], "");
		} else if (path.length == 3 && path[1].equals("promo")) {
			body = this.data.getProperty("promo." + path[2]);
		}
		final byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(final String[] args) throws IOException {
		final GameServerStub server = new GameServerStub(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("game server stand-in on 127.0.0.1:" + server.getPort() + " " + Arrays.toString(args));
	}
}
