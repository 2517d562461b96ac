/*
 * Holds five text values, GDP, person, pay, city and province, which are built empty or all at
 * once and printed by toString.
 */
package com.alverex.gxy.bean;

public class City {
    private String GDP;
    private String person;
    private String pay;
    private String city;
    private String province;

    /**
     * For example, new City("1","2","3","A","B") gives City{GDP='1', person='2', pay='3',
     * cities='A', province='B'}. Unset fields print as null.
     */
    @Override
    public String toString() {
        return "City{" +
                "GDP='" + GDP + '\'' +
                ", person='" + person + '\'' +
                ", pay='" + pay + '\'' +
                ", cities='" + city + '\'' +
                ", province='" + province + '\'' +
                '}';
    }

    public City() {
    }


    /**
     * The argument order is GDP, person, pay, cities, province, and cities is stored in city. All
     * five are Strings, so swapping two arguments still compiles.
     */
    public City(String GDP, String person, String pay, String cities,
            String province) {
        this.GDP = GDP;
        this.person = person;
        this.pay = pay;
        this.city = cities;
        this.province = province;
    }


    public String getGDP() {
        return GDP;
    }

    public void setGDP(String GDP) {
        this.GDP = GDP;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


}
