/*
 * Member pages: login stores the user under "abuser" through checkLogin and redirects to /ab. The
 * /ab index is guarded by AccessAbInterceptor.
 */
package com.zp.controller;

import com.jfinal.aop.Before;
import com.zp.interceptor.AccessAbInterceptor;

/**
 * 前台会员
 */
public class AbController extends LoginController {

	@Before(AccessAbInterceptor.class)
	public void index() {
		render("index.html");
	}

	public void login() {
		if (checkLogin("abuser")) {
			redirect("/ab");
		}
	}
}
