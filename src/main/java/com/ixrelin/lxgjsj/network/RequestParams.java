package com.ixrelin.lxgjsj.network;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Request params that can travel in an Intent, e.g. a trip form handed to the next screen.
 */
public class RequestParams implements Serializable {

    private final HashMap<String, Object> params = new HashMap<>();

    /**
     * The live map, not a copy; values must themselves be Serializable for the Intent.
     */
    public Map<String, Object> getParams() {
        return params;
    }
}
