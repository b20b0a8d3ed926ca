/*
 * Template directive that loads rows of ab_merchant_product whose f_id equals the proid parameter,
 * maps them to AbProductImg, and exposes them to the nested body as list.
 */
package com.zp.directive;

import com.zp.entity.AbProductImg;
import com.zp.tools.StringUtil;

import freemarker.core.Environment;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateDirectiveBody;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AbProductImgListDirective implements TemplateDirectiveModel
{

    public AbProductImgListDirective() {
    }

    public void execute(Environment env, Map params, TemplateModel[] loopVar, TemplateDirectiveBody body)
            throws TemplateException, IOException 
    {
        List<AbProductImg> list=new ArrayList<AbProductImg>();
        
        String proid=StringUtil.toStr(params.get("proid"));
        
        // proid is bound even when empty, so this filter is never skipped; no order by is added,
        // so rows come back in whatever order the database returns.
        String sql="select * from ab_merchant_product where f_id=?";
        
        list=AbProductImg.dao.find(sql, proid);
        
        env.setVariable("list", ObjectWrapper.DEFAULT_WRAPPER.wrap(list));
        body.render(env.getOut());
    }

}
