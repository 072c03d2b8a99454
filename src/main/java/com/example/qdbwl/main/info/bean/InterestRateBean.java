/*
 * Mutable pair of a display title and an interest-rate value, both kept as strings; the adapter in
 * this package reads only the title.
 */
package com.example.qdbwl.main.info.bean;

public class InterestRateBean {
    private String title;
    /**
     * Kept as text, so nothing here parses the value or checks its range.
     */
    private String interestRateValue;

    public InterestRateBean(String title, String interestRateValue) {
        this.title = title;
        this.interestRateValue = interestRateValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInterestRateValue() {
        return interestRateValue;
    }

    public void setInterestRateValue(String interestRateValue) {
        this.interestRateValue = interestRateValue;
    }
}
