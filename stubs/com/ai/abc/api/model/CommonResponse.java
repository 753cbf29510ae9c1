package com.ai.abc.api.model;

import lombok.*;

/** Stand-in for the abc framework's response envelope. */
@Data
@AllArgsConstructor
public class CommonResponse<T> {

    private T data;

    public static <T> CommonResponse<T> ok(T data) {
        return new CommonResponse<>(data);
    }

}
