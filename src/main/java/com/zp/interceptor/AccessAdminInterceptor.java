/*
 * Guards admin actions: the action runs only when the session's "user" record has an id, and
 * otherwise the browser is redirected to /25console without running it.
 */
package com.zp.interceptor;

import com.jfinal.aop.Interceptor;
import com.jfinal.core.ActionInvocation;
import com.zp.entity.SysUser;

/**
 * 管理员访问权限拦截器
 */
public class AccessAdminInterceptor implements Interceptor {
	//拦截方法，ai：当前被拦截方法上下文对象
	public void intercept(ActionInvocation ai) {
		SysUser user = ai.getController().getSessionAttr("user");
		//如果已经登陆，执行当前操作，否则转向登陆
		if(user!=null && user.get("id")!=null){
			ai.invoke();//执行此方法
		}else{
			ai.getController().redirect("/25console");
		}
		
	}
}
