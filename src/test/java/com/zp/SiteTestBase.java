/*
 * Shared harness for the HTTP tests. startSite rebuilds the database and starts Jetty only once
 * per JVM, with the static base URL as the guard, and emptyTables runs before each test. insert
 * writes rows through ActiveRecord's Db, while open, body and get issue raw HttpURLConnection
 * requests. One process-wide CookieManager holds the session cookie, so a login made in one
 * request applies to later requests in the same test.
 */
package com.zp;

import com.jfinal.plugin.activerecord.Db;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.Scanner;

/**
 * Loads the shipped schema into the test database named in src/test/resources/config.properties,
 * starts the site from src/main/webapp on a free port once, and empties every table before each test.
 */
public abstract class SiteTestBase {

	static String base;
	static final CookieManager cookies = new CookieManager();

	@BeforeClass
	public static void startSite() throws Exception {
		// @BeforeClass fires for every subclass, so later calls return at once and the schema and
		// server are set up only once.
		if (base != null) return;
		Properties p = new Properties();
		p.load(SiteTestBase.class.getResourceAsStream("/config.properties"));
		try (Connection c = DriverManager.getConnection(p.getProperty("jdbcUrl"), p.getProperty("user"), p.getProperty("password"))) {
			// The database name comes from the connection's catalog. It is dropped, recreated with
			// utf8mb4, selected and then loaded with the schema script, all in one execute, so the
			// driver must accept several statements in one call.
			String db = c.getCatalog();
			c.createStatement().execute("drop database " + db + "; create database " + db + " character set utf8mb4; use " + db + ";"
					+ new String(Files.readAllBytes(Paths.get("src/main/resources/schema.sql")), StandardCharsets.UTF_8));
		}
		// Port 0 lets the operating system pick a free port, and the real port is read back from
		// the first connector after start.
		Server server = new Server(0);
		server.setHandler(new WebAppContext("src/main/webapp", "/"));
		server.start();
		base = "http://localhost:" + server.getConnectors()[0].getLocalPort();
		// Installing the manager as the default makes every HttpURLConnection share these cookies,
		// including the session cookie.
		CookieHandler.setDefault(cookies);
	}

	@Before
	public void emptyTables() {
		// Clearing the cookies ends any session left from the previous test.
		cookies.getCookieStore().removeAll();
		// show tables yields one name per row, and every table is emptied, including those the
		// tests never insert into.
		for (Object t : Db.query("show tables")) Db.update("delete from " + t);
	}

	/** Inserts rows into table: values holds the columns' values, row after row. */
	static void insert(String table, String columns, Object... values) {
		// n is the column count. marks starts with "?" and adds ",?" for each of the n−1 NUL
		// chars, so three columns give "?,?,?". values is cut into rows of n; a length that is not
		// a multiple of n makes arraycopy throw on the last partial row.
		int n = columns.split(",").length;
		String marks = "?" + new String(new char[n - 1]).replace("\0", ",?");
		for (int i = 0; i < values.length; i += n) {
			Object[] row = new Object[n];
			System.arraycopy(values, i, row, 0, n);
			Db.update("insert into " + table + " (" + columns + ") values (" + marks + ")", row);
		}
	}

	static HttpURLConnection open(String path, String form) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
		// Redirects stay unfollowed so that tests can check the 302 status and its Location
		// header.
		con.setInstanceFollowRedirects(false);
		if (form != null) {
			// Writing a body makes HttpURLConnection send a POST; with no form the request stays a
			// GET.
			con.setDoOutput(true);
			try (OutputStream out = con.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		return con;
	}

	static String body(HttpURLConnection con) throws Exception {
		// The \A delimiter makes next() return the whole stream as one token, and an empty body
		// has no token, hence the empty-string fallback. getInputStream throws on error statuses.
		try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return s.hasNext() ? s.next() : "";
		}
	}

	static String get(String path) throws Exception {
		return body(open(path, null));
	}
}
