package com.dradebex.app.bean;

/**
 * A response whose payload is not read; only code and message matter.
 */
public class NullDataBean extends BaseDataBean<Object> {
}
