/*
 * Lets code read the count of chosen filters without knowing which filter class holds them.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 筛选条件，getCnt 为已选条件的个数
 */
public interface IFilterOptions {

    int getCnt();
}
