package com.ai.bss.components.common.model;

import lombok.Data;

import java.util.List;

/** Stand-in for the BSS components' page: one page of a whole list, currentPage counted from 0. */
@Data
public class PageBean<T> {

    private int totalCount;
    private int totalPage;
    private int currentPage;
    private int pageSize;
    private List<T> result;

    public PageBean(List<T> all, int currentPage, int pageSize) {
        this.totalCount = all.size();
        this.totalPage = (all.size() + pageSize - 1) / pageSize;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.result = all.subList(Math.min(all.size(), currentPage * pageSize), Math.min(all.size(), (currentPage + 1) * pageSize));
    }

}
