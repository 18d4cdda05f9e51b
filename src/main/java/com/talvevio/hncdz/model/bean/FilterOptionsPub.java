/*
 * Filter choices for the station list. DataManager keeps them between runs as JSON and reads them
 * back through Gson.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 首页筛选条件；kw 0 不限，1 小于等于10kW，2 10-40kW，3 大于等于40kW
 */
public class FilterOptionsPub implements IFilterOptions {

    /**
     * Set by the caller, not counted from the other fields, so it must be updated whenever a
     * choice changes.
     */
    private int cnt;
    private boolean hasGun;
    private boolean freeParking;
    private boolean serviceAllTime;
    private boolean saveOptions;
    /**
     * Only codes 0 to 3 have a meaning; nothing here checks the range.
     */
    private int kw;
    /**
     * Null until set. Gson writes it as a JSON array, and a missing value reads back as null.
     */
    private String[] cpsIds;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public boolean isHasGun() {
        return hasGun;
    }

    public void setHasGun(boolean hasGun) {
        this.hasGun = hasGun;
    }

    public boolean isFreeParking() {
        return freeParking;
    }

    public void setFreeParking(boolean freeParking) {
        this.freeParking = freeParking;
    }

    public boolean isServiceAllTime() {
        return serviceAllTime;
    }

    public void setServiceAllTime(boolean serviceAllTime) {
        this.serviceAllTime = serviceAllTime;
    }

    public boolean isSaveOptions() {
        return saveOptions;
    }

    public void setSaveOptions(boolean saveOptions) {
        this.saveOptions = saveOptions;
    }

    public int getKw() {
        return kw;
    }

    public void setKw(int kw) {
        this.kw = kw;
    }

    public String[] getCpsIds() {
        return cpsIds;
    }

    public void setCpsIds(String[] cpsIds) {
        this.cpsIds = cpsIds;
    }
}
