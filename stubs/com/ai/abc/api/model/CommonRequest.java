package com.ai.abc.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/** Stand-in for the abc framework's request envelope: only the data it carries. */
@Data
@AllArgsConstructor
public class CommonRequest<T> {

    private T data;

}
