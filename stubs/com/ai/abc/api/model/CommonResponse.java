package com.ai.abc.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/** Stand-in for the abc framework's response envelope: only the data it answers. */
@Data
@AllArgsConstructor
public class CommonResponse<T> {

    private T data;

    public static <T> CommonResponse<T> ok(T data) {
        return new CommonResponse<>(data);
    }

}
