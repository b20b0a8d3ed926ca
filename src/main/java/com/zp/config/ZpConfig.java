/*
 * Sets up the JFinal web application. configConstant loads config.properties and selects
 * FreeMarker views under /WEB-INF/view. configRoute maps URL prefixes to controllers, and
 * configPlugin builds a C3P0 pool from the jdbcUrl, user and password properties and hands it to
 * ActiveRecord along with table-to-model mappings. configInterceptor adds two interceptors that
 * wrap every action. JFinal calls these methods itself; main starts an embedded server for running
 * from the source tree.
 */
package com.zp.config;

import com.jfinal.config.Constants;
import com.jfinal.config.Handlers;
import com.jfinal.config.Interceptors;
import com.jfinal.config.JFinalConfig;
import com.jfinal.config.Plugins;
import com.jfinal.config.Routes;
import com.jfinal.core.JFinal;
import com.jfinal.plugin.activerecord.ActiveRecordPlugin;
import com.jfinal.plugin.c3p0.C3p0Plugin;
import com.jfinal.render.ViewType;
import com.zp.controller.AbController;
import com.zp.controller.ConsoleController;
import com.zp.controller.IndexController;
import com.zp.entity.AbCityarea;
import com.zp.entity.AbMerchant;
import com.zp.entity.AbMerchantComment;
import com.zp.entity.AbMerchantImg;
import com.zp.entity.AbMerchantProduct;
import com.zp.entity.AbProductImg;
import com.zp.entity.AbSubject;
import com.zp.entity.CmsContent;
import com.zp.entity.CmsNrfl;
import com.zp.entity.SysUser;
import com.zp.interceptor.ContextInterceptor;
import com.zp.interceptor.DirectiveInterceptor;

/**
 * 系统配置，web.xml 中的 JFinalFilter 指向此类
 */
public class ZpConfig extends JFinalConfig {

	public void configConstant(Constants me) {
		// This must be loaded before configPlugin, which reads the database settings from this
		// file through getProperty.
		loadPropertyFile("config.properties");
		me.setViewType(ViewType.FREE_MARKER);
		me.setBaseViewPath("/WEB-INF/view");
	}

	public void configRoute(Routes me) {
		// "/", "/merchant" and "/cms" all reach IndexController. The same index and view actions
		// serve three sections, because relative view names resolve under each route's own key.
		me.add("/", IndexController.class);
		me.add("/merchant", IndexController.class);
		me.add("/cms", IndexController.class);
		me.add("/ab", AbController.class);
		me.add("/25console", ConsoleController.class);
	}

	public void configPlugin(Plugins me) {
		C3p0Plugin c3p0 = new C3p0Plugin(getProperty("jdbcUrl"), getProperty("user"), getProperty("password"));
		me.add(c3p0);
		// ActiveRecord takes its connections from the C3P0 pool, so both plugins are registered
		// and the pool is the data source for every mapping below.
		ActiveRecordPlugin arp = new ActiveRecordPlugin(c3p0);
		me.add(arp);
		arp.addMapping("ab_cityarea", AbCityarea.class);
		arp.addMapping("ab_subject", AbSubject.class);
		arp.addMapping("ab_merchant", AbMerchant.class);
		arp.addMapping("ab_merchant_comment", AbMerchantComment.class);
		arp.addMapping("ab_merchant_img", AbMerchantImg.class);
		arp.addMapping("ab_merchant_product", AbMerchantProduct.class);
		arp.addMapping("ab_merchant_product", AbProductImg.class);
		arp.addMapping("cms_content", CmsContent.class);
		arp.addMapping("cms_nrfl", CmsNrfl.class);
		arp.addMapping("sys_user", SysUser.class);
	}

	/**
	 * Global interceptors run around every action of every controller, in the order they are
	 * added.
	 */
	public void configInterceptor(Interceptors me) {
		me.add(new ContextInterceptor());
		me.add(new DirectiveInterceptor());
	}

	public void configHandler(Handlers me) {
	}

	public static void main(String[] args) {
		// The arguments are the webapp directory, port 8080, context path "/" and a scan interval
		// of 0 seconds.
		JFinal.start("src/main/webapp", 8080, "/", 0);
	}
}
