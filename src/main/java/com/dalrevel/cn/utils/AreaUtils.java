/*
 * Turns a flat JSON list of areas into a province → city → district tree; each entry has its own
 * areaid and its parent's pareaid. Provinces are entries whose pareaid is 1, cities are entries
 * whose pareaid equals a province's areaid, and districts are entries whose pareaid equals a
 * city's areaid. After the tree is built, any level with no children is filled with a copy of its
 * parent, so each province has at least one city and, in the three-level form, each city has at
 * least one district. The private helpers copy the three shared fields from a raw entry into the
 * matching bean.
 */
package com.dalrevel.cn.utils;

import com.google.gson.Gson;
import com.dalrevel.cn.bean.NewAddAddressBean;
import com.dalrevel.cn.bean.area.CityBean;
import com.dalrevel.cn.bean.area.DistrictBean;
import com.dalrevel.cn.bean.area.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析地区数据
 */

public class AreaUtils {
    /**
     * 将json转换成地区类
     */

    public static List<ProvinceBean> parseAreaData(String json) {
        List<ProvinceBean> provinceList = new ArrayList<>();

        Gson gson = new Gson();
        NewAddAddressBean addressData = gson.fromJson(json, NewAddAddressBean.class);
        // Every level is found by rescanning this whole list: each province costs one pass and
        // each of its cities another. Output order follows input order.
        List<NewAddAddressBean.DataBean> list = addressData.getData();

        //在总的地区大类里去检索省一级数据   省一级数据的父ID为1
        for (NewAddAddressBean.DataBean idProvince : list) {
            // Only the parent id marks a province; any entry with pareaid 1 becomes one, wherever
            // it appears in the list.
            if (idProvince.getPareaid() == 1) {
                ProvinceBean provinceBean = parseProvinceData(idProvince);
                //在总的地区大类里去检索市一级数据
                for (NewAddAddressBean.DataBean idCity : list) {
                    if (idProvince.getAreaid() == idCity.getPareaid()) {
                        CityBean cityBean = parseCityData(idCity);
                        //在总的地区大类里去检索区一级数据
                        for (NewAddAddressBean.DataBean idDistrict : list) {
                            if (idCity.getAreaid() == idDistrict.getPareaid()) {
                                DistrictBean districtBean = parseDistrictData(idDistrict);
                                //将区一级的数据 添加到 市的集合里
                                cityBean.getDistrictBeans().add(districtBean);
                            }
                        }
                        //将市一级的数据（包括市这一级数据独有的、还有区这一级数据）添加到省的集合里
                        provinceBean.getCityBeans().add(cityBean);
                    }
                }
                //将省一级数据（包括省一级的数据、市一级数据、区一级数据）添到总的集合里
                provinceList.add(provinceBean);
            }
        }

        // 对数据进行完善
        for (ProvinceBean province : provinceList) {
            List<CityBean> city = province.getCityBeans();
            //如果城市数量为0，新建一个  设置市ID 市名称   并且添加到市集合里
            if (city.size() == 0) {
                //新建地区     设置父ID      地区名称       地区ID
                CityBean cityBean = new CityBean();
                // A province without cities gets itself as its only city and, below that, as its
                // only district. For example, areaid 2 named X with pareaid 1 yields a city and a
                // district, each with areaid 2, pareaid 1 and name X.
                cityBean.setPareaid(province.getPareaid());
                cityBean.setAreaname(province.getAreaname());
                cityBean.setAreaid(province.getAreaid());
                city.add(cityBean);

                DistrictBean districtBean = new DistrictBean();
                districtBean.setPareaid(cityBean.getPareaid());
                districtBean.setAreaname(cityBean.getAreaname());
                districtBean.setAreaid(cityBean.getAreaid());
                cityBean.getDistrictBeans().add(districtBean);

            } else {
                //如果城市的数量不为0   则判断这些城市的个数内的区的个数  走到这里面的都是有城市的
                for (CityBean cityBean : city) {
                    // A new list replaces the city's district list only when that list was empty;
                    // cities that already have districts keep them.
                    List<DistrictBean> districtList = new ArrayList<>();
                    //判断区是否为0，如果为0   则新建一个，设置区ID 区名称  将其添加到区的集合里
                    // 在这里也就是如果没有区一级数据的时候，让市一级数据为最后一级
                    if (cityBean.getDistrictBeans().size() == 0) {
                        // The filler copies the city's own fields, so its pareaid is the city's
                        // parent, not the city. A city with areaid 35 and pareaid 2 gives a
                        // district with areaid 35 and pareaid 2.
                        DistrictBean districtBean = new DistrictBean();
                        districtBean.setPareaid(cityBean.getPareaid());
                        districtBean.setAreaname(cityBean.getAreaname());
                        districtBean.setAreaid(cityBean.getAreaid());
                        districtList.add(districtBean);
                        cityBean.setDistrictBeans(districtList);
                    }
                }
            }
        }
        // Holds only provinces: entries whose parent is neither a province nor a city of one are
        // never placed in the tree.
        return provinceList;
    }


