/*
 * Runs /ttt update against a local HTTP server whose answer can change during the test. Equal
 * versions, a newer version and an unreachable server are each checked.
 */
package de.SOLROLIX.NecorBeatz;

import static de.SOLROLIX.NecorBeatz.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

/** Job 10: /ttt update against a published version on a local HTTP server. */
class UpdateTest {
	/**
	 * Static so the handler reads the current value on every request.
	 */
	static String published = "1.0";

	@Test
	void updateComparesThePublishedVersionWithThisOne() throws Exception {
		// Port 0 takes a free port, which is read back to build Update.URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		http.createContext("/version", x -> {
			byte[] body = (published + "\n").getBytes();
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		http.start();
		start("Update.URL", "http://localhost:" + http.getAddress().getPort() + "/version");
		CraftPlayer p = join("Admin");
		p.grant("TTT.Setup");
		cmd(p, "ttt update");
		assertTrue(got(p, "Your Version: 1.0"));
		assertTrue(got(p, "No Update online"));
		published = "1.1";
		cmd(p, "ttt update");
		assertTrue(got(p, "A new Update is Online"));
		// With the server stopped, the failed fetch is reported as "No Update online" a second
		// time.
		http.stop(0);
		cmd(p, "ttt update");
		assertEquals(2, count(p, "No Update online"));
	}
}
