// Stand-in for com.lljjcoder.Interface.OnCityItemClickListener (the citypicker library, not served by any registry here).
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {
    /** The chosen place; district is null as only provinces and cities are offered. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
