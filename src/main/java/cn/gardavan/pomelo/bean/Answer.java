/*
 * Plain data holder for one answer: its label, point value, id and text.
 */
package cn.gardavan.pomelo.bean;

public class Answer {

    public String label;
    public int point;

    public String _id;//":"aadester_id001",
    public String content;//":"你不用受委婉，因为他不尊重你"
}
