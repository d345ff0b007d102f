/*
 * Serializable province and city pair, parsed from UserBean location JSON.
 */
package cn.gardavan.pomelo.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {

    public String province;//:"天津市"
    public String city;//:"天津市"
}
