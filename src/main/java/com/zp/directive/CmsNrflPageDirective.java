/*
 * Template directive that loads one row by its id parameter and exposes it to the nested body as
 * page before rendering it once.
 */
package com.zp.directive;

import com.zp.entity.CmsNrfl;
import com.zp.tools.StringUtil;

import freemarker.core.Environment;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.Map;

public class CmsNrflPageDirective implements TemplateDirectiveModel{

	public CmsNrflPageDirective() {
    }
	
	public void execute(Environment env, Map params, TemplateModel[] loopVar, TemplateDirectiveBody body) throws TemplateException, IOException 
	{
		String id=StringUtil.toStr(params.get("id"));
		// The lookup is by primary key; a missing id gives a null page, which templates should
		// check before use.
		CmsNrfl page=CmsNrfl.dao.findById(id);
		env.setVariable("page", ObjectWrapper.DEFAULT_WRAPPER.wrap(page));
        body.render(env.getOut());
	}

}
