package cn.gardavan.pomelo.bean;

import java.util.List;

/**
 * One question of a test: its text and the answers to choose from.
 */
public class Question {

    public String _id;
    public String topic;
    public List<Answer> answers;
}
