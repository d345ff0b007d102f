// Part of the stand-in for the citypicker library (not served by any registry here): its place list, a few provinces with their main cities.
package com.lljjcoder.style.citypickerview;

/**
 * Each row: a province, then its cities. The last GAT_ROWS rows are Hong Kong, Macau and Taiwan.
 */
final class CityData {
    static final int GAT_ROWS = 3;

    static final String[][] PROVINCES = {
            {"北京市", "北京市"},
            {"天津市", "天津市"},
            {"上海市", "上海市"},
            {"重庆市", "重庆市"},
            {"河北省", "石家庄市", "唐山市", "保定市", "邯郸市"},
            {"江苏省", "南京市", "苏州市", "无锡市", "徐州市"},
            {"浙江省", "杭州市", "宁波市", "温州市", "绍兴市"},
            {"广东省", "广州市", "深圳市", "珠海市", "东莞市"},
            {"四川省", "成都市", "绵阳市", "宜宾市", "乐山市"},
            {"湖北省", "武汉市", "宜昌市", "襄阳市", "荆州市"},
            {"山东省", "济南市", "青岛市", "烟台市", "潍坊市"},
            {"陕西省", "西安市", "咸阳市", "宝鸡市", "延安市"},
            {"香港特别行政区", "香港岛", "九龙", "新界"},
            {"澳门特别行政区", "澳门半岛", "离岛"},
            {"台湾省", "台北市", "高雄市", "台中市", "台南市"},
    };

    private CityData() {
    }
}
