// Stand-in for com.lljjcoder.bean.ProvinceBean (the citypicker library, not served by any registry here).
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
