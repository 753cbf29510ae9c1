package com.ai.bss.components.common.model;

import java.util.List;

/** Stand-in for the BSS components' page info, a PageBean. */
public class PageInfo<T> extends PageBean<T> {

    public PageInfo(List<T> all, int currentPage, int pageSize) {
        super(all, currentPage, pageSize);
    }

}
