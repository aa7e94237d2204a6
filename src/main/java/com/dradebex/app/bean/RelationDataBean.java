/*
 * Relation payload whose showRelation code maps to flags: "1" or "3" means following, "4" means
 * blocked, and any other code makes both false.
 */
package com.dradebex.app.bean;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class RelationDataBean extends BaseDataBean<RelationDataBean.Data> {
    @lombok.Data
    public class Data {
        private String showRelation;

        public boolean isFollow() {
            return showRelation.equals("1") || showRelation.equals("3");
        }

        public boolean isBlock() {
            return showRelation.equals("4");
        }
    }
}
