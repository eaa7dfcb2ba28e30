/*
 * Small working replacement of the fentanix framework's DataTableReturnObject (the framework itself
 * can't be had): one page in the form DataTables reads.
 */
package com.fentanix.core.web.paging;

import java.util.List;

public class DataTableReturnObject {

    private final String sEcho;

    private final long iTotalRecords;

    private final long iTotalDisplayRecords;

    private final List<?> aaData;

    public DataTableReturnObject(String sEcho, long iTotalRecords, long iTotalDisplayRecords, List<?> aaData) {
        this.sEcho = sEcho;
        this.iTotalRecords = iTotalRecords;
        this.iTotalDisplayRecords = iTotalDisplayRecords;
        this.aaData = aaData;
    }

    public String getsEcho() {
        return sEcho;
    }

    public long getiTotalRecords() {
        return iTotalRecords;
    }

    public long getiTotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public List<?> getaaData() {
        return aaData;
    }
}
