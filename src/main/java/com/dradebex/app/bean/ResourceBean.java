/*
 * Holds a resource listing plus an md5 string, and splits its elements by resource_type: type 1
 * forms the animation list and type 2 forms the show lists. Each filter walks list in order and
 * fills a new ArrayList, so callers can change a result without changing list.
 */
package com.dradebex.app.bean;

import com.dradebex.app.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class ResourceBean extends BaseDataBean<ResourceBean.Data> {

    @lombok.Data
    public class Data {
        private List<ListElement> list;
        private String md5;

        public List<ListElement> getSortList() {
            List<ListElement> res = new ArrayList<>();
            // The sorted list currently holds only the type-1 elements from getAnimList, in their
            // original order.
            res.addAll(getAnimList());
            return res;
        }
        public List<ListElement> getAnimList() {
            List<ListElement> res = new ArrayList<>();
            // Elements whose resource_type is neither 1 nor 2 appear in none of the filtered
            // lists, and a null list throws NullPointerException here.
            for (ListElement listElement : list) {
                if (listElement.getResource_type() == 1) {
                    res.add(listElement);
                }
            }
            return res;
        }
        public List<ListElement> getShowList() {
            List<ListElement> res = new ArrayList<>();
            for (ListElement listElement : list) {
                if (listElement.getResource_type() == 2) {
                    res.add(listElement);
                }
            }
            return res;
        }
        public List<String> getShowUrlList() {
            List<String> res = new ArrayList<>();
            for (ListElement listElement : list) {
                if (listElement.getResource_type() == 2) {
                    res.add(listElement.getUrl());
                }
            }
            return res;
        }

        @lombok.Data
        public class ListElement {
            private int id;
            private int app_id;
            private int resource_type;
            private String url;

            public String getExt() {
                // The result keeps the dot, so "res/anim.webp" gives ".webp". A url without any
                // dot gives index -1, and substring then throws StringIndexOutOfBoundsException.
                return url.substring(url.lastIndexOf("."));
            }

            public String getName() {
                // Takes the text after the last slash, so "res/anim.webp" gives "anim.webp". With
                // no slash the index is -1 + 1 = 0, and the whole url is returned.
                String name = url.substring(url.lastIndexOf("/") + 1);
                MyLog.d("getName = " + name);
                return name;
            }
        }
    }
}
