// Stand-in for com.lljjcoder.bean.DistrictBean (the citypicker library, not served by any registry here).
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
