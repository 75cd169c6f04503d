package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.dao.Container;

import java.util.Date;

public class PersonalaccountContainer extends Container {
    public String oidcompany;
    public String code;
    public boolean iscustomer;
    public String oidnominalaccount;
    public String oiddefaultaccount;
    public String oiddownpayaccount;
    public String paymenttype;
    public boolean oneoffaccount;
    public boolean stop;
    public String analysiscodes;
    public String analpresets;
    public boolean isparentaccount;
    public boolean ischildaccount;
    public String oidparentaccount;
    public boolean forcedpayment;
    public String oidritenutataxcode;
    public String oidtransitorycust;
    public boolean liablefortaxation;
    public boolean certofexemption;
    public Date certvalidto;
    public boolean withhold;
    public String oidaddress;
    public String oiddunninggroup;
    public boolean deliverystop;
}
