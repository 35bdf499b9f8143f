// Replacement for the address picker library's dictionary: a small sample of the Chinese address
// dictionary (4 provinces, their cities, districts and streets), kept in code. Codes follow the
// national area codes; each street is numbered under its district (district code * 1000 + n).
// Two districts have no streets, so a pick can end at the district level.
package com.haowan.addressselector.db.manager;

import android.content.Context;

import com.haowan.addressselector.bean.City;
import com.haowan.addressselector.bean.County;
import com.haowan.addressselector.bean.Province;
import com.haowan.addressselector.bean.Street;

import java.util.ArrayList;
import java.util.List;

public class AddressDictManager {
    /** "code parentCode name"; a province has parent 0. */
    private static final String[] PROVINCES = {
            "110000 0 北京市", "310000 0 上海市", "330000 0 浙江省", "440000 0 广东省",
    };
    private static final String[] CITIES = {
            "110100 110000 市辖区", "310100 310000 市辖区",
            "330100 330000 杭州市", "330200 330000 宁波市",
            "440100 440000 广州市", "440300 440000 深圳市",
    };
    private static final String[] COUNTIES = {
            "110101 110100 东城区", "110102 110100 西城区", "110105 110100 朝阳区",
            "310101 310100 黄浦区", "310104 310100 徐汇区",
            "330102 330100 上城区", "330106 330100 西湖区", "330203 330200 海曙区",
            "440103 440100 荔湾区", "440104 440100 越秀区", "440106 440100 天河区",
            "440304 440300 福田区", "440305 440300 南山区",
    };
    private static final String[] STREETS = {
            "110101001 110101 东华门街道", "110101002 110101 景山街道",
            "110102001 110102 西长安街街道", "110102002 110102 新街口街道",
            "110105001 110105 建外街道", "110105002 110105 朝外街道",
            "310101001 310101 南京东路街道", "310101002 310101 外滩街道",
            "310104001 310104 天平路街道", "310104002 310104 湖南路街道",
            "330102001 330102 湖滨街道", "330102002 330102 清波街道",
            "330106001 330106 北山街道", "330106002 330106 西溪街道",
            "440104001 440104 北京街道", "440104002 440104 人民街道",
            "440106001 440106 五山街道", "440106002 440106 石牌街道",
            "440304001 440304 华富街道", "440304002 440304 福田街道",
            "440305001 440305 南头街道", "440305002 440305 粤海街道",
    };

    /**
     * The context is ignored here because the rows are kept in code; the library opens its bundled
     * address database through this context.
     */
    public AddressDictManager(Context context) {
    }

    public List<Province> getProvinceList() {
        List<Province> list = new ArrayList<>();
        for (String[] row : rows(PROVINCES, 0)) {
            list.add(new Province(Integer.parseInt(row[0]), row[2]));
        }
        return list;
    }

    public List<City> getCityList(int provinceCode) {
        List<City> list = new ArrayList<>();
        for (String[] row : rows(CITIES, provinceCode)) {
            list.add(new City(Integer.parseInt(row[0]), row[2]));
        }
        return list;
    }

    public List<County> getCountyList(int cityCode) {
        List<County> list = new ArrayList<>();
        for (String[] row : rows(COUNTIES, cityCode)) {
            list.add(new County(Integer.parseInt(row[0]), row[2]));
        }
        return list;
    }

    public List<Street> getStreetList(int countyCode) {
        List<Street> list = new ArrayList<>();
        for (String[] row : rows(STREETS, countyCode)) {
            list.add(new Street(Integer.parseInt(row[0]), row[2]));
        }
        return list;
    }

    private static List<String[]> rows(String[] table, int parentCode) {
        List<String[]> rows = new ArrayList<>();
        for (String line : table) {
            String[] row = line.split(" ", 3);
            if (Integer.parseInt(row[1]) == parentCode) {
                rows.add(row);
            }
        }
        return rows;
    }
}
