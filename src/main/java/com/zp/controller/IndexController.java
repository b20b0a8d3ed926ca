/*
 * Renders the index or view page of whichever route prefix called it, after keepPara copies every
 * request parameter into attributes for the templates.
 */
package com.zp.controller;

import com.jfinal.core.Controller;

/**
 * 首页、商家、资讯：页面中的标签从同名请求参数取值
 */
public class IndexController extends Controller {

	public void index() {
		keepPara();
		render("index.html");
	}

	public void view() {
		keepPara();
		render("view.html");
	}
}
