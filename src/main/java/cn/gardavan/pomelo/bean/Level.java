/*
 * Holds a level number, its left and right bounds, and the total integral.
 */
package cn.gardavan.pomelo.bean;

public class Level {

    public int level;//":3,
    public int left;//":300,
    public int right;//":1500,
    public int totalIntegral;//":419
}
