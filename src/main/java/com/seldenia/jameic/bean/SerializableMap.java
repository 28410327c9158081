/*
 * Wraps two maps for Java serialization; writing this object succeeds only if both map instances
 * and every value in mapObj are serializable, otherwise NotSerializableException is thrown.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Map序列化存储模型
 */
public class SerializableMap implements Serializable {
    private Map<String, Boolean> mapBoolean;//存储Boolean参数
    private Map<String, Object> mapObj;//存储对象类型参数

    public Map<String, Boolean> getMapBoolean() {
        return mapBoolean;
    }

    public Map<String, Object> getMapObj() {
        return mapObj;
    }

    public void setMapBoolean(Map<String, Boolean> mapBoolean) {
        this.mapBoolean = mapBoolean;
    }

    public void setMapObj(Map<String, Object> mapObj) {
        this.mapObj = mapObj;
    }
}
