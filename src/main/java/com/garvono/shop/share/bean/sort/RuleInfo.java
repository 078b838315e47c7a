/*
 * One class describes both a single rule and the reply that wraps the rules. The wrapper's
 * groupConfigList holds the rules, and each rule carries configKey, configValue, configType, a
 * description and, for option rules, optionList. The setters let a caller change a rule's value in
 * place.
 */
package com.garvono.shop.share.bean.sort;

import java.util.List;

/**
 * A rotation-group rule: configType "option" picks one of optionList, any other is a Y/N switch.
 * The rule list reply is one of these whose groupConfigList holds the rules.
 */
public class RuleInfo {
    private String configKey;
    /**
     * For an option rule this holds the code of a RuleOption, because the code is what gets saved.
     * For any other configType it holds the Y or N of the switch.
     */
    private String configValue;
    private String configType;
    private String description;
    private List<RuleOption> optionList;
    /**
     * Refers to its own type, so the reply wrapper and the rules inside it are read with the same
     * class.
     */
    private List<RuleInfo> groupConfigList;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigType() {
        return configType;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getDescription() {
        return description;
    }

    public List<RuleInfo> getGroupConfigList() {
        return groupConfigList;
    }

    public List<RuleOption> getOptionList() {
        return optionList;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupConfigList(List<RuleInfo> groupConfigList) {
        this.groupConfigList = groupConfigList;
    }

    public void setOptionList(List<RuleOption> optionList) {
        this.optionList = optionList;
    }
}
