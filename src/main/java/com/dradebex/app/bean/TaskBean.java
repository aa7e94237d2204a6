package com.dradebex.app.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The user's reward tasks. task_type 1 career, 2 daily.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TaskBean extends BaseDataBean<TaskBean.Data> {

    @lombok.Data
    public static class Data {
        private List<Task> list;

        @lombok.Data
        public static class Task {
            private int task_id;
            private int task_type;
            private String icon;
            private String title;
            private String sub_title;
            private Reward reward;
            /**
             * -1 to do ("go"), 1 claimable.
             */
            private int task_status;
            /**
             * "1" jumps inside the app, "2" opens jump_url as a web page.
             */
            private String target;
            private String jump_url;

            @lombok.Data
            public static class Reward {
                private int gold_num;

                /**
                 * Stored in hundredths like the task-finished push's gold_num; integer division,
                 * so 250 gives 2.
                 */
                public int getGold_num() {
                    return gold_num / 100;
                }
            }
        }
    }
}
