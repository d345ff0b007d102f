/*
 * Serializable summary of one test, holding its text fields, kind and level as plain values with
 * no parsing.
 */
package cn.gardavan.pomelo.bean;

import java.io.Serializable;

public class TestItem implements Serializable {


    public String intro;
    public String cover;
    public String questions;
    public int kind;
    public String result;
    public String _id;
    public String note;
    public String title;
    public int level;
    public boolean isTest;
}
