package com.ai.abc.api.model;

import lombok.*;

/** Stand-in for the abc framework's request envelope. */
@Data
@AllArgsConstructor
public class CommonRequest<T> {

    private T data;

}
