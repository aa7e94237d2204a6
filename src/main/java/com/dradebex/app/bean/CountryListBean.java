/*
 * Wraps a country list payload and offers lookups between a country's id, its title and its
 * position in that list. Each lookup walks data.country_list in order and stops at the first
 * match. Because of that shared order, the array from getTile and the positions from getIndex line
 * up element for element.
 */
package com.dradebex.app.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;

@lombok.Data
@EqualsAndHashCode(callSuper = true)
public class CountryListBean extends BaseDataBean<CountryListBean.Data> {


    public String[] getTile(){
        List<String> strings = new ArrayList<>();
        for (CountryList country : getData().country_list) {
            strings.add(country.getTitle());
        }
        return strings.toArray(new String[strings.size()]);
    }

    public String getName(int id){
        for (CountryList country : getData().country_list) {
            if (country.getId() == id){
                return country.getTitle();
            }
        }
        // An empty string means no country has this id.
        return "";
    }

    public int getID(String name){
        for (CountryList country : getData().country_list) {
            if (country.getTitle().equals(name)){
                return country.getId();
            }
        }
        // -1 means no title matched exactly; equals is case-sensitive.
        return -1;
    }

    public int getIndex(int id){
        for (CountryList country : getData().country_list) {
            if (country.getId() == id){
                // indexOf relies on the Lombok-generated equals, so an earlier entry with
                // identical fields would give that earlier position.
                return getData().getCountry_list().indexOf(country);
            }
        }
        // Not found returns 0, the same as a match at the first position, so callers cannot tell
        // the two apart.
        return 0;
    }

    public int getIndex(String name){
        for (CountryList country : getData().country_list) {
            if (country.getTitle().equals(name)){
                return getData().getCountry_list().indexOf(country);
            }
        }
        return 0;
    }

    @lombok.Data
    public class Data {

        private List<CountryListBean.CountryList> country_list;
        private int default_country_id;

    }
    @lombok.Data
    public class CountryList {

        private String title;
        private int id;
        private String icon;
    }
}
