/*
 * Holds a response whose data is a list of question-and-answer entries. Each entry carries its
 * app, language, keywords, a sort value and update and creation times. Lombok supplies the
 * accessors, and there is no logic of its own.
 */
package com.dradebex.app.bean;

import java.util.List;

import lombok.EqualsAndHashCode;

@lombok.Data
@EqualsAndHashCode(callSuper = true)
public class CustomerQuestionBean extends BaseDataBean<CustomerQuestionBean.Data> {

    @lombok.Data
    public class Data {

        private List<CustomerQuestionBean.Data.ElementList> list;

        @lombok.Data
        public class ElementList {

            private int id;
            private int app_id;
            private String language;
            private String question;
            private String key_words;
            private String answer;
            private int sort;
            private long updated_at;
            private long created_at;


        }
    }
}
