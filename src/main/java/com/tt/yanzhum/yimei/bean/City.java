package com.tt.yanzhum.yimei.bean;

import java.util.List;

/**
 * A province and its cities, read by fastjson from the districts file; fastjson fills it
 * through the setters.
 */
public class City {
    /**
     * fastjson matches the JSON keys to these property names through the setters; renaming a
     * property changes which key is read.
     */
    private String province;
    private List<CityBean> city;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
