/*
 * Queues item adds and deletes for ItemManager and applies them together when flush is called.
 */
package com.torsano.cwidget.core;

interface ChangeHandler {
    void flush();
    void add(CellItem item);
    void delete(CellItem item);
}
