/*
 * Template directive that loads one content row by its id parameter and exposes it to the nested
 * body as page before rendering it once.
 */
package com.zp.directive;

import com.zp.entity.CmsContent;
import com.zp.tools.StringUtil;

import freemarker.core.Environment;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.Map;

public class CmsContentPageDirective implements TemplateDirectiveModel{

	public CmsContentPageDirective() {
    }
	
	public void execute(Environment env, Map params, TemplateModel[] loopVar, TemplateDirectiveBody body) throws TemplateException, IOException 
	{
		String id=StringUtil.toStr(params.get("id"));
		// The lookup is by primary key; when no row has that id, findById returns null, so
		// templates should check page before reading its fields.
		CmsContent page=CmsContent.dao.findById(id);
		env.setVariable("page", ObjectWrapper.DEFAULT_WRAPPER.wrap(page));
        body.render(env.getOut());
	}

}
