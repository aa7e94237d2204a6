/*
 * Holds multilingual text data: per-language string maps keyed by language, with the default
 * language's key and an md5 value.
 */
package com.dradebex.app.bean;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 多语言数据对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LanguageInfoBean extends BaseDataBean<LanguageInfoBean.DataBean> {

    @Data
    public static class DataBean {

        private Map<String, String> mapping;
        private String default_lang;
        private Map<String, Map<String, String>> lang;
        private String md5;

        /**
         * Returns the default language's map, or null when lang has no entry for default_lang;
         * throws NullPointerException if lang is null.
         */
        public Map<String, String> getDefaultMap() {
            return lang.get(default_lang);
        }

    }

}
