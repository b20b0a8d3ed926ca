/*
 * Exercises the shared login flow for the member area and the admin console, the guards that
 * redirect anonymous visitors, and the console's merchant paging. The default cookie manager
 * carries the session between requests within a test and is cleared before the next test, so each
 * login lasts one test only.
 */
package com.zp;

import org.junit.Test;

import java.net.HttpURLConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends SiteTestBase {

	/**
	 * open does not follow redirects, so the 302 and its Location header can be checked directly.
	 * Only the path suffix is compared, since the header may carry the host.
	 */
	static void assertRedirect(HttpURLConnection con, String path) throws Exception {
		assertEquals(302, con.getResponseCode());
		assertTrue(con.getHeaderField("Location").endsWith(path));
	}

	@Test
	public void memberPageOpensOnlyAfterLoginWithOwnUnpaidCartCount() throws Exception {
		insert("sys_user", "id,username,password", "u1", "alice", "secret", "u2", "bob", "other");
		// Cart count: the first user has three orders, but only two have ddzt "0", and the other
		// user's unpaid order must not count, so the page must show 2.
		insert("ab_order", "id,xdrid,ddzt", "o1", "u1", "0", "o2", "u1", "0", "o3", "u1", "1", "o4", "u2", "0");
		assertRedirect(open("/ab", null), "/ab/login");
		assertTrue(get("/ab/login").contains("<form method=\"post\">"));
		// Posting the form makes checkLogin store the user and redirect to /ab.
		assertRedirect(open("/ab/login", "username=alice&password=secret"), "/ab");
		String page = get("/ab");
		assertTrue(page.contains("<h2>alice</h2>"));
		assertTrue(page.contains("alice 购物车(2)"));
		assertTrue(page.contains("<p>购物车：2</p>"));
	}

	@Test
	public void blankFieldOrWrongPasswordShowsTheFormAgain() throws Exception {
		insert("sys_user", "id,username,password", "u1", "alice", "secret");
		// A blank password yields the prompt message and keeps the username in the field.
		String blank = body(open("/ab/login", "username=alice&password="));
		assertTrue(blank.contains("<p>请输入用户名和密码</p>") && blank.contains("value=\"alice\""));
		// A mismatched password on the console login re-renders the form with the error.
		// Afterwards both areas must still redirect anonymous requests to their login pages.
		assertTrue(body(open("/25console", "username=alice&password=Secret")).contains("<p>用户名或密码错误</p>"));
		assertRedirect(open("/ab", null), "/ab/login");
		assertRedirect(open("/25console/main", null), "/25console");
	}

	@Test
	public void adminConsoleOpensOnlyAfterLogin() throws Exception {
		insert("sys_user", "id,username,password", "u9", "admin", "pw");
		assertRedirect(open("/25console/main", null), "/25console");
		// A correct console login redirects to main, and the session cookie it sets is what lets
		// the next get through the guard.
		assertRedirect(open("/25console", "username=admin&password=pw"), "/25console/main");
		String page = get("/25console/main");
		assertTrue(page.contains("<p>管理员：admin</p>"));
		// the console login does not log a member in
		assertRedirect(open("/ab", null), "/ab/login");
	}

	@Test
	public void merchantsArePagedTenAtATime() throws Exception {
		// Twelve merchants, m10 to m21, make two pages at ten per page. Page 1 holds m10–m19 with
		// only a next link; page 2 holds m20 and m21 with only a previous link.
		for (int i = 10; i < 22; i++) insert("ab_merchant", "id,mc", "m" + i, "Shop" + i);
		insert("sys_user", "id,username,password", "u9", "admin", "pw");
		// getResponseCode forces the login request to be sent, so its session cookie is stored
		// before the pages are fetched.
		open("/25console", "username=admin&password=pw").getResponseCode();
		String first = get("/25console/main");
		assertTrue(first.contains("<li>m10 Shop10</li>") && first.contains("<li>m19 Shop19</li>") && !first.contains("Shop20"));
		assertTrue(first.contains("第1页，共12条") && first.contains("href=\"?p=2\"") && !first.contains("上一页"));
		String second = get("/25console/main?p=2");
		assertTrue(second.contains("<ul><li>m20 Shop20</li><li>m21 Shop21</li></ul>"));
		assertTrue(second.contains("第2页，共12条") && second.contains("href=\"?p=1\"") && !second.contains("下一页"));
	}
}
