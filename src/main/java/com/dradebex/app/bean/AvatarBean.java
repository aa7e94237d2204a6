/*
 * Response payload of preset avatar paths for each gender plus a CDN prefix, which getAvatar joins
 * into full addresses.
 */
package com.dradebex.app.bean;

import java.util.List;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@lombok.Data
public class AvatarBean extends BaseDataBean<AvatarBean.Data> {

    /**
     * Prefix and path are concatenated with no separator. A null data or an out-of-range index
     * throws.
     */
    public String getAvatar(boolean is_male, int index) {
        if (is_male) {
            return getData().cdn + getData().male_avatar_list.get(index);
        } else {
            return getData().cdn + getData().female_avatar_list.get(index);
        }
    }

    @lombok.Data
    public class Data {

        List<String> male_avatar_list;

        List<String> female_avatar_list;

        String cdn;
    }
}
