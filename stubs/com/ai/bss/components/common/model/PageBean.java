package com.ai.bss.components.common.model;

import lombok.*;

import java.util.List;

/** Stand-in for the BSS components' page of a list; currentPage counts from 0. */
@Data
@AllArgsConstructor
public class PageBean<T> {

    private int totalCount;
    private int totalPage;
    private int currentPage;
    private int pageSize;
    private List<T> result;

    public PageBean(List<T> all, int currentPage, int pageSize) {
        this(all.size(), (all.size() + pageSize - 1) / pageSize, currentPage, pageSize,
                all.stream().skip(currentPage * pageSize).limit(pageSize).toList());
    }

}
