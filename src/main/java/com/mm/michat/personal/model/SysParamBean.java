/*
 * A Gson model of the system-parameter JSON. hallmenu carries menus whose summenu entries pair a
 * name with a type, and nearlist carries ad entries.
 */
package com.mm.michat.personal.model;

import com.google.gson.Gson;

import java.util.List;

public class SysParamBean {

    public List<MenuBean> hallmenu;

    public List<NearlistBean> nearlist;

    /**
     * Gson returns null for an empty string, so callers must handle a null bean.
     */
    public static SysParamBean parseSysParamData(String json) {
        return new Gson().fromJson(json, SysParamBean.class);
    }

    public static class MenuBean {
        public String type;
        public List<SumMenu> summenu;

        public static class SumMenu {
            public String name;
            public String type;
        }
    }

    public static class NearlistBean {
        // 广告高度(dp)
        public String adheight;
        public String mainadurl;
    }
}
