/*
 * Template directive that selects subjects filtered by optional parent, type, display and enable
 * values and by area, orders them by seq_num, and exposes the result to the nested body as list
 * before rendering it once.
 */
package com.zp.directive;

import com.zp.entity.AbSubject;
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

public class AbSubjectListDirective implements TemplateDirectiveModel {

    public AbSubjectListDirective() {
    
    }

    public void execute(Environment env, Map params, TemplateModel[] loopVar,TemplateDirectiveBody body) throws TemplateException, IOException 
    {

        List<AbSubject> list = new ArrayList<AbSubject>();
        // Holds bind values in the same order as their ? placeholders are appended below.
        List<Object> paras=new ArrayList<Object>();
        
        String p_id=StringUtil.toStr(params.get("p_id"));

        String is_type=StringUtil.toStr(params.get("is_type"));
        
        String cityid=StringUtil.toStr(params.get("cityid"));  //商圈ID
        
        String is_display=StringUtil.toStr(params.get("is_display"));
        String is_enable=StringUtil.toStr(params.get("is_enable"));

        // The id is not null clause is always true and only gives the optional and clauses
        // something to follow.
        String sql="select * from ab_subject where  id is not null ";
        
        if(p_id.length()>0)
        {
        	sql+=" and p_id=?";
        	paras.add(p_id);
        }

        
        if(is_type.length()>0)
        {
        	sql+=" and is_type=?";
        	paras.add(is_type);
        }
        
        if(is_display.length()>0)
 
        {
        	sql+=" and is_display=?";
        	paras.add(is_display);
        }
        
        if(is_enable.length()>0)
        {
        	sql+=" and is_enable=?";
        	paras.add(is_enable);
        } 
        
        // The area filter goes through the link table ab_cityarea_subject: only subjects with a
        // link row whose city_id equals cityid are kept, so cityid=7 keeps subjects linked to area
        // 7.
        if(cityid.length()>0)
        {
        	sql+=" and id in (select subject_id from ab_cityarea_subject where city_id=?) ";
        	paras.add(cityid);
        }
        
        sql+=" order by seq_num";

        list=AbSubject.dao.find(sql, paras.toArray());
        

        env.setVariable("list", ObjectWrapper.DEFAULT_WRAPPER.wrap(list));
        body.render(env.getOut());
    }

}
