/*
 * Shared login step: subclasses call checkLogin from an action and redirect only when it returns
 * true. On false it has already rendered the login page.
 */
package com.zp.controller;

import com.jfinal.core.Controller;
import com.jfinal.kit.StringKit;
import com.zp.entity.SysUser;

/**
 * 前台与后台共用的登录
 */
public abstract class LoginController extends Controller {

	/**
	 * GET 显示登录表单；POST 用户名密码匹配时将用户放入 session 的 sessionKey 并返回 true，否则带提示重新显示表单
	 */
	protected boolean checkLogin(String sessionKey) {
		// Any non-POST request, such as the first GET, skips the check and only renders the form.
		if ("POST".equals(getRequest().getMethod())) {
			String username = getPara("username");
			String password = getPara("password");
			if (StringKit.isBlank(username) || StringKit.isBlank(password)) {
				setAttr("msg", "请输入用户名和密码");
			} else {
				// Both fields are bound as query parameters, and the first matching row wins. A
				// null result means no row matched.
				SysUser user = SysUser.dao.findFirst("select * from sys_user where username=? and password=?", username, password);
				if (user != null) {
					// The session key keeps the two logins apart: "abuser" and "user" are
					// independent, so a console login does not log a member in.
					setSessionAttr(sessionKey, user);
					return true;
				}
				setAttr("msg", "用户名或密码错误");
			}
			// Only the username is kept for redisplay, so the password field comes back empty.
			keepPara("username");
		}
		render("/WEB-INF/view/login.html");
		return false;
	}
}
