/*
 * Data node for an employee role, holding a code, a name, two counts and a list of child roles of
 * the same type, so role groups can nest to any depth. Only getters and setters exist; no method
 * here derives countNum or sum from the children.
 */
package com.garvono.shop.share.bean.employee;

import java.util.List;

public class EmployeeRole {

    private String code;
    private String name;
    private int countNum;
    private int sum;
    private List<EmployeeRole> roleGroupVOList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public List<EmployeeRole> getRoleGroupVOList() {
        return roleGroupVOList;
    }

    public void setRoleGroupVOList(List<EmployeeRole> roleGroupVOList) {
        this.roleGroupVOList = roleGroupVOList;
    }
}
