/*
 * Generic response envelope holding a status code, a typed payload and a message.
 */
package com.dradebex.app.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseDataBean<T> implements Serializable {
    private int code;
    private T data;
    private String message;
}
