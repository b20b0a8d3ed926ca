/*
 * Guards front-end actions: the action runs only when the session's "abuser" record has an id, and
 * otherwise the browser is redirected to /ab/login.
 */
package com.zp.interceptor;

import com.jfinal.aop.Interceptor;
import com.jfinal.core.ActionInvocation;
import com.zp.entity.SysUser;

//访问权限控制拦截器
public class AccessAbInterceptor implements Interceptor {
	//拦截方法，ai：当前被拦截方法上下文对象
	public void intercept(ActionInvocation ai) {
		SysUser user = ai.getController().getSessionAttr("abuser");
		//如果已经登陆，执行当前操作，否则转向登陆
		if(user!=null && user.get("id")!=null){
			ai.invoke();//执行此方法
		}else{
			ai.getController().redirect("/ab/login");
		}
		
	}
}
