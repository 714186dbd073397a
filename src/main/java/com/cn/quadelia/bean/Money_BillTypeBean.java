/*
 * Holds one row for a bill list whose rows come in two kinds, told apart by the boolean type. The
 * six-argument constructor fills every field; the three-argument one sets only type, keyTime and
 * bean, leaving time, moneyExpenditure and moneyIncome null. Setters let any field change after
 * construction, with no checks.
 */
package com.cn.quadelia.bean;

public class Money_BillTypeBean {

    /**
     * 定义类型变量：是否为日期  time:日期  moneyExpenditure：所支出的总金额 moneyIncome:所收入的总金额
     * bean:每笔账单的详细
     */
    private boolean type;
    private String time;
    private String keyTime;
    private String moneyExpenditure;
    private String moneyIncome;

    private Money_BillListBean.DataBean.ListBean.MonthMoneyBillBean.MoneyBillBean bean;

    //账单日期
    public Money_BillTypeBean(boolean type, String time, String keyTime, String moneyExpenditure, String moneyIncome, Money_BillListBean.DataBean.ListBean.MonthMoneyBillBean.MoneyBillBean bean) {
        // type is taken from the caller as given; nothing ties its value to which constructor was
        // used, so isType() reflects only the argument.
        this.type = type;
        this.time = time;
        this.keyTime = keyTime;
        this.moneyExpenditure = moneyExpenditure;
        this.moneyIncome = moneyIncome;
        this.bean = bean;
    }

    //账单详细
    public Money_BillTypeBean(boolean type, String time, Money_BillListBean.DataBean.ListBean.MonthMoneyBillBean.MoneyBillBean bean) {
        // The parameter named time goes into keyTime, not time, so getTime() returns null for rows
        // built this way.
        this.type = type;
        this.keyTime = time;
        this.bean = bean;
    }

    public Money_BillListBean.DataBean.ListBean.MonthMoneyBillBean.MoneyBillBean getBean() {
        return bean;
    }

    public String getKeyTime() {
        return keyTime;
    }

    public String getMoneyExpenditure() {
        return moneyExpenditure;
    }

    public String getMoneyIncome() {
        return moneyIncome;
    }

    public String getTime() {
        return time;
    }

    public boolean isType() {
        return type;
    }

    public void setBean(Money_BillListBean.DataBean.ListBean.MonthMoneyBillBean.MoneyBillBean bean) {
        this.bean = bean;
    }

    public void setKeyTime(String keyTime) {
        this.keyTime = keyTime;
    }

    public void setMoneyExpenditure(String moneyExpenditure) {
        this.moneyExpenditure = moneyExpenditure;
    }

    public void setMoneyIncome(String moneyIncome) {
        this.moneyIncome = moneyIncome;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
