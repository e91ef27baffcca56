/*
 * Wraps a list of AppSwitchVO entries; the constructor stores the list reference as passed.
 */
package com.galviza.audiolive.common.data;

import java.util.List;

/**
 * des: 开关配置
 */
public class AppSwitchParam implements IKeep {

    public List<AppSwitchVO> switchParam;

    public AppSwitchParam(List<AppSwitchVO> switchParam) {
        this.switchParam = switchParam;
    }
}
