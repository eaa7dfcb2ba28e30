/*
 * Small working replacement of the fentanix framework's PageUtil (the framework itself can't be
 * had): the DataTables paging fields of a request, iDisplayStart, iDisplayLength and sEcho.
 */
package com.fentanix.core.web.paging;

import org.springframework.data.domain.Page;

public class PageUtil {

    private int iDisplayStart;

    private int iDisplayLength = 10;

    private String sEcho;

    public void setiDisplayStart(int iDisplayStart) {
        this.iDisplayStart = iDisplayStart;
    }

    public void setiDisplayLength(int iDisplayLength) {
        this.iDisplayLength = iDisplayLength;
    }

    public void setsEcho(String sEcho) {
        this.sEcho = sEcho;
    }

    public int getiDisplayLength() {
        return iDisplayLength;
    }

    /**
     * The zero-based page that starts at row iDisplayStart.
     */
    public int getPageNumber() {
        return iDisplayStart / iDisplayLength;
    }

    public DataTableReturnObject returnObject(Page<?> page) {
        return new DataTableReturnObject(sEcho, page.getTotalElements(), page.getTotalElements(), page.getContent());
    }
}
