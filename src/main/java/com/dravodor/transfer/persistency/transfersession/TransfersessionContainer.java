/*
 * One transfersession_T row; type and state hold enum constant names.
 */
package com.dravodor.transfer.persistency.transfersession;

import com.dravodor.base.persistency.dao.Container;

public class TransfersessionContainer extends Container {
    public String type;
    public String state;
    public String importapplication;
}
