/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.cn.quadelia.bean;

public class Money_WaitPayBean {
}
