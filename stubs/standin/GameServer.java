// 替身：游戏服务器。本机127.0.0.1空闲端口的HTTP服务，记下每个请求，答{"command":protocolId}；特权码（17）一律拒绝
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class GameServer {
	public static final List<JSONObject> requests = new Vector<JSONObject>();

	// 启动并返回地址
	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				try {
					JSONObject req = new JSONObject(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
					requests.add(req);
					int id = req.getInt("protocolId");
					JSONObject ack = new JSONObject();
					if (id == 17)
						ack.put("error", "特权码无效");
					else
						ack.put("command", id);
					byte[] b = ack.toString().getBytes("UTF-8");
					ex.sendResponseHeaders(200, b.length);
					OutputStream out = ex.getResponseBody();
					out.write(b);
				} catch (JSONException e) {
					ex.sendResponseHeaders(400, -1);
				}
				ex.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
