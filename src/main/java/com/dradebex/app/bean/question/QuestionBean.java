/*
 * Holds question groups as nested lists: each group has a title and its own questions, each with
 * an answer, and both levels carry an expand flag for display.
 */
package com.dradebex.app.bean.question;

import com.dradebex.app.bean.BaseDataBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QuestionBean extends BaseDataBean<QuestionBean.DataBean> {
    @Data
    public class DataBean {
        private List<DataList> list;

        @Data
        public class DataList {
            private String title;
            private boolean expand;
            private List<QuestionList> list;
            @Data
            public class QuestionList {
                private String question;
                private boolean expand;
                private String answer;
            }
        }
    }
}
