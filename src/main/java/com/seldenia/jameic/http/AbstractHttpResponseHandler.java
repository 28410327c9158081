package com.seldenia.jameic.http;

/**
 * 网络请求回调抽象类
 * @param <T> 返回的数据
 */
public abstract class AbstractHttpResponseHandler<T> {

    /**请求取消*/
    public void onCancel(){};
    /**开始请求*/
    public void onStart(){};
    /**请求完成*/
    public void onFinish(){};
    /**请求成功*/
    public abstract void onSuccess(final T data);
    /**请求失败*/
    public abstract void onFailure(int code, final String msg);
}