    /**
     * 只查找省,市两级数据
     */
    public static List<ProvinceBean> parseTwoLevelsData(String json) {
        // Uses the same province and city matching as parseAreaData, without the district level. A
        // province with no cities gets a single city copying its areaid, pareaid and name.
        List<ProvinceBean> provinceList = new ArrayList<>();

        Gson gson = new Gson();
        NewAddAddressBean addressData = gson.fromJson(json, NewAddAddressBean.class);
        List<NewAddAddressBean.DataBean> list = addressData.getData();

        //在总的地区大类里去检索省一级数据   省一级数据的父ID为1
        for (NewAddAddressBean.DataBean idProvince : list) {
            if (idProvince.getPareaid() == 1) {
                ProvinceBean provinceBean = parseProvinceData(idProvince);
                //在总的地区大类里去检索市一级数据
                for (NewAddAddressBean.DataBean idCity : list) {
                    if (idProvince.getAreaid() == idCity.getPareaid()) {
                        CityBean cityBean = parseCityData(idCity);
                        //将市一级的数据添加到省的集合里
                        provinceBean.getCityBeans().add(cityBean);
                    }
                }
                //将省一级数据（包括省一级的数据、市一级数据）添到总的集合里
                provinceList.add(provinceBean);
            }
        }


        // 对数据进行完善
        for (ProvinceBean province : provinceList) {
            List<CityBean> city = province.getCityBeans();
            //如果城市数量为0，新建一个  设置市ID 市名称   并且添加到市集合里
            if (city.size() == 0) {
                //新建地区     设置父ID      地区名称       地区ID
                CityBean cityBean = new CityBean();
                cityBean.setPareaid(province.getPareaid());
                cityBean.setAreaname(province.getAreaname());
                cityBean.setAreaid(province.getAreaid());
                city.add(cityBean);
            }
        }


        return provinceList;
    }

    /**
     * Copies pareaid, areaname and areaid from a raw entry. Callers add cities straight into the
     * list a new ProvinceBean starts with.
     */
    private static ProvinceBean parseProvinceData(NewAddAddressBean.DataBean dataBean) {
        //新建一个省，设置父ID  名称   地区ID
        ProvinceBean provinces = new ProvinceBean();
        provinces.setPareaid(dataBean.getPareaid());
        provinces.setAreaname(dataBean.getAreaname());
        provinces.setAreaid(dataBean.getAreaid());
        return provinces;
    }

    /**
     * Same copy for a city; parseAreaData adds districts straight into the list a new CityBean
     * starts with.
     */
    private static CityBean parseCityData(NewAddAddressBean.DataBean dataBean) {
        //创建一个市，设置父ID  名称   地区ID
        CityBean city = new CityBean();
        city.setPareaid(dataBean.getPareaid());
        city.setAreaname(dataBean.getAreaname());
        city.setAreaid(dataBean.getAreaid());
        return city;
    }

    /**
     * Same copy for a district, which is a leaf of the tree.
     */
    private static DistrictBean parseDistrictData(NewAddAddressBean.DataBean dataBean) {
        //创建一个区县，设置父ID  名称   地区ID
        DistrictBean district = new DistrictBean();
        district.setPareaid(dataBean.getPareaid());
        district.setAreaname(dataBean.getAreaname());
        district.setAreaid(dataBean.getAreaid());
        return district;
    }
}
