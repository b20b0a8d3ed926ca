/*
 * Puts one instance of each custom template directive, plus a StringKit helper, into controller
 * attributes under fixed names, then runs the action. Templates rendered for that action can then
 * call the directives by those names.
 */
package com.zp.interceptor;

import com.jfinal.aop.Interceptor;
import com.jfinal.core.ActionInvocation;
import com.jfinal.core.Controller;
import com.zp.directive.AbCityareaListDirective;
import com.zp.directive.AbMerchantCommentListDirective;
import com.zp.directive.AbMerchantImgListDirective;
import com.zp.directive.AbMerchantListDirective;
import com.zp.directive.AbProductImgListDirective;
import com.zp.directive.AbProductListDirective;
import com.zp.directive.AbSubjectListDirective;
import com.zp.directive.CmsContentListDirective;
import com.zp.directive.CmsContentPageDirective;
import com.zp.directive.CmsNrflPageDirective;
import com.zp.directive.StringKit;

/**
 * 自定义标签拦截器
 *
 */
public class DirectiveInterceptor implements Interceptor {
	
	public void intercept(ActionInvocation ai) {
		
		Controller c=ai.getController();//获取当前调用类
		//注册模版中使用的自定义标签指令
		c.setAttr("_cityarea_list",new AbCityareaListDirective());
		c.setAttr("_subject_list",new AbSubjectListDirective());
		c.setAttr("_mer_list",new AbMerchantListDirective());
		c.setAttr("_mer_comm_list",new AbMerchantCommentListDirective());
		c.setAttr("_mer_img_list",new AbMerchantImgListDirective());
		c.setAttr("_pro_list",new AbProductListDirective());
		c.setAttr("_pro_img_list",new AbProductImgListDirective());
		c.setAttr("_content_list",new CmsContentListDirective());
		c.setAttr("_content_page",new CmsContentPageDirective());
		c.setAttr("_nrfl_page",new CmsNrflPageDirective());
		
		
		c.setAttr("strkit", new StringKit());
		
		// Runs last, so the action can still read or replace these attributes.
		ai.invoke();//执行此方法
	}
}
