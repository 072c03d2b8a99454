/*
 * Holds the common-questions answer as a list of question and answer pairs, with data being a JSON
 * array rather than an object.
 */
package com.example.qdbwl.main.info.bean;

import java.util.List;

/**
 * 常见问题
 */
public class ProblemBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
