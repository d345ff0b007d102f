// Stand-in for com.lljjcoder.bean.DistrictBean (the citypicker library, not served by any registry here).
package com.lljjcoder.bean;

public class DistrictBean {
}
