package com.valletra.iciciprulife.offline;

import java.util.List;

/**
 * Callback that receives a list of any element type through success.
 */
public interface DbCallbackForList {
    public void success(List<?> body);
}
