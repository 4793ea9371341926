/*
 * Holds a title with a page index and a page count, reachable both as public fields and through
 * plain getters and setters. No check ties the index to the count.
 */
package com.prirara.identification.photo.idphoto;

public class PageInfo {
    public String title;
    public int pageIndex;
    public int pageCount;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getTitle() {
        return title;
    }

    public int getPageCount() {
        return pageCount;
    }
}
