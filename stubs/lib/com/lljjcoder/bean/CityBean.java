// Stand-in for com.lljjcoder.bean.CityBean (the citypicker library, not served by any registry here).
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
