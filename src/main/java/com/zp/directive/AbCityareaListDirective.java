/*
 * Template directive that loads area rows ordered by seq_num, either all of them or only the
 * children of one p_id, tags each with a hassub flag, and exposes them to the nested body as the
 * variable list before rendering it once.
 */
package com.zp.directive;

import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.Record;
import com.zp.entity.AbCityarea;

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

/**
 * 商圈列表指令
 */
public class AbCityareaListDirective implements TemplateDirectiveModel {

    public AbCityareaListDirective() {
    	
    }

    public void execute(Environment env, Map params, TemplateModel[] loopVar,TemplateDirectiveBody body) throws TemplateException, IOException 
    {

        List<AbCityarea> list = new ArrayList<AbCityarea>();

        // The p_id filter is used for any non-null parameter, turned into text with toString, so
        // even an empty value still adds the p_id condition.
        Object pid = params.get("p_id");
        String p_id = pid==null ? null : pid.toString();
        
        if(p_id!=null)
        {
        	list=AbCityarea.dao.find("select * from ab_cityarea where p_id=? order by seq_num", p_id);
        }
        else
        {
        	list=AbCityarea.dao.find("select * from ab_cityarea order by seq_num");
        }
        
        // 标记每个商圈是否有下级
        for(int i=0;i<list.size();i++)
        {
            // Runs one count query per returned row. A row whose id appears as the p_id of any
            // other row gets hassub 1, otherwise 0; a row with three children, for example, gets
            // 1.
            Record r=Db.findFirst("select count(id) cnt from ab_cityarea where p_id=?", list.get(i).getStr("id"));
            Long cnt =r.getLong("cnt");
        	if(cnt.intValue()>0)
        	{
        		list.get(i).put("hassub", 1);
        	}
        	else
        	{
        		list.get(i).put("hassub", 0);
        	}
        }

        env.setVariable("list", ObjectWrapper.DEFAULT_WRAPPER.wrap(list));
        body.render(env.getOut());
        
    }

}
