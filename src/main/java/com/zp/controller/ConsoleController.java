/*
 * Admin console: index shows and handles the login form, keeping the user under "user" and then
 * redirecting to main. main lists merchants ten per page, guarded by AccessAdminInterceptor.
 */
package com.zp.controller;

import com.jfinal.aop.Before;
import com.zp.handler.DbPage;
import com.zp.interceptor.AccessAdminInterceptor;

/**
 * 管理后台
 */
public class ConsoleController extends LoginController {

	public void index() {
		if (checkLogin("user")) {
			redirect("/25console/main");
		}
	}

	@Before(AccessAdminInterceptor.class)
	public void main() {
		// The page number comes from parameter p and defaults to 1 when it is absent.
		setAttr("page", DbPage.paginate(getParaToInt("p", 1), 10, "select * from ab_merchant"));
		render("main.html");
	}
}
