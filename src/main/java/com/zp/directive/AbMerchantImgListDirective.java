/*
 * Template directive that loads every image row whose mid equals the mid parameter and exposes
 * them to the nested body as list before rendering it once.
 */
package com.zp.directive;

import com.zp.entity.AbMerchantImg;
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

public class AbMerchantImgListDirective implements TemplateDirectiveModel
{

    public AbMerchantImgListDirective() {
    }

    public void execute(Environment env, Map params, TemplateModel[] loopVar, TemplateDirectiveBody body)
            throws TemplateException, IOException 
    {
        List<AbMerchantImg> list=new ArrayList<AbMerchantImg>();
        
        String mid=StringUtil.toStr(params.get("mid"));
        
        String sql="select * from ab_merchant_img where mid=?";
        
        // Unlike the optional filters in the other lists, mid is always bound, so the query still
        // runs with an empty value.
        list=AbMerchantImg.dao.find(sql, mid);
        
        env.setVariable("list", ObjectWrapper.DEFAULT_WRAPPER.wrap(list));
        body.render(env.getOut());
    }

}
