/*
 * Serializable label record holding an id, a name, a text and points, plus three boolean flags.
 */
package cn.gardavan.pomelo.bean;

import java.io.Serializable;

public class Label implements Serializable {

    public String _id;//":"5801df0a18d62b6db3853b39",
    public String label;//":"孔乙己",
    public String content;//":"有些黄酒是踩不起的，何况未必",
    public int point;//: 0

    public boolean isSame;
    public boolean hide;
    public boolean isHide;
}
