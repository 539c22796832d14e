/*
 * Records one failed scene binding: the bind id, an integer result code and the SceneBind
 * involved, on top of BaseBo's shared columns.
 */
package com.zenlavex.homemate.bo;

/**
 * 绑定失败项
 */
public class BindFail extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String bindId;
    private int result;
    /**
     * The setter keeps the caller's object itself, so later changes to that SceneBind show through
     * here.
     */
    private SceneBind sceneBind;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public SceneBind getSceneBind() {
        return sceneBind;
    }

    public void setSceneBind(SceneBind sceneBind) {
        this.sceneBind = sceneBind;
    }
}
