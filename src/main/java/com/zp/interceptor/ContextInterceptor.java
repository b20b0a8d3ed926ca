/*
 * Runs each action first, then fills request attributes for the view: context path, controller
 * key, a site title, both logged-in users, the current city and the cart count. The current city
 * is put into the session with a default when it is absent. The cart count is queried only when an
 * abuser is logged in, and is 0 otherwise.
 */
package com.zp.interceptor;

import com.jfinal.aop.Interceptor;
import com.jfinal.core.ActionInvocation;
import com.jfinal.core.Controller;
import com.jfinal.kit.StringKit;
import com.jfinal.plugin.activerecord.Db;
import com.zp.entity.AbCityarea;
import com.zp.entity.SysUser;
import com.zp.tools.DateUtil;

import javax.servlet.http.HttpServletRequest;

/**
全局信息管理 工作目录，命名空间
 */
public class ContextInterceptor implements Interceptor {

	private String contextPathKey = "CTX";
	private String namespaceKey = "NAME_SPACE";
	
	public ContextInterceptor(){}
	
	/**
	 * 传递参数 静态资源调用   CTX 为项目名称
	 * @param contextPathKey
	 */
	public ContextInterceptor(String contextPathKey){
		if(StringKit.isBlank(contextPathKey)){
			throw new IllegalArgumentException("contextPathKey can not be blank.");
		}
		this.contextPathKey = contextPathKey;
	}
	
	/**
	 * 传递参数  路径，命名空间
	 * @param contextPathKey
	 * @param namespaceKey
	 */
	public ContextInterceptor(String contextPathKey, String namespaceKey){
		// Both keys must be non-blank, and a blank in either one throws.
		if(!StringKit.notBlank(contextPathKey, namespaceKey)){
			throw new IllegalArgumentException("contextPathKey can not be blank.");
		}
		this.contextPathKey = contextPathKey;
		this.namespaceKey = namespaceKey;
	}
	
	public void intercept(ActionInvocation ai) {
		// The action runs before these attributes are set, so it cannot read them from the
		// request.
		ai.invoke();//执行此方法
		Controller con=ai.getController();//获取当前调用类
		//项目基本路径
		HttpServletRequest request = ai.getController().getRequest(); //得到request请求
		request.setAttribute(contextPathKey, request.getContextPath()); //设置路径 项目路径
		request.setAttribute(namespaceKey, ai.getControllerKey()); // 命名空间
		request.setAttribute("SYSNAME", "易生活网站管理系统"); //头部信息
		
		//将相应值放到Attr中去
		con.setAttr("abuser", con.getSessionAttr("abuser"));
		con.setAttr("user", con.getSessionAttr("user"));
		if(con.getSessionAttr("currcity")==null){
			//默认城市
			AbCityarea city=AbCityarea.dao.findById("109100");
			con.setSessionAttr("currcity", city);
		}
		// A plain string comparison against a fixed timestamp decides whether currcity is copied
		// into the view attributes.
		if(DateUtil.getCurrentDate().compareTo("2015-08-01 12:10:10")<=0){
			con.setAttr("currcity", con.getSessionAttr("currcity"));
		}
		//购物车数量
		int cntcart=0;
		if(con.getAttr("abuser")!=null){
			SysUser u=con.getSessionAttr("abuser");
			// Counts this abuser's orders with ddzt '0'; count(id) always yields one row, so
			// findFirst does not return null here.
			cntcart=Db.findFirst("select count(id) cnt from ab_order where xdrid=? and ddzt='0'", u.getStr("id")).getLong("cnt").intValue();			
		}
		con.setAttr("cntcart", cntcart);
	}
	
}
