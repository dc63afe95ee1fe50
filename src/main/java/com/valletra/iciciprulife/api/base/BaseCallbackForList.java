/*
 * Result callback: a list of results on success, or a failure message.
 */
package com.valletra.iciciprulife.api.base;

import java.util.ArrayList;

public interface BaseCallbackForList {

    void onSuccess(ArrayList<?> list);

    void onFailure(String message);
}
