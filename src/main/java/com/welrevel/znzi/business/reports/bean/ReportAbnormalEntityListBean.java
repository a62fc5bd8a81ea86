/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.welrevel.znzi.business.reports.bean;

public class ReportAbnormalEntityListBean {
}
