package cn.gardavan.pomelo.bean;

public class PersonLabel {

    public String _id;//:"asdfgafgbs",
    public String exam;//实体
    public String examId;//实体ID
    /**
     * Defaults to false, so the label counts as not hidden unless the data sets it.
     */
    public boolean hide;//是否隐藏
    public String label;//:"阳光",
    public String content;//:"太阳底下无新事"
}
