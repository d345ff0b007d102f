/*
 * Plain holder for a Weibo user's id, name, location, description and avatar url.
 */
package cn.gardavan.pomelo.bean;

public class WeiboUser {

    public long id;
    public String idstr;
    public String name;
    public String location;
    public String description;
    public String profile_image_url;

}
