/*
 * Three named actions, with no fields or behaviour of their own.
 */
package com.ralleria.prophetkacou.model;

public enum DialogAction {

    EXIT,
    DOWNLOAD,
    UPDATE
}
