/*
 * Models one node of a question tree that a caller builds up: the constructor makes a collapsed
 * node with an empty child list, children are appended in order, and the expand flag toggles.
 * Parent and child ids are set separately from the child list. The nested constants give type
 * codes for a group title, a question title and an answer.
 */
package com.dradebex.app.bean.question;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class QuestionEntity {
    @Setter
    @Getter
    private int position;
    @Getter
    private int id;
    @Getter
    private int parent_id;
    @Setter
    @Getter
    private List<Integer> child_id;
    @Getter
    private int type;
    @Setter
    @Getter
    private String content;
    @Setter
    @Getter
    private boolean expand;
    @Setter
    @Getter
    private List<QuestionEntity> childListBean;

    public QuestionEntity(int id, int type, String content) {
        this.id = id;
        this.type = type;
        // Turns each literal backslash-n pair in the text into a real line break, so a null
        // content throws here.
        this.content = content.replace("\\n", "\n");
        this.expand = false;
        childListBean = new ArrayList<>();
        this.position = 4;
    }

    public void addChildEntity(QuestionEntity entity) {
        childListBean.add(entity);
    }

    public void reversedExpand() {
        expand = !expand;
    }

    public static class SelectViewType {
        public static final int PARENT_TITLE = 1;
        public static final int CHILD_TITLE = 2;
        public static final int CHILD_ANSWER = 3;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
