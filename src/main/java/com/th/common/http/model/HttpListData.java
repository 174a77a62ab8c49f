/*
 * Reply whose data is one page of a list: the page index, whether it is the last page, and the
 * items of the page.
 */
package com.th.common.http.model;

import java.util.List;

public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {

        private int pageIndex;
        private boolean lastPage;
        private List<T> items;

        public int getPageIndex() {
            return pageIndex;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public List<T> getItems() {
            return items;
        }
    }
}
