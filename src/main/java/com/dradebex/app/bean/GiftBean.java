/*
 * Holds a gift catalogue and looks up a gift's icon by id. The lookup scans the entries in list
 * order and returns an empty string when none matches.
 */
package com.dradebex.app.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GiftBean extends BaseDataBean<GiftBean.DataBean> {
    public  String findIcon(int giftId){
        // If ids repeat, the first entry with the matching id wins.
        for (GiftBean.DataBean.ListBean bean : getData().getList()) {
            if (bean.getId() == giftId){
                return bean.getIcon();
            }
        }
        return "";
    }

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private int id;
            private int appId;
            private String name;
            private String showName;
            private String langKey;
            private String icon;
            private String color;
            private int sort;
            private int coin;
            private boolean enable;
            private int diamond;
            private long updated_at;
            private long created_at;
            private String call_id;
            private int resource_id;

            public int getCoin() {
                // The getter divides the raw stored value by 100 with integer division, so 250
                // gives 2 and 99 gives 0. The Lombok setter still stores the raw value.
                return coin/100;
            }
        }
    }
}
